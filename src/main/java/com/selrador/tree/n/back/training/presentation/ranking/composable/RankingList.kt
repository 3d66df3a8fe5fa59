/*
 * Shows one page of rankings: an empty list gets a centred placeholder image and message, and
 * otherwise each entry is drawn as a RankingItem in a lazy vertical list with its overall rank.
 * The page number changes only the rank numbers, not which items appear, so the caller passes the
 * items already cut to that page.
 */
package com.selrador.tree.n.back.training.presentation.ranking.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ranking.view.model.RankingViewModel.Companion.ITEMS_PER_PAGE

import wing.tree.core.design.token.Padding

/**
 * page counts from zero, since page 0 with index 0 gives rank 1.
 */
@Composable
fun RankingList(
    page: Int,
    items: List<Ranking>,
    modifier: Modifier = Modifier
) {
    // An empty list never reaches LazyColumn, so the placeholder replaces the list instead of
    // sitting inside it, and modifier goes to whichever branch is shown.
    if (items.isEmpty()) {
        Column(
            modifier = modifier.padding(bottom = Padding.Expanded.large),
            verticalArrangement = Arrangement.spacedBy(Padding.Medium.medium, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the image and leave the
            // message below to carry the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_empty_state_168_140),
                contentDescription = null,
            )

            Text(
                text = stringResource(R.string.no_rankings_found),
                color = Color.Gray,
            )
        }
    } else {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(Padding.Medium.medium),
            verticalArrangement = Arrangement.spacedBy(Padding.Medium.small)
        ) {
            // index counts from zero within the page, so the third item on page 1 gets rank 3 +
            // ITEMS_PER_PAGE.
            itemsIndexed(items) { index, item ->
                // Ranks continue across pages of ten entries each.
                RankingItem(
                    rank = index + 1 + (page * ITEMS_PER_PAGE),
                    item = item,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
