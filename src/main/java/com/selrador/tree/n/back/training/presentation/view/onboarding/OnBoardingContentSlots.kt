/*
 * Supplies the fixed pieces that OnBoardingContent passes to its IconButton, HorizontalPager and
 * previous TextButton: a close icon, a page builder that maps an index to one of four page
 * composables, and a text label. The label and the page builder read resources and call
 * composables, so they only work when run inside a composition.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selrador.tree.n.back.training.presentation.R

/**
 * Holds the onboarding screen's composable lambdas as single shared values, so each is created
 * once rather than on every recomposition.
 */
object OnBoardingContentSlots {
    /**
     * A null content description means accessibility services announce nothing for this icon.
     */
    internal val closeIcon: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null
        )
    }

    // Pages outside 0..3 render nothing.
    internal val pageContent: @Composable (PagerScope.(Int) -> Unit) = { page: Int ->
        when (page) {
            // Every page fills the whole pager page, so all four pages get the same bounds.
            0 -> OnBoardingPageOne(
                modifier = Modifier
                    .fillMaxSize()
            )
            1 -> OnBoardingPageTwo(
                modifier = Modifier
                    .fillMaxSize()
            )
            2 -> OnBoardingPageThree(
                modifier = Modifier
                    .fillMaxSize()
            )
            // A new page needs its own branch here and a larger ITEM_COUNT in OnBoardingActivity,
            // as nothing links the two.
            3 -> OnBoardingPageFour(
                modifier = Modifier
                    .fillMaxSize()
            )
        }
    }

    /**
     * Row-scoped label that shows the "previous" string.
     */
    internal val previousLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(
                id = R.string.previous
            )
        )
    }
}
