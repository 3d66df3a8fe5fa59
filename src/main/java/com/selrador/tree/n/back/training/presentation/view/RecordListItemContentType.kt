/*
 * Adapts a per-record content type function to an index-based lambda via items[index].
 */
package com.selrador.tree.n.back.training.presentation.view

import com.selrador.tree.n.back.training.presentation.model.Record

class RecordListItemContentType(
    private val contentType: (Record) -> Any?,
    private val items: List<Record>,
): (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
