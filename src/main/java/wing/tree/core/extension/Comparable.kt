/*
 * Infix word forms of the four ordering operators; each delegates to compareTo, so both operands
 * must share type T.
 */
package wing.tree.core.extension

infix fun <T : Comparable<T>> T.greaterThan(other: T): Boolean =
    this > other

infix fun <T : Comparable<T>> T.greaterThanOrEqualTo(other: T): Boolean =
    this >= other

infix fun <T : Comparable<T>> T.lessThan(other: T): Boolean =
    this < other

infix fun <T : Comparable<T>> T.lessThanOrEqualTo(other: T): Boolean =
    this <= other
