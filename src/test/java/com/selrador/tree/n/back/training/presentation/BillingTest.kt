/*
 * Drives the billing screen under Robolectric and hands the billing service purchase results
 * directly, the way the billing client's listener would receive them, so no store is needed.
 * openBilling keeps the main screen's service before it moves to the billing screen. storeAnswers
 * then builds a Purchase from JSON and settles. until polls in real time because the service
 * answers on its own threads. The tests check that only an OK, acknowledged remove_ads purchase
 * sets the flag, shows the thank-you toast and still counts as ads removed after a restart.
 */
package com.selrador.tree.n.back.training.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.selrador.tree.n.back.training.AppDriver
import com.selrador.tree.n.back.training.presentation.main.view.MainActivity
import com.selrador.tree.n.back.training.presentation.view.billing.BillingActivity
import com.selrador.tree.n.back.training.presentation.viewmodel.BillingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import wing.tree.n.back.training.billing.service.BillingService

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class BillingTest {
    private val AppDriver.main get() = activity as MainActivity
    /**
     * The billing ViewModel scoped to the open BillingActivity; the cast fails if another screen
     * is current.
     */
    private val AppDriver.billing get() = ViewModelProvider(activity as BillingActivity)[BillingViewModel::class.java]

    private lateinit var billingService: BillingService

    /** The main screen's billing service, then the billing screen from the drawer. */
    private fun openBilling() = AppDriver().start().back().also { billingService = it.main.billingService }.click("In-app billing")

    /** The store's answer to a purchase, as the billing client hands it to the service's listener. */
    private fun AppDriver.storeAnswers(responseCode: Int, state: Int = 0, acknowledged: Boolean = false, product: String = "remove_ads"): AppDriver {
        // Only productId, purchaseState and acknowledged vary between calls; the other fields are
        // fixed, with the product defaulting to remove_ads and the state to 0.
        val json = """{"orderId":"GPA.1","packageName":"com.selrador.tree.n.back.training","productId":"$product",""" +
            """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token","quantity":1,"acknowledged":$acknowledged}"""
        // The same single purchase is sent whatever the response code, so the code and the
        // purchase's fields alone decide whether it is ignored.
        billingService.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(responseCode).build(), listOf(Purchase(json, "signature")))
        // Gives the service's work a second to land before the next answer or assertion.
        return settle(1_000)
    }

    /** Results pass the service's own threads: waits up to a few real seconds. */
    private fun AppDriver.until(condition: AppDriver.() -> Boolean): AppDriver {
        // A deadline of five real seconds; if the condition never holds, the loop just stops and
        // the caller's assertion reports the failure.
        val until = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < until) settle()
        return this
    }

    @Test
    fun withoutAStoreNoProductsAndNothingButAPurchaseRemovesAds() {
        val driver = openBilling()
        assertTrue(driver.activity is BillingActivity)
        // Without a store connection the product list is empty rather than null, and the screen
        // shows only its title.
        assertEquals(emptyList<Any>(), driver.billing.productDetailsList.value)
        assertEquals(listOf("In-app billing"), driver.texts())

        // Cancelled, still pending (state 4), and another product bought.
        driver.storeAnswers(BillingResponseCode.USER_CANCELED)
            .storeAnswers(BillingResponseCode.OK, state = 4)
            .storeAnswers(BillingResponseCode.OK, acknowledged = true, product = "other")
        assertNull(driver.billing.removeAdsPurchased.value)
        assertNull(ShadowToast.getTextOfLatestToast())

        // Back to the main screen and a restart: nothing was stored, so ads stay on.
        assertFalse(driver.back().restart().main.viewModel.adsRemoved.value)
    }

    @Test
    fun aPurchasedRemoveAdsIsStoredAndTurnsAdsOff() {
        val driver = openBilling()

        // Bought and acknowledged: what the store hands over for an owned remove-ads.
        driver.storeAnswers(BillingResponseCode.OK, acknowledged = true).until { billing.removeAdsPurchased.value == true }
        assertEquals(true, driver.billing.removeAdsPurchased.value)
        // The toast appears only once the purchase has been taken as an owned remove-ads.
        assertEquals("Ads removed. Thank you for your purchase!", ShadowToast.getTextOfLatestToast())

        // The main screen reads the stored flag after a restart, which can take the service's
        // threads a moment, so it is polled.
        driver.back().restart().until { main.viewModel.adsRemoved.value }
        assertTrue(driver.main.viewModel.adsRemoved.value)
    }
}
