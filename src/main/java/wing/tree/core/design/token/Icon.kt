package wing.tree.core.design.token

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Set of default/fallback values for icon style.
 */
object Icon {
    /**
     * Set of default/fallback values for icon size.
     */
    data object Size {
        /**
         * Extra-small size.
         */
        val extraSmall: Dp = 18f.dp

        /**
         * Small size.
         */
        val small: Dp = 20f.dp

        /**
         * Baseline size.
         */
        val baseline: Dp = 24f.dp

        /**
         * Medium size.
         */
        val medium: Dp = baseline

        /**
         * Standard size.
         */
        val standard: Dp = medium

        /**
         * Large size.
         */
        val large: Dp = 40f.dp

        /**
         * Extra-large size.
         */
        val extraLarge: Dp = 48f.dp
    }

    /**
     *
     * Data class of icon style.
     *
     * @property tint Color.
     * @property shadow [Shadow].
     */
    data class Style(
        val tint: Color = Color.Unspecified,
        val shadow: Shadow = Shadow()
    )
}
