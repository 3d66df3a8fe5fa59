package com.selrador.tree.n.back.training.presentation.main.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.extension.function.bounceVertically
import com.selrador.tree.n.back.training.presentation.extension.function.shimmer
import com.selrador.tree.n.back.training.presentation.main.composable.NewbieCard
import com.selrador.tree.n.back.training.presentation.ui.compose.SebangNumberText
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import wing.tree.core.extension.one

/**
 * Each pair is a button label (first) and the action run when it is clicked (second).
 */
@Composable
private fun HorizontalButtonGroup(
    modifier: Modifier = Modifier,
    vararg pairs: Pair<String, () -> Unit>
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // Every button gets weight(1f), so the buttons split the row width equally whatever their
        // label length, in the order the pairs are passed. With no pairs the row is empty.
        pairs.forEach { pair ->
            FilledTonalButton(
                onClick = {
                    pair.second()
                },
                modifier = Modifier.weight(1f)
            ) {
                SebangText(
                    text = pair.first,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
private fun NBackButtonGroup(
    n: Int,
    onNumberClick: (Int) -> Unit,
    newbie: Boolean,
    onNewbieClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters. The padding comes after verticalScroll, so it belongs to the
    // scrolled content and scrolls with it instead of staying fixed at the edges.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .bounceVertically(4.dp)
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 20.dp, vertical = 16.dp
            )
    ) {
        NewbieCard(
            onNumberClick = onNumberClick,
            newbie = newbie,
            onNewbieClick = onNewbieClick,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
        )

        Spacer(Modifier.height(16.dp))

        // Clicking this card starts at the current n. NewbieCard is handed the same onNumberClick
        // callback.
        ElevatedCard(
            onClick = {
                onNumberClick(n)
            },
            shape = FloatingActionButtonDefaults.shape,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
        ) {
            val primaryContainer = MaterialTheme.colorScheme.primaryContainer
            val onPrimaryContainer = MaterialTheme.colorScheme.onPrimaryContainer

            // The same primaryContainer and onPrimaryContainer pair is used for the background and
            // both texts, so the label keeps theme contrast against its container.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxSize()
                    .shimmer()
                    .background(primaryContainer)
            ) {
                // The number and the text are laid out side by side. For n = 2 the row reads "2"
                // followed by "-Back  <start>!".
                SebangNumberText(
                    number = n,
                    suffix = Int.one,
                    color = onPrimaryContainer,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )

                SebangText(
                    text = "-Back  ${stringResource(R.string.start)}!",
                    color = onPrimaryContainer,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
