/*
 * Adapts a per-problem content type function to an index-based lambda via items[index].
 */
package com.selrador.tree.n.back.training.presentation.view

import com.selrador.tree.n.back.training.presentation.model.Problem

class ResultItemContentType(
    private val contentType: (Problem) -> Any?,
    private val items: List<Problem>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
