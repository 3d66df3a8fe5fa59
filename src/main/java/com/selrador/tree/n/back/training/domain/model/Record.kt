/*
 * A finished session's result with the problems it showed, independent of how it is stored.
 */
package com.selrador.tree.n.back.training.domain.model

abstract class Record {
    abstract val id: Long
    abstract val n: Int
    abstract val elapsedTime: Long
    abstract val rounds: Int
    abstract val speed: Int
    abstract val timestamp: Long
    abstract val problems: List<Problem>
}
