/*
 * Store product identifiers. Invoking an instance returns its id string.
 */
package com.selrador.tree.n.back.training.domain.billing.product.id

sealed class ProductID(private val id: String) {
    operator fun invoke() = id

    object REMOVE_ADS : ProductID("remove_ads")
}
