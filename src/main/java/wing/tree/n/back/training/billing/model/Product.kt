/*
 * Models a billable product by its id, with the Play Billing product type fixed by each subtype.
 * One-time INAPP products also record whether they are consumable.
 */
package wing.tree.n.back.training.billing.model

import com.android.billingclient.api.BillingClient

sealed interface Product {
    val id: String
    val productType: String

    data class INAPP(
        override val id: String,
        val consumable: Boolean,
    ) : Product {
        override val productType: String = BillingClient.ProductType.INAPP
    }

    data class SUBS(override val id: String) : Product {
        override val productType: String = BillingClient.ProductType.SUBS
    }
}
