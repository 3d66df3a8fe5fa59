/*
 * Orders results for the ranking. n 3 beats n 2 whatever the rounds, and at equal n and rounds,
 * 40000 ms elapsed beats 45000 ms. A result equal on all three is not higher.
 */
package com.selrador.tree.n.back.training.domain.model

data class RankCheckParameter(
    val elapsedTime: Long,
    val n: Int,
    val rounds: Int
) {
    /**
     * A higher n ranks first, then more rounds, then the shorter elapsed time.
     */
    fun isHigher(other: RankCheckParameter): Boolean = when {
        n != other.n -> n > other.n
        rounds != other.rounds -> rounds > other.rounds
        else -> elapsedTime < other.elapsedTime
    }
}
