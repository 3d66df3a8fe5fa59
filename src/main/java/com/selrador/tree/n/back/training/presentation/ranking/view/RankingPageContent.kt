package com.selrador.tree.n.back.training.presentation.ranking.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.presentation.ranking.composable.RankingList
import kotlin.math.min

internal class RankingPageContent(
    private val targetState: List<Ranking>
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Each page shows the next ten rankings.
        val from = page * 10
        val to = min(from + 10, targetState.size)
        // With 25 rankings, page 2 takes indices 20 until 25 (five rows). Page 3 starts at 30,
        // past the end, so it gets an empty list instead of a subList call that would throw.
        val data = if (from < targetState.size) targetState.subList(from, to) else emptyList()
        RankingList(page = page, items = data, modifier = Modifier.fillMaxSize())
    }
}
