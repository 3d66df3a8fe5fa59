/*
 * Builds a BillingClient for this Context that sends purchase updates to the given listener and
 * accepts pending purchases for one-time products and prepaid plans.
 */
package wing.tree.n.back.training.billing.extension.function

import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

internal fun Context.billingClient(purchasesUpdatedListener: PurchasesUpdatedListener): BillingClient = run {
    val params = PendingPurchasesParams.newBuilder().enableOneTimeProducts().enablePrepaidPlans().build()
    BillingClient.newBuilder(this)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(params)
        .build()
}
