/*
 * Loads a capped list of rankings through the use case on a background coroutine and publishes the
 * result as a read-only state flow. A null value means no successful load has happened yet.
 * Failures go only to the caller's callback, and this class leaves the current list unchanged.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.domain.use_case.ranking.GetRankingsUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RankingViewModel @Inject constructor(
    private val getRankingsUseCase: GetRankingsUseCase,
    application: Application
) : AndroidViewModel(application) {
    private val _rankingList: MutableStateFlow<List<Ranking>?> = MutableStateFlow(null)
    val rankingList: StateFlow<List<Ranking>?> = _rankingList.asStateFlow()

    fun getRankings(onFailure: (Exception) -> Unit) {
        // The use case is started on the IO dispatcher, so its callbacks are not guaranteed to run
        // on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val parameter = GetRankingsUseCase.Parameter(
                limit = RANKING_LIST_COUNT,
                onSuccess = { _rankingList.value = it },
                onFailure = onFailure
            )

            getRankingsUseCase.invoke(parameter)
        }
    }

    companion object {
        const val RANKING_LIST_COUNT = 50L
        /**
         * With the 50-entry limit, this gives five pages of ten.
         */
        const val ITEMS_PER_PAGE = 10
    }
}
