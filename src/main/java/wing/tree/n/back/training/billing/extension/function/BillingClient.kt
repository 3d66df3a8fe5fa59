/*
 * Suspend wrappers around BillingClient that build request params from a purchase token or a list
 * of Product and then call the library's coroutine extensions. queryProductDetails turns the
 * library's result into this package's ProductDetailsResult, so callers branch on Success or
 * Failure instead of reading response codes.
 */
package wing.tree.n.back.training.billing.extension.function

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails

import wing.tree.n.back.training.billing.model.Product
import wing.tree.n.back.training.billing.model.ProductDetailsResult

internal suspend fun BillingClient.acknowledgePurchase(purchaseToken: String): BillingResult {
    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

    // This calls the library extension that takes AcknowledgePurchaseParams, not this function;
    // the argument type picks the overload, and the same holds for consumePurchase below.
    return acknowledgePurchase(params)
}


internal suspend fun BillingClient.consumePurchase(purchaseToken: String): ConsumeResult {
    val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

    return consumePurchase(params)
}


internal suspend fun BillingClient.queryProductDetails(
    products: List<Product>
): ProductDetailsResult {
    val list = products.map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it.id)
            .setProductType(it.productType)
            .build()
    }

    val params = QueryProductDetailsParams.newBuilder().setProductList(list).build()

    return queryProductDetails(params).run {
        // component1 is the BillingResult and component2 the product details list from the
        // library's own result type.
        val billingResult = component1()
        val list = component2()

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null list on OK becomes empty, so Success never holds null.
            ProductDetailsResult.Success(list.orEmpty())
        } else {
            ProductDetailsResult.Failure(billingResult)
        }
    }
}
