/*
 * Turns an item-based key function into the index-based form lazy grids call.
 */
package com.selrador.tree.n.back.training.presentation.view.training

internal class ResultGridKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) {
    operator fun invoke(index: Int): Any = key(items[index])
}
