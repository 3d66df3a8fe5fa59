/*
 * Reads, ranks and adds entries in the Firestore rankings collection. A shared query returns the
 * best entries in ranking order. getRankings maps them to models that carry the document id,
 * checkRanking counts how many of the top entries beat a result, and registerForRanking adds a new
 * document. Each function returns once its listeners are attached, and results arrive later
 * through onSuccess or onFailure.
 */
package com.selrador.tree.n.back.training.data.datasource.network.ranking

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.selrador.tree.n.back.training.data.model.Ranking
import com.selrador.tree.n.back.training.domain.model.RankCheckParameter
import javax.inject.Inject

class RankingDataSourceImpl @Inject constructor(
    firebaseFirestore: FirebaseFirestore
) : RankingDataSource {
    private val collectionReference = firebaseFirestore.collection(COLLECTION_PATH)

    /**
     * Best first: higher n, then more rounds, then the shorter elapsed time.
     */
    private fun top(limit: Long) = collectionReference
        .orderBy("n", Query.Direction.DESCENDING)
        .orderBy("rounds", Query.Direction.DESCENDING)
        .orderBy("elapsedTime", Query.Direction.ASCENDING)
        .limit(limit)
        .get()

    override suspend fun getRankings(
        limit: Long,
        onSuccess: (rankings: List<Ranking>) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        // Each model is given its document's id, so callers can tell entries apart.
        top(limit)
            .addOnSuccessListener { onSuccess(it.documents.map { document -> document.toObject(Ranking::class.java).apply { id = document.id } }) }
            .addOnFailureListener(onFailure)
    }

    /**
     * The result would take the rank after every stored ranking higher than it, and enters the
     * rankings when that rank is within the top LIMIT.
     */
    override suspend fun checkRanking(
        rankCheckParameter: RankCheckParameter,
        onSuccess: (higher: Boolean, rank: Int) -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        top(LIMIT)
            .addOnSuccessListener { querySnapshot ->
                val rank = querySnapshot.toObjects(Ranking::class.java).count { it.isHigher(rankCheckParameter) }.inc()

                // Example: if 50 entries are fetched and 49 are higher, the rank is 50 and the
                // result enters; if all 50 are higher, rank 51 falls outside. If only 10 are
                // stored, the rank is at most 11, so the result always enters.
                onSuccess(rank <= LIMIT, rank)
            }
            .addOnFailureListener(onFailure)
    }

    override suspend fun registerForRanking(
        ranking: Ranking,
        onSuccess: () -> Unit,
        onFailure: (exception: Exception) -> Unit
    ) {
        collectionReference.add(ranking)
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener(onFailure)
    }

    companion object {
        private const val COLLECTION_PATH = "rankings"
        private const val LIMIT = 50L
    }
}
