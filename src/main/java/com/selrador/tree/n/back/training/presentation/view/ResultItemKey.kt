/*
 * Adapts a per-problem key function to an index-based lambda via items[index].
 */
package com.selrador.tree.n.back.training.presentation.view

import com.selrador.tree.n.back.training.presentation.model.Problem

class ResultItemKey(
    private val key: (Problem) -> Any,
    private val items: List<Problem>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
