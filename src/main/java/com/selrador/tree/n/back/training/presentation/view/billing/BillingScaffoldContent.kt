/*
 * Builds the in-app purchase screen inside a scaffold: a top bar whose navigation click finishes
 * the activity, then a scrolling list with one card per ProductDetails. Each card shows the
 * product's name and description beside a round button labelled with its formatted price. Tapping
 * that button calls launchBillingFlow on BillingViewModel with both the activity and the card's
 * product, and this composable never changes the list itself.
 */
package com.selrador.tree.n.back.training.presentation.view.billing

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.android.billingclient.api.ProductDetails
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar
import com.selrador.tree.n.back.training.presentation.viewmodel.BillingViewModel

/**
 * Lists the products with their prices; a product's button starts its billing flow.
 */
@Composable
fun BillingScaffoldContent(
    activity: ComponentActivity,
    productDetailsList: List<ProductDetails>,
    paddingValues: PaddingValues,
    navigationIcon: @Composable () -> Unit,
) {
    // The activity's own instance: same owner and default key as its viewModels().
    val viewModel = viewModel<BillingViewModel>(viewModelStoreOwner = activity)

    // The scaffold's padding goes on the outer column, so both the top bar and the list start
    // inside the scaffold's bars.
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        TopAppbar(
            title = stringResource(R.string.in_app_billing),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = navigationIcon,
            navigationOnClick = activity::finish
        )

        // Content padding scrolls with the items, so the first card starts 16dp below the top bar
        // and the last one ends 16dp above the bottom.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are keyed by product id, and lazy lists require keys to be unique, so two
            // products sharing an id fail at runtime.
            items(productDetailsList, key = ProductDetails::getProductId) { productDetails ->
                ElevatedCard(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) hands the text column whatever width the price button leaves,
                        // so a long name wraps rather than squeezing the button.
                        Column(modifier = Modifier.weight(1f)) {
                            SebangText(
                                text = productDetails.name,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )

                            SebangText(
                                text = productDetails.description,
                                color = ApplicationColor.gray,
                                fontSize = 14.sp
                            )
                        }

                        Button(
                            onClick = { viewModel.launchBillingFlow(activity, productDetails) },
                            shape = CircleShape
                        ) {
                            // A product without a one-time offer, such as a subscription, has null
                            // offer details, and its button then shows empty text.
                            SebangText(
                                text = productDetails.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }
}
