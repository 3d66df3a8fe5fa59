/*
 * Lets the user view purchasable products and reacts when a purchase completes. One coroutine
 * watches purchase results, and each purchased result containing the remove-ads product is
 * reported to the view model. A second coroutine watches the view model's remove-ads flag and
 * shows a toast when it turns true. The Compose screen redraws from the view model's product
 * details list.
 */
package com.selrador.tree.n.back.training.presentation.view.billing

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrador.tree.n.back.training.domain.billing.product.id.ProductID
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.Theme
import com.selrador.tree.n.back.training.presentation.viewmodel.BillingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import wing.tree.core.extension.empty
import wing.tree.n.back.training.billing.model.PurchaseResult

@AndroidEntryPoint
class BillingActivity : Hilt_BillingActivity() {
    /**
     * Created lazily on first access by the activity-scoped viewModels delegate, so both
     * coroutines and the UI share one instance.
     */
    private val viewModel by viewModels<BillingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()

        lifecycleScope.launch {
            // Collection is cancelled when the activity leaves the resumed state and restarts when
            // it returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.purchaseResults.collect { purchaseResult ->
                    // A pending purchase is not paid yet, so it removes no ads.
                    if (purchaseResult is PurchaseResult.Success.Purchased) {
                        val products = purchaseResult.purchase.products

                        // A purchase can list several products, and each is checked on its own.
                        for (it in products) {
                            when (it) {
                                // The when has no else branch, so product IDs other than
                                // remove-ads are ignored.
                                ProductID.REMOVE_ADS() -> {
                                    viewModel.notifyRemoveAdsPurchased()
                                }
                            }
                        }
                    }
                }
            }
        }

        setContent {
            // collectAsState triggers recomposition whenever the view model emits a new list.
            val productDetailsList by viewModel.productDetailsList.collectAsState()

            Theme {
                Scaffold { paddingValues ->
                    BillingScaffoldContent(
                        this,
                        productDetailsList,
                        paddingValues,
                        navigationIcon = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                                contentDescription = String.empty
                            )
                        }
                    )
                }
            }
        }
    }

    private fun initData() {
        lifecycleScope.launch {
            // STARTED rather than RESUMED, so this collector keeps running while the activity is
            // visible but paused.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.removeAdsPurchased.collect {
                    // The comparison with true also covers a nullable flag, so null and false both
                    // show nothing.
                    if (it == true) {
                        Toast.makeText(
                            this@BillingActivity,
                            getString(R.string.purchased_remove_ads),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
