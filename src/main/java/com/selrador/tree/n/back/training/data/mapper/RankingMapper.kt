/*
 * Converts rankings between the Firestore model and the domain model. The timestamp becomes epoch
 * milliseconds on the way in and a Firestore Timestamp on the way out; for example, 1000 ms maps
 * to a Timestamp of one second.
 */
package com.selrador.tree.n.back.training.data.mapper

import com.google.firebase.Timestamp
import com.selrador.tree.n.back.training.data.model.Ranking
import java.util.Date
import com.selrador.tree.n.back.training.domain.model.Ranking as DomainRanking

object RankingMapper {
    fun toDomainModel(ranking: Ranking) = with(ranking) {
        DomainRanking(country, elapsedTime, n, name, rounds, speed, timestamp.toDate().time, id)
    }

    fun toDataModel(domainRanking: DomainRanking) = with(domainRanking) {
        Ranking(country, elapsedTime, n, name, rounds, speed, Timestamp(Date(timestamp)), id)
    }
}
