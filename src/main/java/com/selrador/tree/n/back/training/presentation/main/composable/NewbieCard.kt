/*
 * Draws a full-width clickable card with a Balloon tooltip anchored to it, shown or hidden
 * according to the caller's tooltip flag. The tooltip's look and dismiss behaviour come from a
 * builder block remembered per theme color and dismiss callback, which becomes the Balloon
 * builder. The Balloon composable hands its window to the card content, which drives showing and
 * hiding. Closing the balloon by touch or click reports back through onTooltipDismiss, so the
 * caller can clear its flag.
 */
package com.selrador.tree.n.back.training.presentation.main.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.selrador.tree.n.back.training.presentation.R

/**
 * The caller owns the tooltip state, and true shows it while false dismisses it. Beyond the
 * remembered lambdas, this function keeps no state of its own.
 */
@Composable
fun NewbieCard(
    onClick: (Int) -> Unit,
    tooltip: Boolean,
    onTooltipDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val containerColor = MaterialTheme.colorScheme.primary.toArgb()

    // Keyed on the color and the dismiss callback, so a theme change or a new callback produces a
    // new block and a rebuilt builder. Otherwise the same lambda is reused across recompositions.
    val builderBlock = remember<Balloon.Builder.() -> Unit>(containerColor, onTooltipDismiss) {
        {
            width = BalloonSizeSpec.WRAP
            height = BalloonSizeSpec.WRAP
            setPadding(16)
            setMarginHorizontal(16)
            setIsVisibleArrow(true)
            backgroundColor = containerColor
            cornerRadius = 12F
            balloonAnimation = BalloonAnimation.FADE
            setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
            // Runs when the balloon closes, for example through the outside touch or click enabled
            // below.
            setOnBalloonDismissListener(onTooltipDismiss)
            dismissWhenTouchOutside = true
            dismissWhenClicked = true
        }
    }

    val balloonBuilder = rememberBalloonBuilder(block = builderBlock)

    Balloon(
        builder = balloonBuilder,
        modifier = modifier,
        balloonContent = {
            Text(
                text = stringResource(R.string.main_newbie_tooltip)
            )
        },
        content = { balloonWindow ->
            // Shows or hides the tooltip whenever the flag changes.
            LaunchedEffect(tooltip) {
                // showAlignTop places the balloon above the card.
                if (tooltip) {
                    balloonWindow.showAlignTop()
                } else {
                    balloonWindow.dismiss()
                }
            }

            val onCardClick = remember(onClick) {
                {
                    // The card always passes 0 as the argument.
                    onClick(0)
                }
            }

            ElevatedCard(
                onClick = onCardClick,
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth(),
                shape = FloatingActionButtonDefaults.shape
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.main_newbie)
                    )
                }
            }
        }
    )
}
