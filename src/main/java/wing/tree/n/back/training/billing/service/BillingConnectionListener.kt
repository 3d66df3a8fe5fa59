/*
 * Turns the billing client's setup callback into a suspended coroutine: the setup result resumes
 * the held continuation, and disconnect notices are ignored.
 */
package wing.tree.n.back.training.billing.service

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import wing.tree.core.composable.noOperations

class BillingConnectionListener(private val continuation: CancellableContinuation<BillingResult>) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Resumes the waiting coroutine with the setup result, whether it succeeded or failed.
        continuation.resume(billingResult)
    }

    override fun onBillingServiceDisconnected() = noOperations()
}
