/*
 * Turns an item-based content type function into the index-based form lazy grids call.
 */
package com.selrador.tree.n.back.training.presentation.view.training

internal class ResultGridContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) {
    operator fun invoke(index: Int): Any? = contentType(items[index])
}
