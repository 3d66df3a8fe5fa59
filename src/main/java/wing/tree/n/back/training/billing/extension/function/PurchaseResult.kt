/*
 * Hooks on PurchaseResult that run the action only for Success or Failure, and return the receiver
 * so calls can be chained.
 */
package wing.tree.n.back.training.billing.extension.function

import wing.tree.n.back.training.billing.model.PurchaseResult

fun PurchaseResult.onSuccess(action: (success: PurchaseResult.Success) -> Unit): PurchaseResult {
    if (this is PurchaseResult.Success) action(this)

    return this
}


fun PurchaseResult.onFailure(action: (failure: PurchaseResult.Failure) -> Unit): PurchaseResult {
    if (this is PurchaseResult.Failure) action(this)

    return this
}
