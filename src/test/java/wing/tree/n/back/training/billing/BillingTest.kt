/*
 * Checks the billing retry helpers by feeding them canned BillingResult codes and counting how
 * often the retried block runs: first the plain backoff loop, then the purchase wrapper that
 * decides which codes get retried.
 */
package wing.tree.n.back.training.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import wing.tree.n.back.training.billing.extension.function.retryOnBillingResult
import wing.tree.n.back.training.billing.model.PurchaseResult
import wing.tree.n.back.training.billing.top.level.function.exponentialBackoffRetry

class BillingTest {
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    private val purchase = Purchase("""{"orderId":"1","productIds":["remove_ads"],"purchaseState":1}""", "")

    @Test
    fun backoffStopsOnOkAndGivesUpAfterMaxAttempts() = runBlocking {
        var calls = 0
        // The pre-increment makes the second call the first OK, so stopping there leaves calls at
        // 2.
        val ok = exponentialBackoffRetry(5, 1, 2) { result(if (++calls == 2) BillingResponseCode.OK else BillingResponseCode.ERROR) }
        assertEquals(BillingResponseCode.OK, ok.responseCode)
        assertEquals(2, calls)

        calls = 0
        // Every call fails, so calls reaching exactly 3 shows that the first argument caps the
        // attempts and that the last failure comes back.
        val failed = exponentialBackoffRetry(3, 1, 2) { calls++; result(BillingResponseCode.NETWORK_ERROR) }
        assertEquals(BillingResponseCode.NETWORK_ERROR, failed.responseCode)
        assertEquals(3, calls)
    }

    @Test
    fun onlyTransientCodesAreRetried() = runBlocking {
        var calls = 0
        // DEVELOPER_ERROR is not retried: the block never runs and the result is a Failure.
        val denied = purchase.retryOnBillingResult(result(BillingResponseCode.DEVELOPER_ERROR), 3, 1, 2) {
            calls++; result(BillingResponseCode.OK)
        }
        assertTrue(denied is PurchaseResult.Failure)
        assertEquals(0, calls)

        // SERVICE_DISCONNECTED counts as transient, so a single OK retry turns it into a newly
        // purchased result.
        val retried = purchase.retryOnBillingResult(result(BillingResponseCode.SERVICE_DISCONNECTED), 3, 1, 2) {
            result(BillingResponseCode.OK)
        }
        assertTrue(retried is PurchaseResult.Success.Purchased.Newly)
    }
}
