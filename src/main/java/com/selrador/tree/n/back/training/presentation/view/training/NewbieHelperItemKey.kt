/*
 * Turns a key function over index and item into a lookup that needs only the index.
 */
package com.selrador.tree.n.back.training.presentation.view.training

private class NewbieHelperItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
