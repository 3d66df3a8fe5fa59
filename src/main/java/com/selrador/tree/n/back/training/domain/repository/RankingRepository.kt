/*
 * Remote ranking access through callbacks. checkRanking reports whether a result would enter the
 * ranking and at which rank, getRankings fetches up to limit entries, and registerRanking adds one
 * entry. Errors are reported through onFailure.
 */
package com.selrador.tree.n.back.training.domain.repository

import com.selrador.tree.n.back.training.domain.model.RankCheckParameter
import com.selrador.tree.n.back.training.domain.model.Ranking

interface RankingRepository {
    suspend fun checkRanking(
        rankCheckParameter: RankCheckParameter,
        onSuccess: (higher: Boolean, rank: Int) -> Unit,
        onFailure: (e: Exception) -> Unit
    )

    suspend fun getRankings(limit: Long, onSuccess: (List<Ranking>) -> Unit, onFailure: (e: Exception) -> Unit)

    suspend fun registerRanking(domainRanking: Ranking, onSuccess: () -> Unit, onFailure: (e: Exception) -> Unit)
}
