package wing.tree.n.back.training.billing.extension.property

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState

import org.json.JSONObject

import wing.tree.core.extension.`is`

/**
 * Parses the `originalJson` of the purchase into a [JSONObject].
 * The parsing is done each time this property is accessed.
 */
internal val Purchase.jsonObject: JSONObject get() = JSONObject(originalJson)

/**
 * Checks if the purchase state of the [Purchase] is [PurchaseState.PENDING].
 *
 * @return `true` if the purchase is pending, `false` otherwise.
 */
internal val Purchase.isPending: Boolean get() = purchaseState `is` PurchaseState.PENDING

/**
 * Checks if the purchase state of the [Purchase] is [PurchaseState.PURCHASED].
 *
 * @return `true` if the purchase was successfully completed, `false` otherwise.
 */
internal val Purchase.isPurchased: Boolean get() = purchaseState `is` PurchaseState.PURCHASED

/**
 * Checks if the purchase state of the [Purchase] is [PurchaseState.UNSPECIFIED_STATE].
 *
 * @return `true` if the purchase state is unspecified, `false` otherwise.
 */
internal val Purchase.isUnspecifiedState: Boolean get() = purchaseState `is` PurchaseState.UNSPECIFIED_STATE
