/*
 * Adapts a per-problem grid span function to the (scope, index) form, passing the scope through
 * and resolving the problem from items.
 */
package com.selrador.tree.n.back.training.presentation.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.selrador.tree.n.back.training.presentation.model.Problem

class ResultItemSpan(
    private val span: (LazyGridItemSpanScope, Problem) -> GridItemSpan,
    private val items: List<Problem>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span(scope, items[index])
}
