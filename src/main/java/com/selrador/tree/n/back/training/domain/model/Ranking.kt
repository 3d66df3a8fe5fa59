/*
 * A ranking entry as the app uses it. timestamp is epoch milliseconds, and id defaults to empty
 * when there is no stored document.
 */
package com.selrador.tree.n.back.training.domain.model

data class Ranking(
    val country: String,
    val elapsedTime: Long,
    val n: Int,
    val name: String,
    val rounds: Int,
    val speed: Int,
    val timestamp: Long,
    val id: String = ""
)
