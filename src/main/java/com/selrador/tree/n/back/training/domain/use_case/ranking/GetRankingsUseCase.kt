/*
 * Asks the ranking repository for rankings, with a Long limit passed through. The list goes to
 * onSuccess, or an Exception goes to onFailure. The suspend execute returns only Unit, so callers
 * must act inside the callbacks.
 */
package com.selrador.tree.n.back.training.domain.use_case.ranking

import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.domain.repository.RankingRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRankingsUseCase @Inject constructor(
    private val repository: RankingRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetRankingsUseCase.Parameter, Unit>(coroutineDispatcher) {
    /**
     * All three Parameter fields are forwarded unchanged, in the order the repository's
     * getRankings takes them.
     */
    override suspend fun execute(parameter: Parameter): Unit = with(parameter) {
        repository.getRankings(limit, onSuccess, onFailure)
    }

    /**
     * Nothing here checks limit for zero or negative values before it reaches the repository.
     */
    data class Parameter(
        val limit: Long,
        val onSuccess: (List<Ranking>) -> Unit,
        val onFailure: (Exception) -> Unit
    )
}
