/*
 * Compose modifier extensions for visual effects: a looping vertical bounce, an angled linear
 * gradient, a fade and slide tied to list scrolling, faded top and bottom edges over scrolled
 * content, a blurred offset shadow rectangle, and a shimmer with a custom theme. The private
 * fading-edge helpers are called only from verticalFadingEdge, after the content is drawn, and
 * erase the content with DstIn masks. shimmerTheme builds the theme that shimmer passes to
 * rememberShimmer.
 */
package wing.tree.core.extension

import android.graphics.BlurMaskFilter
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import wing.tree.core.constant.RIGHT_ANGLE
import wing.tree.core.extension.property.isNotZero
import wing.tree.core.extension.property.large
import wing.tree.core.extension.property.zero
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

private fun shimmerTheme(
	blendMode: BlendMode,
	shaderColors: PersistentList<Color>
): ShimmerTheme {
	// Each cycle waits the delay, runs one linear sweep, then restarts. An empty color list falls
	// back to the library's default shader colors.
	return defaultShimmerTheme.copy(
		animationSpec = infiniteRepeatable(
			animation = tween(
				durationMillis = Int.oneSecondInMilliseconds,
				delayMillis = Int.oneSecondInMilliseconds,
				easing = LinearEasing,
			),
			repeatMode = RepeatMode.Restart
		),
		blendMode = blendMode,
		shaderColors = shaderColors.ifEmpty { defaultShimmerTheme.shaderColors }
	)
}

private fun ContentDrawScope.drawBottomFadingEdge(
    scrollState: ScrollState,
    length: Dp
) {
	// The math treats the drawing area as the full content height, so this is the viewport's
	// bottom in content coordinates. For example, with height 3000, maxValue 2000 and value 500,
	// bottom is 1500.
	val bottom = size.height - scrollState.maxValue + scrollState.value
	// The edge is never longer than the distance still left to scroll, so it shrinks to zero at
	// the end of the content.
	val length = min(length.toPx(), (scrollState.maxValue - scrollState.value).float)
	val start = bottom - length

	 // When scrolled to the end the length is zero and nothing is masked.
	 if (length.isNotZero) {
		// With DstIn, content is kept where the brush is opaque (black) and erased where it is
		// transparent, so the content fades out toward the bottom edge.
		drawRect(
			brush = Brush.verticalGradient(
				colors = listOf(Color.Black, Color.Transparent),
				startY = start,
				endY = bottom
			),
			blendMode = BlendMode.DstIn
		)
	}
}

private fun ContentDrawScope.drawTopFadingEdge(
	scrollState: ScrollState,
	length: Dp
) {
	val top = scrollState.value.toFloat()
	// When the scroll value is 0 the length is 0, so the top edge does not fade.
	val length = min(length.toPx(), top)
	val end = top + length

	drawRect(
		brush = Brush.verticalGradient(
			colors = listOf(Color.Transparent, Color.Black),
			startY = top,
			endY = end
		),
		blendMode = BlendMode.DstIn
	)
}

fun Modifier.bounceVertically(
    targetValue: Dp,
    animation: DurationBasedAnimationSpec<Float> = tween(
        durationMillis = Int.seven.hundreds,
        delayMillis = Int.seven.hundreds,
        easing = FastOutLinearInEasing,
    )
) = composed {
	// composed is needed so that LocalDensity can turn the Dp into pixels before the Float
	// overload runs.
	bounceVertically(
		targetValue = LocalDensity.current.run { targetValue.toPx() },
		animation = animation
	)
}

fun Modifier.bounceVertically(
    targetValue: Float,
    animation: DurationBasedAnimationSpec<Float> = tween(
        durationMillis = Int.seven.hundreds,
        delayMillis = Int.seven.hundreds,
        easing = FastOutLinearInEasing,
    )
) = composed {
    val infiniteTransition = rememberInfiniteTransition(label = String.empty)

    // With Reverse repeat the value goes from zero to targetValue and back, which moves the
    // element down and up, or up and down for a negative target.
    val translation by infiniteTransition.animateFloat(
        initialValue = Float.zero, targetValue = targetValue,
        animationSpec = infiniteRepeatable(animation = animation, repeatMode = RepeatMode.Reverse),
        label = String.empty
    )

    // The translation is read inside the layer block, so each frame updates only the layer,
    // without recomposition.
    then(this).graphicsLayer {
        translationY = translation
    }
}

fun Modifier.gradient(
	colors: List<Color>,
	angle: Float = RIGHT_ANGLE.half
) = this then Modifier.drawBehind {
	val width = size.width
	val height = size.height
	val angleInRadians = angle.radians
	// This is the unit direction of the angle.
	val (x, y) = cos(angleInRadians).float to sin(angleInRadians).float

	// This is half the diagonal, so center plus the direction times this length reaches a corner
	// distance from the center.
	val length = sqrt(width.square + height.square).half
	val shaderOffset = center + Offset(x.times(length), y.times(length))
	// x is clamped to the width. y is clamped and then flipped, so a positive sine points up on
	// screen. For example, in a 200 by 100 box with direction (1, 0), the offset (211.8, 50)
	// becomes (200, 50).
	val shaderOffsetClamped = Offset(
		min(shaderOffset.x.coerceAtLeast(Float.zero), width), height - min(shaderOffset.y.coerceAtLeast(Float.zero), height)
	)

	drawRect(
		brush = Brush.linearGradient(
			colors,
			start = Offset(width, height) - shaderOffsetClamped,
			end = shaderOffsetClamped,
		),
		size = size
	)
}

fun Modifier.parallaxEffect(
	lazyListState: LazyListState
) = composed {
	val alpha by remember {
		// derivedStateOf recomputes only when the list state it reads changes.
		derivedStateOf {
			val layoutInfo = lazyListState.layoutInfo
			val visibleItems = layoutInfo.visibleItemsInfo

			when {
				visibleItems.isEmpty() -> Float.fullyOpaque

				lazyListState.firstVisibleItemIndex.isFirstIndex -> {
					val firstVisibleItemSize = visibleItems.first().size
					val scrolledBy = lazyListState.firstVisibleItemScrollOffset

					// For example, a 400 px first item scrolled by 100 px gives 0.25, which then
					// goes through complement.
					scrolledBy / firstVisibleItemSize.float
				}
				else -> Float.fullyOpaque
			}.complement
		}
	}

	val translation by remember {
		derivedStateOf {
			val layoutInfo = lazyListState.layoutInfo
			val visibleItems = layoutInfo.visibleItemsInfo

			when {
				visibleItems.isEmpty() -> Float.zero

				lazyListState.firstVisibleItemIndex.isFirstIndex -> {
					// The content moves by only part of the scroll distance, which gives the
					// parallax lag.
					lazyListState.firstVisibleItemScrollOffset.halfAsFloat
				}
				else -> Float.zero
			}
		}
	}

	// Alpha and translation are read inside the layer block, so scrolling only updates the layer.
	graphicsLayer { this.alpha = alpha; this.translationY = translation }
}

fun Modifier.verticalFadingEdge(
	scrollState: ScrollState,
	length: Dp = Dp.large
) = then(
	Modifier
		/**
		 * Offscreen drawing is needed to make the [drawWithContent] work in the correct order
		 * otherwise, all children in the [Column] that is parent of this [Modifier]
		 * will come above the background which in this case is the top bar edge
		 *
		 * Must be applied before [drawWithContent] always, or it does not work
		 */
		.graphicsLayer { alpha = Float.fullyOpaque - Float.onePercent }
		/**
		 * We first draw the children of the scrollable column
		 * and then draw the top fading edge and after that the bottom fading edge
		 */
		.drawWithContent {
			drawContent()
			drawTopFadingEdge(scrollState, length)
			drawBottomFadingEdge(scrollState, length)
		}
)

fun Modifier.shadow(
	color: Color = Color.Black,
	offset: DpOffset = DpOffset.Zero,
	blurRadius: Dp = Dp.zero,
	style: BlurMaskFilter.Blur = BlurMaskFilter.Blur.NORMAL
) = then(Modifier.drawBehind {
	// The framework Paint is used because BlurMaskFilter is set through it.
	drawIntoCanvas { canvas ->
		val paint = Paint()
		paint.asFrameworkPaint().apply {
			// With a zero radius no mask filter is set, so the rectangle is drawn sharp.
			if (blurRadius.isNotZero) {
				maskFilter = BlurMaskFilter(blurRadius.toPx(), style)
			}
			this.color = color.toArgb()
		}

		val offsetX = offset.x.toPx()
		val offsetY = offset.y.toPx()

		// The rectangle is the element's size shifted by the offset. drawBehind puts it under the
		// content.
		canvas.drawRect(
			left = offsetX,
			top = offsetY,
			right = offsetX + size.width,
			bottom = offsetY + size.height,
			paint = paint
		)
	}
})

fun Modifier.shimmer(
	blendMode: BlendMode = BlendMode.DstIn,
	shaderColors: PersistentList<Color> = persistentListOf()
) = composed {
	// ShimmerBounds.View sizes the shimmer to this element.
	shimmer(
		rememberShimmer(
			shimmerBounds = ShimmerBounds.View,
			theme = shimmerTheme(blendMode, shaderColors)
		)
	)
}
