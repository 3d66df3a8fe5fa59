/*
 * Suspends while animating the pager from its current page to the following one.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
