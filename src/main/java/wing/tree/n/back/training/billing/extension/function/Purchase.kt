/*
 * Turns billing outcomes for a Purchase into PurchaseResult values. retryOnBillingResult retries
 * block with exponential backoff only for transient response codes, and reports Newly purchased if
 * a retry ends in OK.
 */
package wing.tree.n.back.training.billing.extension.function

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import wing.tree.n.back.training.billing.model.PurchaseResult
import wing.tree.n.back.training.billing.top.level.function.exponentialBackoffRetry

internal fun Purchase.failure(billingResult: BillingResult): PurchaseResult.Failure = PurchaseResult.Failure(
    purchase = this,
    billingResult = billingResult
)


internal suspend fun Purchase.retryOnBillingResult(
    billingResult: BillingResult,
    maxAttempts: Int,
    initialIntervalInMilliseconds: Long,
    multiplier: Int,
    block: suspend () -> BillingResult
): PurchaseResult = when (billingResult.responseCode in setOf(
    BillingClient.BillingResponseCode.NETWORK_ERROR,
    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
    BillingClient.BillingResponseCode.ERROR
)) {
    // Example: NETWORK_ERROR enters this branch, while USER_CANCELED goes straight to failure.
    true -> exponentialBackoffRetry(
        maxAttempts = maxAttempts,
        initialIntervalInMilliseconds = initialIntervalInMilliseconds,
        multiplier = multiplier,
        block = block
    ).let {
        if (it.responseCode == BillingClient.BillingResponseCode.OK) {
            PurchaseResult.Success.Purchased.Newly(this)
        } else {
            // The failure holds the first billingResult, not the result of the last retry.
            failure(billingResult)
        }
    }


    false -> failure(billingResult)
}
