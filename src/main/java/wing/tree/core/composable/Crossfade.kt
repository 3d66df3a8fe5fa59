/*
 * Wraps the transition-based Crossfade so callers pass a plain target state, and keys content by
 * the value's class by default.
 */
package wing.tree.core.composable

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import wing.tree.core.extension.contentKey
import wing.tree.core.extension.empty

/**
 * With the default contentKey, a null state gets a null key and any other value is keyed by its
 * class's contentKey, so the key comes from the value's class rather than the value itself.
 */
@Composable
fun <T> Crossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (T) -> Any? = { it?.let { value -> value::class.contentKey } },
    content: @Composable (T) -> Unit,
) {
    // The transition gets an empty label and follows targetState across recompositions.
    updateTransition(targetState, String.empty).Crossfade(
        modifier = modifier,
        animationSpec = animationSpec,
        contentKey = contentKey,
        content = content,
    )
}
