/*
 * One shown number with its expected answer and the given answer. For example, a solution of true
 * with no answer is wrong, and a solution of false with no answer is right.
 */
package com.selrador.tree.n.back.training.domain.model

abstract class Problem {
    abstract val number: Int

    /**
     * Whether number equals the one n rounds back; null for the first n problems.
     */
    abstract val solution: Boolean?
    abstract var answer: Boolean?

    /**
     * No answer counts as "no". A problem without a solution is never correct.
     */
    val correct: Boolean
        get() = solution != null && solution == (answer ?: false)
}
