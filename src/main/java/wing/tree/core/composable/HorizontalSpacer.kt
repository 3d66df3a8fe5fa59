/*
 * Emits an empty Spacer with a fixed width, used as a horizontal gap.
 */
package wing.tree.core.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HorizontalSpacer(
    width: Dp,
) {
    Spacer(
        modifier = Modifier.width(width),
    )
}
