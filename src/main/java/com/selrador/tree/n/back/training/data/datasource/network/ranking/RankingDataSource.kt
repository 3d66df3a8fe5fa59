/*
 * Contract for remote ranking operations; results arrive through success and failure callbacks,
 * not as return values.
 */
package com.selrador.tree.n.back.training.data.datasource.network.ranking

import com.selrador.tree.n.back.training.data.model.Ranking
import com.selrador.tree.n.back.training.domain.model.RankCheckParameter

interface RankingDataSource {
    /**
     * limit caps how many rankings are fetched.
     */
    suspend fun getRankings(limit: Long, onSuccess: (rankings: List<Ranking>) -> Unit, onFailure: (exception: Exception) -> Unit)
    /**
     * onSuccess receives whether the checked score is higher and its rank.
     */
    suspend fun checkRanking(rankCheckParameter: RankCheckParameter, onSuccess: (higher: Boolean, rank: Int) -> Unit, onFailure: (exception: Exception) -> Unit)
    suspend fun registerForRanking(ranking: Ranking, onSuccess: () -> Unit, onFailure: (exception: Exception) -> Unit)
}
