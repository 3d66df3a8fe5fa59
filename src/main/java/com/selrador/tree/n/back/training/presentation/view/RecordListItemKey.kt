/*
 * Adapts a per-record key function to an index-based lambda via items[index].
 */
package com.selrador.tree.n.back.training.presentation.view

import com.selrador.tree.n.back.training.presentation.model.Record

class RecordListItemKey(
    private val key: (Record) -> Any,
    private val items: List<Record>,
): (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
