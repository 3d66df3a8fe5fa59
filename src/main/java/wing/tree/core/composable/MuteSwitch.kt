/*
 * Draws a mute toggle as an icon button that stacks the volume-up and volume-off icons and reveals
 * them with a sliding clip. The caller owns the checked state: a click only reports
 * checked.toggled through onCheckedChange, and the new value must come back in as checked. An
 * animated fraction springs between Float.zero and Float.one. Each icon's clip shape reads that
 * fraction to split the width between the two icons.
 */
package wing.tree.core.composable

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.VolumeOff
import androidx.compose.material.icons.automirrored.rounded.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import wing.tree.core.enum_.Switch
import wing.tree.core.extension.empty
import wing.tree.core.extension.one
import wing.tree.core.extension.zero
import wing.tree.core.extension.property.toggled

@Composable
fun MuteSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // Keyed on checked and onCheckedChange, so a new click lambda is built only when one of them
    // changes, and a click never reports a stale state.
    val onClick = remember(
        checked,
        onCheckedChange,
    ) {
        {
            onCheckedChange(checked.toggled)
        }
    }

    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // fraction is a delegated state that is read inside each shape's createOutline, not copied
        // at this point, so outlines use its value at the time they are computed.
        val fraction by animateFloatAsState(
            targetValue = if (checked) Float.one else Float.zero,
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow,
            ),
            label = String.empty,
        )

        // The when expressions below must be exhaustive over Switch, and each returned entry draws
        // one stacked Icon.
        Switch.rememberEntries().forEach { switch ->
            val imageVector = when (switch) {
                Switch.CHECKED -> Icons.AutoMirrored.Rounded.VolumeUp
                Switch.UNCHECKED -> Icons.AutoMirrored.Rounded.VolumeOff
            }

            // Both icons are stacked; each is clipped to its share of the width given by fraction.
            val graphicsLayer: GraphicsLayerScope.() -> Unit = {
                clip = true

                shape = when (switch) {
                    // Keeps the left strip from 0 to width * fraction, so the volume-up icon
                    // widens from the left as fraction rises.
                    Switch.CHECKED -> object : Shape {
                        override fun createOutline(
                            size: Size,
                            layoutDirection: LayoutDirection,
                            density: Density,
                        ): Outline {
                            return Outline.Rectangle(
                                Rect(
                                    left = 0f,
                                    top = 0f,
                                    right = size.width * fraction,
                                    bottom = size.height,
                                ),
                            )
                        }
                    }
                    // Keeps the complement, from width * fraction to the right edge. The two
                    // strips tile the width with no overlap: at fraction 0.25 on a 48-pixel icon,
                    // volume-up shows 0 to 12 and volume-off shows 12 to 48.
                    Switch.UNCHECKED -> object : Shape {
                        override fun createOutline(
                            size: Size,
                            layoutDirection: LayoutDirection,
                            density: Density,
                        ): Outline {
                            return Outline.Rectangle(
                                Rect(
                                    left = size.width * fraction,
                                    top = 0f,
                                    right = size.width,
                                    bottom = size.height,
                                ),
                            )
                        }
                    }
                }
            }

            // contentDescription is null, so no spoken label comes from the icons, and tint colors
            // both icons alike.
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.graphicsLayer(
                    block = graphicsLayer,
                ),
                tint = tint,
            )
        }
    }
}
