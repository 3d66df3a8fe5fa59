package wing.tree.n.back.training.billing.extension.function

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/**
 * @return `true` if it is a type of error that retrying does not fix.
 *
 * @see [non-retriable]
 * @see [retriable]
 */
internal fun BillingResult.`non-retriable`(): Boolean = this.responseCode in setOf(
    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
    BillingClient.BillingResponseCode.USER_CANCELED,
    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
    BillingClient.BillingResponseCode.DEVELOPER_ERROR
)


/**
 * @return `true` if it is a type of error that retrying may fix.
 *
 * @see [retriable]
 * @see [non-retriable]
 */
internal fun BillingResult.retriable(): Boolean = this.responseCode in setOf(
    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
    BillingClient.BillingResponseCode.ERROR,
    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
    BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
    BillingClient.BillingResponseCode.NETWORK_ERROR
)
