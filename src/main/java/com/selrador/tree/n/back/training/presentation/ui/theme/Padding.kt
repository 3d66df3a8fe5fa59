/*
 * Shorthand Modifier extensions, each delegating to Compose's padding with named sides.
 */
package com.selrador.tree.n.back.training.presentation.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.horizontalPadding(value: Dp): Modifier = padding(horizontal = value)

/**
 * bottom defaults to top, so verticalPadding(8.dp) pads 8 dp above and below.
 */
fun Modifier.verticalPadding(top: Dp, bottom: Dp = top): Modifier = padding(top = top, bottom = bottom)

fun Modifier.paddingBottom(value: Dp): Modifier = padding(bottom = value)

fun Modifier.paddingStart(value: Dp): Modifier = padding(start = value)
