/*
 * Wraps the Play Billing client in one process-wide instance that connects, queries purchases and
 * launches purchase flows. Query requests go into an unbounded channel. A coroutine turns each
 * request into a purchases result. Those results, along with purchase updates pushed by the
 * client, pass through a second channel into the result handler, whose output is exposed as
 * purchaseResults. initialize must run before any member that touches the client, launcher or
 * handler. A successful connection queries both in-app and subscription purchases, and a failed or
 * lost connection starts a bounded retry.
 */
package wing.tree.n.back.training.billing.service

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode as SubscriptionReplacementMode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import wing.tree.core.extension.`is`
import wing.tree.n.back.training.billing.extension.function.billingClient
import wing.tree.n.back.training.billing.extension.function.queryProductDetails
import wing.tree.n.back.training.billing.handler.PurchasesResultHandler
import wing.tree.n.back.training.billing.launcher.BillingFlowLauncher
import wing.tree.n.back.training.billing.model.Product
import wing.tree.n.back.training.billing.model.ProductDetailsResult
import wing.tree.n.back.training.billing.model.PurchaseResult

/**
 * SupervisorJob keeps one failing coroutine in this scope from cancelling the others, and
 * Dispatchers.IO runs the channel loops off the main thread.
 */
@Singleton
class BillingService private constructor(val products: List<Product>) :
    PurchasesUpdatedListener,
    CoroutineScope by CoroutineScope(Dispatchers.IO + SupervisorJob()) {
    /**
     * Only initialize sets these, and reading any of them before that call throws.
     */
    private lateinit var billingClient: BillingClient
    private lateinit var billingFlowLauncher: BillingFlowLauncher
    private lateinit var purchasesResultHandler: PurchasesResultHandler

    /**
     * Both channels are unbounded and never closed, so trySend never drops items for lack of
     * capacity, and the loops below run for the life of the scope.
     */
    private val purchasesResults = Channel<PurchasesResult>(UNLIMITED)
    private val queryPurchasesParams = Channel<QueryPurchasesParams>(UNLIMITED)

    /**
     * Reads through the handler, so it is only usable after initialize.
     */
    val purchaseResults: ReceiveChannel<PurchaseResult> get() = purchasesResultHandler.purchaseResults

    init {
        // Handles results one at a time, so the handler sees them in send order, whether they came
        // from queries or from onPurchasesUpdated.
        launch {
            for (purchasesResult in purchasesResults) {
                purchasesResultHandler.invoke(purchasesResult)
            }
        }

        launch {
            // Queries run one after another. Each suspends until the client answers, and its
            // result then joins the stream the handler reads.
            for (queryPurchasesParam in queryPurchasesParams) {
                val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParam)

                purchasesResults.send(purchasesResult)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null purchase list becomes an empty list, so the handler never receives null.
        purchasesResults.trySend(PurchasesResult(billingResult, purchases.orEmpty()))
    }

    fun initialize(context: Context) {
        billingClient = context.billingClient(this)
        billingFlowLauncher = BillingFlowLauncher(billingClient)
        // All three objects share the one client created here, which has this service registered
        // as its purchases listener.
        purchasesResultHandler = PurchasesResultHandler(billingClient, products)
    }

    fun endConnection() = billingClient.endConnection()

    fun findProductById(id: String) = products.firstOrNull { it.id `is` id }

    fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        offerId: String? = null,
        oldPurchaseToken: String? = null,
        @SubscriptionReplacementMode subscriptionReplacementMode: Int = SubscriptionReplacementMode.UNKNOWN_REPLACEMENT_MODE
    ): BillingResult {
        return billingFlowLauncher.launchBillingFlow(
            activity,
            productDetails,
            offerId,
            oldPurchaseToken,
            subscriptionReplacementMode
        )
    }

    /**
     * Only enqueues the request; the result arrives later through purchaseResults and is not
     * returned here.
     */
    fun queryPurchasesAsync(@ProductType productType: String) {
        val queryPurchasesParam = QueryPurchasesParams
            .newBuilder()
            .setProductType(productType)
            .build()

        queryPurchasesParams.trySend(queryPurchasesParam)
    }

    fun startConnection() {
        val listener = object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A non-OK setup code is handled like a disconnect: it starts the bounded retry
                // and reports no error.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    onBillingServiceConnected()
                } else {
                    retryConnection()
                }
            }

            override fun onBillingServiceDisconnected() = retryConnection()
        }

        billingClient.startConnection(listener)
    }

    suspend fun queryProductDetails(): ProductDetailsResult = billingClient.queryProductDetails(products)

    private fun onBillingServiceConnected() {
        queryPurchasesAsync(ProductType.INAPP)
        // Queries both product types, so existing purchases of either kind reach the handler after
        // each successful connection.
        queryPurchasesAsync(ProductType.SUBS)
    }

    // Tries to reconnect up to MAX_ATTEMPTS times, stopping at the first successful setup.
    private fun retryConnection() {
        launch {
            repeat(MAX_ATTEMPTS) {
                // Each attempt suspends until the client reports that setup finished. For example,
                // the results error, error, OK call onBillingServiceConnected on the third try,
                // while three errors end the coroutine with nothing reported.
                val billingResult = suspendCancellableCoroutine<BillingResult> { continuation ->
                    billingClient.startConnection(BillingConnectionListener(continuation))
                }

                if (billingResult.responseCode == BillingResponseCode.OK) {
                    onBillingServiceConnected()

                    return@launch
                }
            }
        }
    }

    companion object {
        private const val MAX_ATTEMPTS = 3
        /**
         * Because creation is synchronized and reuses the stored instance, the first caller's
         * products win, and a later call with a different list still returns the original service.
         */
        operator fun invoke(products: List<Product>) = synchronized(this) {
            instance ?: BillingService(products).also { instance = it }
        }

        @Volatile
        private var instance: BillingService? = null
    }
}
