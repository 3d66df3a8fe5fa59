package wing.tree.n.back.training.billing.handler

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult

import kotlinx.coroutines.channels.Channel

import wing.tree.n.back.training.billing.extension.function.acknowledgePurchase
import wing.tree.n.back.training.billing.extension.function.consumable
import wing.tree.n.back.training.billing.extension.function.consumePurchase
import wing.tree.n.back.training.billing.extension.function.retryOnBillingResult
import wing.tree.n.back.training.billing.extension.property.isPending
import wing.tree.n.back.training.billing.extension.property.isPurchased
import wing.tree.n.back.training.billing.model.Product
import wing.tree.n.back.training.billing.model.PurchaseResult

/**
 * Handles the processing of purchase results from [BillingClient].
 *
 * This class encapsulates the logic for consuming and acknowledging purchases,
 * as well as sending the results of these operations to a [Channel].
 *
 * @property billingClient The [BillingClient] instance used for billing operations.
 * @property products The list of [Product] configurations available for purchase.
 * @property purchaseResults The [Channel] to which [PurchaseResult] objects are sent.
 */
internal class PurchasesResultHandler(
    private val billingClient: BillingClient,
    private val products: List<Product>,
) {
    /**
     * With a buffered channel, send suspends once the buffer is full, so invoke can stall while
     * nothing collects these results.
     */
    internal val purchaseResults = Channel<PurchaseResult>(Channel.BUFFERED)

    /**
     * Invokes the handler to process a [PurchasesResult].
     *
     * If the result is not successful, a failure is sent. Otherwise each purchase is handled:
     * already acknowledged purchases are reported as such, purchased ones are consumed if
     * consumable and acknowledged otherwise, pending ones are reported as pending and the rest
     * as failures. The result for each purchase is sent to the [purchaseResults] channel.
     *
     * @param purchasesResult The [PurchasesResult] to process.
     */
    suspend operator fun invoke(purchasesResult: PurchasesResult) {
        // Splits the result into its billing result and purchase list.
        val (result, purchases) = purchasesResult

        // A failed query sends exactly one Failure with no purchase, and no per-purchase results
        // follow.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            purchaseResults.send(PurchaseResult.Failure(null, result))
            return
        }

        purchases.forEach { purchase ->
            val data = when {
                // Acknowledged is checked before purchased, so a purchase that is already
                // acknowledged is never consumed or acknowledged again, even if it is consumable.
                purchase.isAcknowledged -> PurchaseResult.Success.Purchased.Already(purchase)
                // Consumed only if every product id in the purchase is in the consumable list; a
                // purchase mixing consumable and other products is acknowledged instead. An empty
                // product list counts as consumable.
                purchase.isPurchased -> when (consumable(purchase)) {
                    true -> consumePurchase(purchase)
                    else -> acknowledgePurchase(purchase)
                }

                // Any other state, such as unspecified, falls through to a Failure that carries
                // the query's OK result rather than an error.
                purchase.isPending -> PurchaseResult.Success.Pending(purchase)
                else -> PurchaseResult.Failure(purchase, result)
            }

            // One result is sent per purchase, in list order; an empty list sends nothing.
            purchaseResults.send(data)
        }
    }

    /**
     * Determines whether the purchased products are consumable.
     *
     * @param purchase The [Purchase] object representing the purchase.
     * @return `true` if the purchased products are consumable, `false` otherwise.
     */
    private fun consumable(purchase: Purchase) = products
        .consumable()
        .map { it.id }
        .containsAll(purchase.products)

    /**
     * Handles purchase acknowledgment.
     *
     * @param purchase The purchase to acknowledge.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase): PurchaseResult {
        // Invokes the main [BillingClient.acknowledgePurchase] method.
        val result = billingClient.acknowledgePurchase(purchase.purchaseToken)

        // Returns a successful result with the purchase data if the initial response is successful.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            return PurchaseResult.Success.Purchased.Newly(purchase)
        }

        // Retries the operation if the initial response is not successful and returns the result of the retries.
        return purchase.retryOnBillingResult(
            result,
            MAX_ATTEMPTS,
            INITIAL_INTERVAL_IN_MILLISECONDS,
            MULTIPLIER,
        ) { billingClient.acknowledgePurchase(purchase.purchaseToken) }
    }

    /**
     * Consumes a purchase.
     *
     * @param purchase The purchase object representing the entitlement to be consumed.
     * @return A [PurchaseResult] indicating whether the consumption was successful or not.
     */
    private suspend fun consumePurchase(purchase: Purchase): PurchaseResult {
        // Invokes the main [BillingClient.consumePurchase] method.
        val result = billingClient.consumePurchase(purchase.purchaseToken).billingResult

        // Returns a successful result with the purchase data if the initial response is successful.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // Consuming reports the same Newly result as acknowledging, so receivers cannot tell
            // which operation ran.
            return PurchaseResult.Success.Purchased.Newly(purchase)
        }

        // Retries the operation if the initial response is not successful and returns the result of the retries.
        return purchase.retryOnBillingResult(
            result,
            MAX_ATTEMPTS,
            INITIAL_INTERVAL_IN_MILLISECONDS,
            MULTIPLIER,
        ) { billingClient.consumePurchase(purchase.purchaseToken).billingResult }
    }

    private companion object {
        /**
         * The maximum number of retry attempts.
         */
        private const val MAX_ATTEMPTS = 3

        private const val MULTIPLIER = 2

        private const val INITIAL_INTERVAL_IN_MILLISECONDS = 2000L
    }
}
