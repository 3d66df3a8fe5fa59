/*
 * Builds a top app bar as a Surface with rounded bottom corners, whose shadow is clipped so it
 * shows only below the bar. Inside, a column stacks three things: a 48dp row with the navigation
 * button at the start and the caller's actions pushed to the end, then a bold 24sp title that can
 * shimmer, then padded caller content. One shape value is passed to both the Surface and
 * bottomShadow so the shadow outline follows the rounded corners.
 */
package com.selrador.tree.n.back.training.presentation.view.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.selrador.tree.n.back.training.presentation.extension.function.shimmer

import wing.tree.core.design.token.Padding
import wing.tree.core.extension.one

/**
 * With no arguments, the navigation slot shows a 32dp left arrow with no content description, and
 * its click handler does nothing.
 */
@Suppress("LongParameterList")
@Composable
fun TopAppbar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    },
    navigationOnClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(top = 32.dp),
    elevation: Dp = 0.dp,
    shimmer: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Only the bottom corners are rounded, so the top edge stays flush with whatever sits above
    // the bar.
    val shape = RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp)

    // The zIndex orders the bar among siblings in the same parent, so the downward shadow can draw
    // over content laid out below it.
    Surface(
        modifier = modifier
            .zIndex(Float.one)
            .bottomShadow(elevation = elevation, shape = shape),
        shape = shape,
        color = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = navigationOnClick,
                    content = navigationIcon
                )

                // Filling the space left after the IconButton and arranging to the End
                // right-aligns the actions.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }

            Spacer(modifier = Modifier.height(Padding.Expanded.small))

            // Only the title gets the shimmer modifier, not the whole bar.
            SebangText(
                text = title,
                modifier = if (shimmer) Modifier.shimmer() else Modifier,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )

            // contentPadding defaults to 32dp at the top, separating the content from the title.
            Box(modifier = Modifier.padding(contentPadding), content = { content() })
        }
    }
}

// Clips away everything above the top edge so the shadow only shows below.
fun Modifier.bottomShadow(
    elevation: Dp,
    shape: Shape
): Modifier = this
    .clip(
        GenericShape { size, _ ->
            lineTo(size.width, 0f)
            // Starting at the origin, the path runs along the top edge and then down to
            // Float.MAX_VALUE, so the clip keeps the component's width but has no practical bottom
            // limit.
            lineTo(size.width, Float.MAX_VALUE)
            // Returning to x = 0 closes the region, which cuts the shadow off above the bar and at
            // both sides.
            lineTo(0f, Float.MAX_VALUE)
        }
    )
    .shadow(elevation = elevation, shape = shape)
