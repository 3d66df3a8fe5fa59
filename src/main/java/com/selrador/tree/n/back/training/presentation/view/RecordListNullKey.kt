package com.selrador.tree.n.back.training.presentation.view

/**
 * Returns null for any item, so Compose keys the list items by position.
 */
object RecordListNullKey : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
