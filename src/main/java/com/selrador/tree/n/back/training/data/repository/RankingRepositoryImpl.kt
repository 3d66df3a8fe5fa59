/*
 * Forwards ranking checks, ranking lists and registrations to the network RankingDataSource,
 * passing the callbacks through. Lists coming back are mapped to domain rankings, and a ranking
 * being registered is mapped to the data model first, so callers only handle domain types.
 */
package com.selrador.tree.n.back.training.data.repository

import com.selrador.tree.n.back.training.data.datasource.network.ranking.RankingDataSource
import com.selrador.tree.n.back.training.data.mapper.RankingMapper
import com.selrador.tree.n.back.training.domain.model.RankCheckParameter
import com.selrador.tree.n.back.training.domain.model.Ranking as DomainRanking
import com.selrador.tree.n.back.training.domain.repository.RankingRepository
import javax.inject.Inject

class RankingRepositoryImpl @Inject constructor(
    private val dataSource: RankingDataSource
) : RankingRepository {
    override suspend fun checkRanking(
        rankCheckParameter: RankCheckParameter,
        onSuccess: (higher: Boolean, rank: Int) -> Unit,
        onFailure: (e: Exception) -> Unit
    ) {
        // Both callbacks pass through unchanged, so the caller receives the higher flag and rank
        // exactly as the data source reports them.
        dataSource.checkRanking(
            rankCheckParameter,
            onSuccess,
            onFailure
        )
    }

    override suspend fun getRankings(
        limit: Long,
        onSuccess: (List<DomainRanking>) -> Unit,
        onFailure: (e: Exception) -> Unit
    ) {
        dataSource.getRankings(
            limit,
            onSuccess = {
                onSuccess(
                    it.map(RankingMapper::toDomainModel)
                )
            },
            onFailure
        )
    }

    override suspend fun registerRanking(
        domainRanking: DomainRanking,
        onSuccess: () -> Unit,
        onFailure: (e: Exception) -> Unit
    ) {
        dataSource.registerForRanking(
            RankingMapper.toDataModel(domainRanking),
            onSuccess,
            onFailure
        )
    }
}
