/*
 * Passes a rank check to the ranking repository. The check data and the success and failure
 * callbacks travel together in one Parameter. Results reach the caller only through those
 * callbacks, because execute itself returns Unit.
 */
package com.selrador.tree.n.back.training.domain.use_case.ranking

import com.selrador.tree.n.back.training.domain.model.RankCheckParameter
import com.selrador.tree.n.back.training.domain.repository.RankingRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CheckRankingUseCase @Inject constructor(
    private val repository: RankingRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<CheckRankingUseCase.Parameter, Unit>(coroutineDispatcher) {
    /**
     * with(parameter) lets the three fields be used by bare name, and the declared Unit type means
     * no value comes back.
     */
    override suspend fun execute(parameter: Parameter): Unit = with(parameter) {
        repository.checkRanking(rankCheckParameter, onSuccess, onFailure)
    }

    /**
     * The repository supplies the Boolean and Int given to onSuccess. onFailure receives the
     * Exception instead.
     */
    data class Parameter(
        val rankCheckParameter: RankCheckParameter,
        val onSuccess: (Boolean, Int) -> Unit,
        val onFailure: (Exception) -> Unit
    )
}
