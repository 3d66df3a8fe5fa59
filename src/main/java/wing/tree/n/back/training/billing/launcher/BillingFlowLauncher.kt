/*
 * Builds Play Billing flow parameters for one product and starts the purchase screen through the
 * injected BillingClient. launchBillingFlow hands its arguments to the private builder, which
 * branches on the product's type. Subscriptions need an offer token and may replace an old
 * purchase. One-time products need neither, and any other type throws IllegalArgumentException
 * with the type as its message.
 */
package wing.tree.n.back.training.billing.launcher

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import wing.tree.core.extension.`is`

class BillingFlowLauncher(
    private val billingClient: BillingClient
) {
    /**
     * Returns the client's result for starting the flow. For a subscription with no offers, the
     * IllegalArgumentException from requireNotNull escapes from here instead.
     */
    fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        offerId: String? = null,
        oldPurchaseToken: String? = null,
        subscriptionReplacementMode: Int = BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.UNKNOWN_REPLACEMENT_MODE
    ): BillingResult {
        val billingFlowParams = billingFlowParams(
            productDetails,
            offerId,
            oldPurchaseToken,
            subscriptionReplacementMode
        )
        return billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    private fun billingFlowParams(
        productDetails: ProductDetails,
        offerId: String? = null,
        oldPurchaseToken: String? = null,
        subscriptionReplacementMode: Int = BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.UNKNOWN_REPLACEMENT_MODE
    ): BillingFlowParams = when (productDetails.productType) {
        BillingClient.ProductType.SUBS -> {
            // Prefer the requested offer, otherwise fall back to the first available one.
            val offerDetail = productDetails.subscriptionOfferDetails
                .orEmpty()
                .firstOrNull { it.offerId.`is`(offerId) }
                ?: productDetails.subscriptionOfferDetails
                    .orEmpty()
                    .firstOrNull()

            // If subscriptionOfferDetails is null or empty, both lookups yield null, so the token
            // is null and this throws instead of launching without an offer.
            val offerToken = requireNotNull(offerDetail?.offerToken)
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )

            // Update params, and with them the replacement mode, are built only when an old
            // purchase token is given. Without a token, the mode argument is ignored.
            val subsUpdateParams = oldPurchaseToken?.let {
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(it)
                    .setSubscriptionReplacementMode(subscriptionReplacementMode)
                    .build()
            }

            val builder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
            // The setter mutates the builder in place, so it is called only for a real update and
            // its return value is discarded.
            subsUpdateParams?.also(builder::setSubscriptionUpdateParams)
            builder.build()
        }

        // One-time products take no offer token or update params, so offerId, oldPurchaseToken and
        // the mode are unused here.
        BillingClient.ProductType.INAPP -> {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )

            val builder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
            builder.build()
        }

        else -> throw IllegalArgumentException(productDetails.productType)
    }
}
