/*
 * Gives ResultGrid a content type of null for every item, so all grid items share one type.
 */
package com.selrador.tree.n.back.training.presentation.view.training

internal class ResultGridContentTypeDefault {
    /**
     * Returns null for every item, whatever is passed in.
     */
    operator fun invoke(item: Any?): Nothing? = null
}
