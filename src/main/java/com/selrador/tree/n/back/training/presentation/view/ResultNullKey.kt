package com.selrador.tree.n.back.training.presentation.view

/**
 * Returns null for any problem, so Compose keys the grid items by position.
 */
object ResultNullKey : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
