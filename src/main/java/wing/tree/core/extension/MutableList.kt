/*
 * Index-based list edits: replaceAt removes then inserts at the same index, returning false and
 * leaving the list unchanged when the index is out of range.
 */
package wing.tree.core.extension

import java.util.Collections

fun <T> MutableList<T>.replaceAt(index: Int, element: T): Boolean {
    return try {
        removeAt(index)
        add(index, element)
        true
    } catch (_: IndexOutOfBoundsException) {
        false
    }
}

fun <T> MutableList<T>.replaceFirst(element: T): Boolean {
    return replaceAt(Int.firstIndex, element)
}

fun <T> MutableList<T>.swap(i: Int, j: Int) {
    Collections.swap(this, i, j)
}
