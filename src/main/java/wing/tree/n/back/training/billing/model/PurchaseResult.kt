/*
 * Outcome of a purchase attempt. Failure keeps the BillingResult and a purchase that may be null,
 * while every Success subtype carries a non-null Purchase.
 */
package wing.tree.n.back.training.billing.model

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

sealed interface PurchaseResult {
    val purchase: Purchase?

    data class Failure(
        override val purchase: Purchase?,
        val billingResult: BillingResult
    ) : PurchaseResult

    /**
     * Success narrows purchase to non-null, and Purchased, with its Already and Newly cases, is
     * kept apart from Pending.
     */
    sealed interface Success : PurchaseResult {
        override val purchase: Purchase

        sealed interface Purchased : Success {
            data class Already(override val purchase: Purchase) : Purchased

            data class Newly(override val purchase: Purchase) : Purchased
        }

        data class Pending(override val purchase: Purchase) : Success
    }
}
