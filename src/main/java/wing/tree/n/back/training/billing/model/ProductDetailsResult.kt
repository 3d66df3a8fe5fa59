/*
 * Outcome of a product details query: either the failing BillingResult or the list of
 * ProductDetails returned.
 */
package wing.tree.n.back.training.billing.model

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

sealed interface ProductDetailsResult {
    data class Failure(val billingResult: BillingResult) : ProductDetailsResult

    data class Success(val productDetailsList: List<ProductDetails>) : ProductDetailsResult
}
