package com.selrador.tree.n.back.training.presentation.main.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingClient
import com.selrador.tree.n.back.training.domain.billing.product.id.ProductID
import com.selrador.tree.n.back.training.presentation.delegate.firebase.FirebaseAuthDelegate
import com.selrador.tree.n.back.training.presentation.delegate.firebase.FirebaseAuthDelegateImpl
import com.selrador.tree.n.back.training.presentation.view.onboarding.OnBoardingActivity
import com.selrador.tree.n.back.training.presentation.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import wing.tree.core.composable.localActivity
import wing.tree.core.composable.localWindowSizeClass
import wing.tree.core.composable.noOperations
import wing.tree.n.back.training.billing.model.PurchaseResult
import wing.tree.n.back.training.billing.service.BillingService

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), FirebaseAuthDelegate by FirebaseAuthDelegateImpl() {
    @Inject lateinit var billingService: BillingService

    internal val viewModel by viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.plant(Timber.DebugTree())

        // initialize receives this activity and runs before startConnection.
        billingService.initialize(this)
        billingService.startConnection()
        // A failed anonymous sign-in is only logged, and startup continues.
        signInAnonymously(onSuccess = ::noOperations) { exception ->
            Timber.e(exception)
        }

        if (viewModel.isFirstTime()) {
            startActivity(Intent(this@MainActivity, OnBoardingActivity::class.java))
            // The flag is cleared as soon as onboarding is launched, so it is shown at most once,
            // however onboarding ends.
            viewModel.updateIsFirstTimeToFalse()
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow makes each purchase result consumable once, so a result is handled
                // by a single collector and is not replayed when collection restarts. Collection
                // runs only while the activity is at least STARTED.
                billingService.purchaseResults.receiveAsFlow().collect { result ->
                    when (result) {
                        is PurchaseResult.Success -> {
                            result.purchase.products.forEach { productId ->
                                when (productId) {
                                    // Only the remove-ads product changes state here; other
                                    // product ids in a successful purchase are ignored.
                                    ProductID.REMOVE_ADS() -> viewModel.notifyAdsRemoved()
                                }
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }

        setContent {
            CompositionLocalProvider(
                localActivity provides this@MainActivity,
                localWindowSizeClass provides calculateWindowSizeClass(this@MainActivity)
            ) {
                MainContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so both in-app and subscription purchases are queried again each
        // time the activity becomes visible.
        billingService.queryPurchasesAsync(BillingClient.ProductType.INAPP)
        billingService.queryPurchasesAsync(BillingClient.ProductType.SUBS)
    }

    override fun onDestroy() {
        // Ends the connection opened in onCreate, before the activity itself is torn down.
        billingService.endConnection()
        super.onDestroy()
    }
}
