/*
 * Shows one Record's outcome: a top bar whose back arrow calls onBackClick and whose content slot
 * shows record.getResult() in 36sp bold, above a grid with one cell per problem. The grid's key,
 * span and content type each come from a wrapper object built over the same problems list, and
 * ProblemItemContent draws the cell for each index.
 */
package com.selrador.tree.n.back.training.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.model.Record
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar

/**
 * A stored record's result over the grid of its problems, five to a row.
 */
@Composable
fun Result(
    record: Record,
    onBackClick: () -> Unit,
) {
    val problems = record.problems

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppbar(
            title = stringResource(R.string.result),
            modifier = Modifier.fillMaxWidth(),
            navigationOnClick = onBackClick,
            content = {
                SebangText(
                    text = record.getResult(),
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        )

        // Five fixed columns, and the span lambda asks for one column per cell: twelve problems
        // fill two full rows plus two cells of a third, and an empty list draws no cells.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.fillMaxSize()
        ) {
            items(
                count = problems.size,
                key = ResultItemKey({ it }, problems),
                span = ResultItemSpan({ _, _ -> GridItemSpan(1) }, problems),
                contentType = ResultItemContentType(ResultNullContentType, problems),
            ) { index ->
                ProblemItemContent(problems)(this, index)
            }
        }
    }
}
