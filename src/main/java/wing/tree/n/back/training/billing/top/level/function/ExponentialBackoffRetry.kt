/*
 * Runs a billing call repeatedly with growing waits between tries, stopping early on responses
 * that retrying cannot change, and otherwise returning the result of the final try.
 */
package wing.tree.n.back.training.billing.top.level.function

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.delay
import wing.tree.core.extension.greaterThan
import wing.tree.core.extension.lessThan
import wing.tree.core.extension.one
import wing.tree.core.extension.unit

suspend fun exponentialBackoffRetry(
    maxAttempts: Int,
    initialIntervalInMilliseconds: Long,
    multiplier: Int,
    block: suspend () -> BillingResult,
): BillingResult {
    var interval = initialIntervalInMilliseconds
    var attempt = Int.one

    while (attempt lessThan maxAttempts) {
        // Waiting comes before each call, so even the first try is delayed by the initial
        // interval.
        delay(interval)

        val result = block()
        val responseCode = result.responseCode

        // Responses that end the retries right away.
        if (responseCode in setOf(
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.OK,
                BillingClient.BillingResponseCode.USER_CANCELED,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            )
        ) return result

        attempt += Int.unit

        // Comparing against Long.MAX_VALUE / multiplier before multiplying keeps the product from
        // overflowing by capping it instead; for example, 500 ms with multiplier 2 grows to 1000,
        // then 2000. A zero multiplier makes this division throw ArithmeticException.
        interval = if (interval greaterThan Long.MAX_VALUE / multiplier) {
            Long.MAX_VALUE
        } else {
            interval * multiplier
        }
    }

    delay(interval)

    // This last try runs even when the loop never ran, and its result is returned whatever its
    // response code.
    return block()
}
