/*
 * Turns an item-based span function into the index-based form lazy grid span callbacks take,
 * passing the span scope through unchanged.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ResultGridSpan<T>(
    private val span: (LazyGridItemSpanScope, T) -> GridItemSpan,
    private val items: List<T>
) {
    operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
