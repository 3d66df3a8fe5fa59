/*
 * Maps a window width size class to horizontal screen padding taken from the design tokens.
 */
package wing.tree.core.extension

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import wing.tree.core.design.token.Padding

val WindowWidthSizeClass.paddingValues
    get() = when {
        this == WindowWidthSizeClass.Compact -> PaddingValues(horizontal = Padding.Medium.medium)
        this == WindowWidthSizeClass.Medium -> PaddingValues(horizontal = Padding.Expanded.medium)
        this == WindowWidthSizeClass.Expanded -> PaddingValues(horizontal = Padding.Expanded.medium)
        else -> PaddingValues(horizontal = Padding.Medium.medium)
    }
