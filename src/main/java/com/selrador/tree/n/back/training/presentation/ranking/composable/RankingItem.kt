/*
 * Builds the card from the rank argument and the Ranking fields alone, and holds no state. The
 * country and time strings are derived before layout. They are then placed in three parts: a
 * fixed-width rank, a weighted details column and the time at the end.
 */
package com.selrador.tree.n.back.training.presentation.ranking.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrador.tree.n.back.training.domain.model.Ranking
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

import java.util.Locale

import wing.tree.core.design.token.Padding

/**
 * One ranking row: its rank, name and country, then n, rounds, speed and time.
 */
@Composable
fun RankingItem(
    rank: Int,
    item: Ranking,
    modifier: Modifier = Modifier
) {
    // The country is stored as a code, shown by its name in the device's language.
    val country = Locale("", item.country).displayCountry
    // elapsedTime is in milliseconds, shown as seconds with two decimals.
    val time = String.format(Locale.getDefault(), "%.2fs", item.elapsedTime / 1_000.0)

    ElevatedCard(modifier = modifier) {
        // Padding.Medium.medium both insets the card content and spaces the three parts.
        Row(
            modifier = Modifier.padding(Padding.Medium.medium),
            horizontalArrangement = Arrangement.spacedBy(Padding.Medium.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 40 dp width, centred, keeps the name column aligned across rows whether rank
            // has one digit or three.
            SebangText(
                modifier = Modifier.width(40.dp),
                text = "$rank",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            // weight(1f) gives the details column all the width left after the rank and the time,
            // so the time stays at the end.
            Column(modifier = Modifier.weight(1f)) {
                SebangText(
                    text = item.name,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                SebangText(
                    text = country,
                    color = ApplicationColor.gray,
                    fontSize = 14.sp
                )

                // Joins the settings with middle dots. For n 2, 20 rounds and speed 3 it reads N 2
                // · <rounds label> 20 · <speed label> 3, with both labels taken from string
                // resources.
                SebangText(
                    text = "N ${item.n} · ${stringResource(R.string.rounds)} ${item.rounds} · " +
                        "${stringResource(R.string.speed)} ${item.speed}",
                    fontSize = 14.sp
                )
            }

            // An elapsedTime of 12340 shows as 12.34s, or 12,34s in locales that use a decimal
            // comma.
            SebangText(
                text = time,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
