/*
 * Sealed marker types naming the two billing queries: product details and purchases.
 */
package wing.tree.n.back.training.billing.model

sealed interface BillingRequest {
    sealed interface Query : BillingRequest {
        data object ProductDetails : Query

        data object PurchasesAsync : Query
    }
}
