/*
 * Lays out the fourth onboarding page about ranking: a top bar titled with the ranking string, a
 * 24dp gap, then a lazy list.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar

@Composable
fun OnBoardingPageFour(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppbar(title = stringResource(id = R.string.ranking))

        Spacer(Modifier.height(24.dp))

        LazyColumn {
            // rankingRules is passed as the content lambda of a single item, so the whole rules
            // block is one lazy entry, not one entry per rule.
            item(content = OnBoardingPageFourItems.rankingRules)
        }

    }
}
