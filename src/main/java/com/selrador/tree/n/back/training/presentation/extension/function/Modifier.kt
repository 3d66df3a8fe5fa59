/*
 * Provides extensions for an endless vertical bounce and a shimmer effect. The Dp overload
 * converts its distance to pixels and delegates to the Float overload. That overload animates an
 * infinite transition and applies its value as a layer translation.
 */
package com.selrador.tree.n.back.training.presentation.extension.function

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.selrador.tree.n.back.training.presentation.constant.shimmerTheme
import wing.tree.core.extension.empty
import wing.tree.core.extension.zero

fun Modifier.bounceVertically(
    targetValue: Dp,
    animation: DurationBasedAnimationSpec<Float> = tween(durationMillis = 700, easing = FastOutLinearInEasing)
): Modifier = composed {
    // Density is read where the modifier is applied, so for example 8.dp at density 2 becomes 16f.
    val density = LocalDensity.current

    bounceVertically(
        targetValue = density.run { targetValue.toPx() },
        animation = animation
    )
}

fun Modifier.bounceVertically(
    targetValue: Float,
    animation: DurationBasedAnimationSpec<Float> = tween(durationMillis = 700, easing = FastOutLinearInEasing)
): Modifier = composed {
    // Reverse repeat mode runs the offset from 0 to targetValue and back, so one full bounce takes
    // 1400 ms with the default 700 ms tween.
    val floatState = rememberInfiniteTransition(label = String.empty).animateFloat(
        initialValue = Float.zero,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(
            animation = animation,
            repeatMode = RepeatMode.Reverse
        ),
        label = String.empty
    )

    // Setting the translation in the graphics layer moves the drawing without changing layout or
    // neighbours.
    graphicsLayer {
        translationY = floatState.value
    }
}

/**
 * ShimmerBounds.View ties the shimmer to this element's bounds, and the blend mode is passed to
 * shimmerTheme.
 */
fun Modifier.shimmer(blendMode: BlendMode = BlendMode.DstOut): Modifier = composed {
    shimmer(
        rememberShimmer(
            shimmerBounds = ShimmerBounds.View,
            theme = shimmerTheme(
                blendMode = blendMode
            )
        )
    )
}
