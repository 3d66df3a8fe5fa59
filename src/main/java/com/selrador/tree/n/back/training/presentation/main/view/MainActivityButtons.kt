/*
 * Builds a composable section of the main screen: a launcher icon, enlarged and bouncing, above a
 * horizontal group of two labelled buttons that open the onboarding and ranking screens.
 * MainActivityButtons keeps the activity it draws for. It uses that activity to read label strings
 * and to start the target screens, so it must be invoked during composition while the activity is
 * alive.
 */
package com.selrador.tree.n.back.training.presentation.main.view

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.extension.function.bounceVertically
import com.selrador.tree.n.back.training.presentation.ranking.view.RankingActivity
import com.selrador.tree.n.back.training.presentation.view.onboarding.OnBoardingActivity
import wing.tree.core.extension.one
import wing.tree.core.extension.property.extraSmall
import wing.tree.core.extension.quarter

internal class MainActivityButtons(private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        // Each button is a label-to-action pair. remember, keyed on the activity, keeps the same
        // click lambda across recompositions and makes a new one only when the activity changes.
        val howToPlay = activity.getString(R.string.how_to_play) to remember(activity) {
            {
                activity.startActivity(
                    Intent(activity, OnBoardingActivity::class.java)
                )
            }
        }

        val ranking = activity.getString(R.string.ranking) to remember(activity) {
            {
                activity.startActivity(
                    Intent(activity, RankingActivity::class.java)
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .size(88.dp)
                    .graphicsLayer {
                        // Shifts the icon down by Dp.extraSmall in pixels and scales it by
                        // Float.one + Float.quarter. Graphics-layer changes leave the 88 dp layout
                        // size untouched, so the drawn icon can spill past its bounds.
                        translationY = Dp.extraSmall.toPx()
                        scaleX = Float.one + Float.quarter
                        // Reuses scaleX so both axes scale equally and the icon keeps its
                        // proportions.
                        scaleY = scaleX
                    }
                    .bounceVertically(targetValue = Dp.extraSmall),
                painter = painterResource(
                    R.drawable.ic_launcher
                ),
                contentDescription = null
            )

            // The pairs are passed in this order: how-to-play first, then ranking.
            HorizontalButtonGroup(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                pairs = arrayOf(
                    howToPlay,
                    ranking
                ),
            )
        }
    }
}
