/*
 * Holds billing state for the UI: on creation it queries product details from the billing service
 * and publishes them, hands purchase flows to that service and relays its purchase results.
 * Reporting a remove-ads purchase saves the flag through the use case and marks the state true.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutRemoveAdsPurchasedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import wing.tree.n.back.training.billing.model.ProductDetailsResult
import wing.tree.n.back.training.billing.model.PurchaseResult
import wing.tree.n.back.training.billing.service.BillingService
import javax.inject.Inject

@HiltViewModel
class BillingViewModel @Inject constructor(
    application: Application,
    private val billingService: BillingService,
    private val putRemoveAdsPurchasedUseCase: PutRemoveAdsPurchasedUseCase,
) : AndroidViewModel(application) {
    /**
     * Starts as null and is only ever set to true here, so null means no purchase was reported
     * during this view model's lifetime.
     */
    private val _removeAdsPurchased = MutableStateFlow<Boolean?>(null)
    val removeAdsPurchased: StateFlow<Boolean?> = _removeAdsPurchased.asStateFlow()

    private val _productDetailsList =
        MutableStateFlow<List<ProductDetails>>(emptyList())
    val productDetailsList: StateFlow<List<ProductDetails>> = _productDetailsList.asStateFlow()

    /**
     * receiveAsFlow consumes the service's channel, so with several collectors each result reaches
     * only one of them.
     */
    val purchaseResults: Flow<PurchaseResult> =
        billingService.purchaseResults.receiveAsFlow()

    init {
        viewModelScope.launch {
            val result = billingService.queryProductDetails()

            // On any other result the list keeps its previous value, empty at first.
            if (result is ProductDetailsResult.Success) {
                _productDetailsList.value = result.productDetailsList
            }
        }
    }

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        billingService.launchBillingFlow(activity, productDetails)
    }

    fun notifyRemoveAdsPurchased() {
        viewModelScope.launch(Dispatchers.IO) {
            putRemoveAdsPurchasedUseCase.invoke(
                PutRemoveAdsPurchasedUseCase.Parameter(true)
            )
        }

        // Set at once, without waiting for the IO write launched above to finish.
        _removeAdsPurchased.value = true
    }
}
