/*
 * Builds the onboarding screen in the app theme: a close button at the top right, a horizontal
 * pager of ITEM_COUNT pages, and a bottom row with previous and next buttons. Pages come from
 * OnBoardingContentSlots.pageContent. Both buttons move the pager by launching a suspending scroll
 * helper in a coroutine scope tied to this composition, so a scroll still running is cancelled
 * when the screen leaves.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrador.tree.n.back.training.presentation.ui.theme.Theme
import com.selrador.tree.n.back.training.presentation.view.onboarding.OnBoardingActivity.Companion.ITEM_COUNT

import kotlinx.coroutines.launch

/**
 * The how-to-play pages in a pager, with previous/next buttons below; next reads done on the last
 * page, and done or the close icon ends the activity.
 */
@Composable
fun OnBoardingContent(activity: Activity) {
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState { ITEM_COUNT }
    // Read from pagerState.currentPage, so this value and the next button's label and action
    // update whenever the current page changes.
    val isLastPage = pagerState.currentPage == ITEM_COUNT - 1

    Theme {
        Scaffold { innerPadding ->
            Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    IconButton(
                        onClick = activity::finish,
                        content = OnBoardingContentSlots.closeIcon
                    )
                }

                // weight(1f) gives the pager all the height that the close row and the bottom row
                // leave.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    pageContent = OnBoardingContentSlots.pageContent
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Disabled on page 0, so a scroll before the first page is never launched.
                    TextButton(
                        onClick = { scope.launch { scrollToPreviousPage(pagerState) } },
                        enabled = pagerState.currentPage > 0,
                        content = OnBoardingContentSlots.previousLabel
                    )

                    // Never disabled: on the last page a press finishes the activity instead of
                    // scrolling.
                    TextButton(
                        onClick = {
                            if (isLastPage) {
                                activity.finish()
                            } else {
                                // Scrolling suspends, so it cannot run directly in the click
                                // handler and needs the remembered scope.
                                scope.launch { scrollToNextPage(pagerState) }
                            }
                        }
                    ) {
                        TextButtonLabel(isLastPage)
                    }
                }
            }
        }
    }
}
