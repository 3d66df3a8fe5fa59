/*
 * Slices the full ranking list into fixed-size pages for a horizontal pager and hands each slice
 * to RankingList. The class holds the whole list and is invoked once per page with that page's
 * index.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.presentation.ranking.composable.RankingList
import com.selrador.tree.n.back.training.presentation.ranking.view.model.RankingViewModel.Companion.ITEMS_PER_PAGE
import kotlin.math.min

internal class RankingPageContent(
    private val rankings: List<Ranking>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Each page shows the next ten rankings.
        val from = page * ITEMS_PER_PAGE
        // Clamps the end so the last page may be short: with 25 rankings and ten per page, page 2
        // gives from 20 and to 25.
        val to = min(from + ITEMS_PER_PAGE, rankings.size)
        // Pages past the end get an empty list, because subList would throw once from exceeds to.
        val data = if (from < rankings.size) rankings.subList(from, to) else emptyList()
        RankingList(page = page, items = data, modifier = Modifier.fillMaxSize())
    }
}
