/*
 * Builds a centered row with previous and next buttons around a page counter for the ranking
 * pager. Clicks launch animated scrolls in the supplied coroutine scope because
 * animateScrollToPage suspends. The counter reads the pager's current page each time the row
 * recomposes.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.selrador.tree.n.back.training.presentation.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wing.tree.core.design.token.Padding

/**
 * Implements a composable function type, so an instance can be passed wherever a composable lambda
 * is expected.
 */
internal class RankingPagerControls(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Padding.Medium.extraSmall),
            horizontalArrangement = Arrangement.spacedBy(
                Padding.Medium.medium,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The arrows draw no label, so the buttons carry one.
            val previous = stringResource(R.string.previous)
            val next = stringResource(R.string.next)

            IconButton(
                onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                modifier = Modifier.semantics { contentDescription = previous },
                content = { LeftArrowIcon() }
            )

            // Shows a one-based position, so page 0 reads as 1; the total comes from
            // RankingActivity.PAGE_COUNT rather than from pagerState.
            Text(text = "${pagerState.currentPage + 1}/${RankingActivity.PAGE_COUNT}")

            IconButton(
                onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                modifier = Modifier.semantics { contentDescription = next },
                content = { RightArrowIcon() }
            )
        }
    }
}
