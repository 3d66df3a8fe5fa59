/*
 * A stateless singleton function that ignores its argument entirely, whatever item it is given.
 */
package com.selrador.tree.n.back.training.presentation.view

/**
 * Returns null for any item, so all record rows share one content type.
 */
object RecordListNullContentType : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
