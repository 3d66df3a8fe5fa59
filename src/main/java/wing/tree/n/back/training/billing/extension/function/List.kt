package wing.tree.n.back.training.billing.extension.function

import com.android.billingclient.api.Purchase

import wing.tree.core.extension.`is`
import wing.tree.n.back.training.billing.model.Product

/**
 * @return The [Product] which has the same [id] as the provided one.
 */
fun List<Product>.get(id: String): Product? = find { it.id `is` id }


/**
 * @return The [Product] that this [purchase] has.
 */
fun List<Product>.get(purchase: Purchase): Product? = find { purchase.products.contains(it.id) }


/**
 * @return [Product.INAPP] which can be consumed.
 */
fun List<Product>.consumable(): List<Product.INAPP> = filterIsINAPP().filter { it.consumable }


/**
 * @return `true` if this [Product.id] collection contains [purchase.products].
 */
fun List<Product>.contains(purchase: Purchase): Boolean = map { it.id }.containsAll(purchase.products)


/**
 * @return The [Product.INAPP].
 */
fun List<Product>.filterIsINAPP(): List<Product.INAPP> = filterIsInstance<Product.INAPP>()
