/*
 * A stateless singleton, which Result hands to ResultItemContentType as the source of each grid
 * cell's content type.
 */
package com.selrador.tree.n.back.training.presentation.view

/**
 * Returns null for any problem, so all grid cells share one content type.
 */
object ResultNullContentType : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
