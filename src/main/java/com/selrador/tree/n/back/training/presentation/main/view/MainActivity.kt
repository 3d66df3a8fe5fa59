/*
 * Runs the main screen: on creation it sets up billing and anonymous sign-in, opens onboarding
 * once, and then draws the Compose UI. While the activity is started, purchase results from the
 * billing service are read, and a purchased remove-ads product is passed to the view model. Each
 * start asks billing for in-app and subscription purchases again, and destroy ends the billing
 * connection. The UI reads view model state flows into a drawer, a scaffold and a row of buttons.
 * The two button-group composables below it are shared building blocks that other screens can use.
 */
package com.selrador.tree.n.back.training.presentation.main.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingClient
import com.selrador.tree.n.back.training.domain.billing.product.id.ProductID
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.delegate.firebase.FirebaseAuthDelegate
import com.selrador.tree.n.back.training.presentation.delegate.firebase.FirebaseAuthDelegateImpl
import com.selrador.tree.n.back.training.presentation.extension.function.bounceVertically
import com.selrador.tree.n.back.training.presentation.extension.function.shimmer
import com.selrador.tree.n.back.training.presentation.main.composable.NewbieCard
import com.selrador.tree.n.back.training.presentation.ui.compose.SebangNumberText
import com.selrador.tree.n.back.training.presentation.ui.theme.Theme
import com.selrador.tree.n.back.training.presentation.view.onboarding.OnBoardingActivity
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import wing.tree.core.composable.LocalActivity
import wing.tree.core.composable.LocalWindowSizeClass
import wing.tree.core.composable.noOperations
import wing.tree.core.extension.one
import wing.tree.n.back.training.billing.model.PurchaseResult
import wing.tree.n.back.training.billing.service.BillingService

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), FirebaseAuthDelegate by FirebaseAuthDelegateImpl() {
    /**
     * Hilt fills this during super.onCreate, so nothing may touch it before that call.
     */
    @Inject lateinit var billingService: BillingService

    internal val viewModel by viewModels<MainViewModel>()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only plants a tree when none exists, so recreating the activity, for example on
        // rotation, does not add a second tree and print every log line twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())

        // The service is given this activity before the connection starts, and onDestroy ends the
        // same connection, so these two calls and endConnection form one lifecycle per activity
        // instance.
        billingService.initialize(this)
        billingService.startConnection()
        // Success is ignored and failure is only logged, so the screen goes on either way, signed
        // in or not.
        signInAnonymously(onSuccess = ::noOperations) { exception ->
            Timber.e(exception)
        }

        // The flag is cleared right after onboarding is launched, so a later onCreate on the same
        // install, such as after rotation, does not open onboarding again.
        if (viewModel.isFirstTime()) {
            startActivity(Intent(this@MainActivity, OnBoardingActivity::class.java))
            viewModel.updateIsFirstTimeToFalse()
        }

        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and started again when it starts.
            // Because results come through receiveAsFlow on a channel, each result is taken by one
            // collector only and is not replayed on restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                billingService.purchaseResults.receiveAsFlow().collect { result ->
                    when (result) {
                        // A pending purchase is not paid yet, so it removes no ads.
                        is PurchaseResult.Success.Purchased -> {
                            // One purchase can hold several product IDs, and each is checked on
                            // its own. Any ID other than remove-ads falls through the when and
                            // does nothing.
                            result.purchase.products.forEach { productId ->
                                when (productId) {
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
            // Descendants read the activity and its window size class from these locals instead of
            // taking them as parameters.
            CompositionLocalProvider(
                LocalActivity provides this@MainActivity,
                LocalWindowSizeClass provides calculateWindowSizeClass(this@MainActivity)
            ) {
                MainContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so the query is repeated each time the activity
        // becomes visible again, in-app products first and then subscriptions.
        billingService.queryPurchasesAsync(BillingClient.ProductType.INAPP)
        billingService.queryPurchasesAsync(BillingClient.ProductType.SUBS)
    }

    override fun onDestroy() {
        // The connection is ended before super.onDestroy, while the activity is still in place.
        billingService.endConnection()
        super.onDestroy()
    }
}

/**
 * The drawer holds the menu entries; the screen is the scaffold (app bar, options, start buttons)
 * above the how-to-play and ranking buttons.
 */
@Composable
private fun MainActivity.MainContent() {
    val coroutineScope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Only the State holders are passed on, not their values, so the reads happen inside the
    // scaffold, and that is where recomposition occurs when a flow emits.
    val adsRemoved = viewModel.adsRemoved.collectAsState()
    val option = viewModel.option.collectAsState()
    val newbieTooltip = viewModel.newbieTooltip.collectAsState()
    // drawerState is itself remembered, so this key keeps one scaffold object for as long as the
    // drawer state lives, always with the same scope and State holders.
    val mainActivityScaffold = remember(drawerState) {
        MainActivityScaffold(this, coroutineScope, drawerState, adsRemoved, option, newbieTooltip)
    }

    // Built once with no keys, and only this activity is given to it.
    val mainActivityButtons = remember { MainActivityButtons(this) }

    Theme {
        ModalNavigationDrawer(
            drawerContent = MainActivitySlots.drawerContent,
            drawerState = drawerState,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background),
            ) {
                // Weighted children are measured after unweighted ones, so the buttons keep their
                // natural height and the scaffold takes whatever height is left.
                Box(modifier = Modifier.weight(1f)) {
                    mainActivityScaffold()
                }

                mainActivityButtons()
            }
        }
    }
}

/**
 * Each pair is a label and its click action. weight(1f) makes every button the same width. With
 * three pairs, two 16dp gaps are taken from the row width and the rest is split into thirds. With
 * no pairs, the row is empty.
 */
@Composable
internal fun HorizontalButtonGroup(
    modifier: Modifier = Modifier,
    vararg pairs: Pair<String, () -> Unit>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        pairs.forEach { pair ->
            FilledTonalButton(
                onClick = {
                    pair.second()
                },
                modifier = Modifier.weight(1f)
            ) {
                SebangText(
                    text = pair.first,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * onNumberClick is called with n by the start card below and is also given to NewbieCard. newbie
 * decides whether that card shows its tooltip, and onNewbieClick is called when the tooltip is
 * dismissed.
 */
@Composable
internal fun NBackButtonGroup(
    n: Int,
    onNumberClick: (Int) -> Unit,
    newbie: Boolean,
    onNewbieClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding comes after verticalScroll, so it is inside the scrolled content and scrolls with
    // it, while the bounce moves the whole scrolling column.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .bounceVertically(4.dp)
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 20.dp, vertical = 16.dp
            )
    ) {
        NewbieCard(
            onClick = onNumberClick,
            tooltip = newbie,
            onTooltipDismiss = onNewbieClick,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
        )

        Spacer(Modifier.height(16.dp))

        // The shape is the floating action button shape, so this card matches the look of a FAB
        // while filling the width.
        ElevatedCard(
            onClick = {
                onNumberClick(n)
            },
            shape = FloatingActionButtonDefaults.shape,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
        ) {
            val primaryContainer = MaterialTheme.colorScheme.primaryContainer
            val onPrimaryContainer = MaterialTheme.colorScheme.onPrimaryContainer

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxSize()
                    .shimmer()
                    .background(primaryContainer)
            ) {
                SebangNumberText(
                    number = n,
                    suffix = Int.one,
                    color = onPrimaryContainer,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )

                // Follows the number in the same centered row, with the same color and size, so
                // the number, "-Back" and the localized start word read as one label.
                SebangText(
                    text = "-Back  ${stringResource(R.string.start)}!",
                    color = onPrimaryContainer,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
