/*
 * Chainable hooks that run the action only when the result has the matching subtype and then
 * return the receiver unchanged.
 */
package wing.tree.n.back.training.billing.extension.function

import wing.tree.n.back.training.billing.model.ProductDetailsResult

fun ProductDetailsResult.onSuccess(action: (success: ProductDetailsResult.Success) -> Unit): ProductDetailsResult {
    if (this is ProductDetailsResult.Success) action(this)

    return this
}


fun ProductDetailsResult.onFailure(action: (failure: ProductDetailsResult.Failure) -> Unit): ProductDetailsResult {
    if (this is ProductDetailsResult.Failure) action(this)

    return this
}
