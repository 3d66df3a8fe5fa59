/*
 * Draws a horizontal row of the round's numbers as an n-back training aid, showing numbers up to
 * the current round and hiding the rest. roundState and visibleState are read during composition
 * and inside the scroll effect, so the same round value drives both which cells appear and how far
 * the row scrolls. The current number and the one n places back are coloured green when they match
 * and red when they differ. The list is scrolled step by step so that the slot after the current
 * round stays on screen.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import kotlinx.coroutines.flow.collectLatest

/**
 * Composable content with a ColumnScope receiver. It reads roundState and visibleState
 * during composition, so a change to either recomposes it.
 */
internal class NewbieHelperCardContent(
    private val roundState: MutableIntState,
    private val numbers: List<Int>,
    private val visibleState: State<Boolean>,
    private val n: Int
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Density converts the 32.dp step into pixels, because animateScrollBy takes its distance
        // in pixels.
        val density = LocalDensity.current
        val lazyListState = rememberLazyListState()
        val round = roundState.intValue

        // Keying on round restarts the effect for each new round, and collectLatest drops older
        // layout updates so that only the newest layout is checked.
        LaunchedEffect(lazyListState, round) {
            snapshotFlow { lazyListState.layoutInfo }
                .collectLatest { layoutInfo ->
                    layoutInfo.visibleItemsInfo.lastOrNull()?.let { lastVisibleItem ->
                        if (lastVisibleItem.index < roundState.intValue + 1) {
                            lazyListState.animateScrollBy(
                                value = density.run { 32.dp.toPx() },
                                animationSpec = tween(
                                    durationMillis = 100,
                                    easing = LinearEasing
                                )
                            )
                        }
                    }
                }
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(
                count = numbers.size
            ) { index ->
                val number = numbers[index]

                // Cells for earlier rounds always show their number, while the current cell shows
                // it only while visibleState is true.
                if (index < roundState.intValue || (roundState.intValue == index && visibleState.value)) {
                    // Marks the current number and the one n places back as matching (green) or not (red)
                    val color = if (roundState.intValue >= n) {
                        if (index == roundState.intValue) {
                            // With n = 2 and round 4, this compares numbers[2] with numbers[4].
                            if (numbers.getOrNull(index - n) == numbers[index]) {
                                ApplicationColor.green
                            } else {
                                ApplicationColor.red
                            }
                        } else if (index == roundState.intValue - n) {
                            // The earlier cell of the pair is coloured only while the current
                            // number is visible, so the pair lights up together.
                            if (visibleState.value) {
                                if (numbers[index] == numbers.getOrNull(index + n)) {
                                    ApplicationColor.green
                                } else {
                                    ApplicationColor.red
                                }
                            } else {
                                Color.Unspecified
                            }
                        } else {
                            Color.Unspecified
                        }
                    } else {
                        Color.Unspecified
                    }

                    SebangText(
                        text = number.toString(),
                        modifier = Modifier.width(24.dp),
                        color = color,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    // Hidden cells keep the same 24dp width as number cells, so item positions and
                    // the scroll step stay the same.
                    Spacer(modifier = Modifier.width(24.dp))
                }
            }
        }
    }
}
