/*
 * Renders the first onboarding page: a top app bar, a gap, and a lazy list whose only item is the
 * step content from OnBoardingPageOneItems. Table lays out a fixed five-round example as three
 * parallel lists (rounds, numbers, answers) side by side inside a card. TableColumn draws each
 * list and picks text or a tinted icon by TableItem subtype. Rows line up across columns only
 * because every cell is 32dp tall and all lists hold the same number of items.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar

@Composable
internal fun Table(modifier: Modifier = Modifier) {
    // Column titles are read through the current context's getString rather than stringResource.
    val context = LocalContext.current

    // A null answer marks a round with nothing to compare against yet.
    val answers = listOf(
        TableItem.Answer(null),
        TableItem.Answer(null),
        TableItem.Answer(false),
        TableItem.Answer(true),
        TableItem.Answer(false),
    )

    // Index i of rounds, numbers and answers forms one visual row, so all three lists must stay
    // the same length. The values agree with the answers two rounds apart: round 4's 5 equals
    // round 2's 5 (true), while round 3's 3 against 2 and round 5's 1 against 3 differ (false).
    val numbers = listOf(
        TableItem.Number(2),
        TableItem.Number(5),
        TableItem.Number(3),
        TableItem.Number(5),
        TableItem.Number(1),
    )

    val rounds = listOf(
        TableItem.Round(1),
        TableItem.Round(2),
        TableItem.Round(3),
        TableItem.Round(4),
        TableItem.Round(5),
    )

    ElevatedCard(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp)
    ) {
        // IntrinsicSize.Min gives the row a definite height equal to its tallest column, which is
        // what lets the fillMaxHeight dividers stretch to full height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the width left over after the dividers into three equal columns.
            TableColumn(
                title = context.getString(R.string.round),
                list = rounds,
                modifier = Modifier.weight(1F)
            )

            VerticalDivider(
                modifier = Modifier.fillMaxHeight()
            )

            TableColumn(
                title = context.getString(R.string.number),
                list = numbers,
                modifier = Modifier.weight(1F)
            )

            VerticalDivider(
                modifier = Modifier.fillMaxHeight()
            )

            TableColumn(
                title = context.getString(R.string.answer),
                list = answers,
                modifier = Modifier.weight(1F)
            )
        }
    }
}

@Composable
private fun TableColumn(
    title: String,
    list: List<TableItem>,
    modifier: Modifier = Modifier
) {
    // The caller's modifier carries the row weight, so the column's width is set by Table.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is 32dp tall, the same height as each cell, so headers and rows keep the same
        // rhythm across columns.
        SebangText(
            text = title,
            modifier = Modifier.height(32.dp),
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(4.dp))
        HorizontalDivider()

        // Every item is followed by a divider except the last, so n items produce n-1 dividers
        // below the header divider.
        list.forEachIndexed { index, tableItem ->
            when (tableItem) {
                is TableItem.Answer -> {
                    // A true value picks ic_o_24 tinted green, false picks ic_x_24 tinted red, and
                    // null falls through to else, giving the gray ic_hypen_24.
                    val (iconResourceId, iconColor) = when (tableItem.value) {
                        true -> R.drawable.ic_o_24 to ApplicationColor.green
                        false -> R.drawable.ic_x_24 to ApplicationColor.red
                        else -> R.drawable.ic_hypen_24 to ApplicationColor.gray
                    }

                    Box(
                        modifier = Modifier.height(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(iconResourceId),
                            contentDescription = "",
                            modifier = modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(iconColor)
                        )
                    }
                }

                is TableItem.Number -> {
                    // Number and Round cells render identically as plain text in a centered 32dp
                    // box.
                    Box(
                        modifier = Modifier.height(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        SebangText(text = tableItem.value.toString())
                    }
                }

                is TableItem.Round -> {
                    Box(
                        modifier = Modifier.height(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        SebangText(text = tableItem.value.toString())
                    }
                }
            }

            // Comparing with lastIndex skips the trailing divider, so the card's bottom edge is
            // not doubled by a line.
            if (index != list.lastIndex) {
                HorizontalDivider()
            }
        }
    }
}

@Composable
fun OnBoardingPageOne(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppbar(stringResource(R.string.how_to_play))

        Spacer(modifier = Modifier.height(24.dp))

        LazyColumn {
            // The whole step content is passed as a single lazy item, so it is composed as one
            // block rather than item by item.
            item(content = OnBoardingPageOneItems.howToPlaySteps)
        }
    }
}
