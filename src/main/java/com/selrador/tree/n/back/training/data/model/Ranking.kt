/*
 * Holds one ranking entry; every property has a default, so it can be created with no arguments,
 * and rank comparison is delegated to a RankCheckParameter built from its own values.
 */
package com.selrador.tree.n.back.training.data.model

import com.google.firebase.Timestamp
import com.selrador.tree.n.back.training.domain.model.RankCheckParameter

data class Ranking(
    val country: String = "",
    val elapsedTime: Long = 0L,
    val n: Int = 0,
    val name: String = "",
    val rounds: Int = 0,
    val speed: Int = 0,
    val timestamp: Timestamp = Timestamp.now(),
    var id: String = ""
) {
    /**
     * Built anew on every access from elapsedTime, n and rounds only, so country, name, speed,
     * timestamp and id never affect isHigher.
     */
    private val rankCheckParameter
        get() =
            RankCheckParameter(
                elapsedTime, n, rounds
            )

    fun isHigher(other: RankCheckParameter): Boolean =
        rankCheckParameter.isHigher(other)
}
