/*
 * Registers one Ranking through the ranking repository's registerRanking. The caller learns the
 * outcome only through the callbacks, since execute passes the call on and yields Unit.
 */
package com.selrador.tree.n.back.training.domain.use_case.ranking

import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.domain.repository.RankingRepository
import com.selrador.tree.n.back.training.domain.use_case.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RegisterForRankingUseCase @Inject constructor(
    private val repository: RankingRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<RegisterForRankingUseCase.Parameter, Unit>(coroutineDispatcher) {
    /**
     * The fields are read off parameter directly, without with. The call still forwards ranking
     * and both callbacks unchanged.
     */
    override suspend fun execute(parameter: Parameter) =
        repository.registerRanking(parameter.ranking, parameter.onSuccess, parameter.onFailure)

    /**
     * onSuccess takes no arguments, so a caller gets no data back on success. Only onFailure
     * carries detail, as an Exception.
     */
    data class Parameter(
        val ranking: Ranking,
        val onSuccess: () -> Unit,
        val onFailure: (Exception) -> Unit
    )
}
