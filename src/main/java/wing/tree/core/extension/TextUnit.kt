/*
 * Unit-preserving arithmetic: ++ turns 12.sp into 13.sp, and scale multiplies.
 */
package wing.tree.core.extension

import androidx.compose.ui.unit.TextUnit

operator fun TextUnit.inc() = TextUnit(value + 1, type)

fun TextUnit.scale(scale: Float) = TextUnit(value * scale, type)
