package wing.tree.core.design.token

import androidx.compose.ui.unit.Dp
import wing.tree.core.extension.property.extraSmall
import wing.tree.core.extension.property.half
import wing.tree.core.extension.property.medium
import wing.tree.core.extension.property.quadruple
import wing.tree.core.extension.property.small
import wing.tree.core.extension.property.triple
import wing.tree.core.extension.property.twice

/**
 * Provides a default/fallback value for padding of components.
 *
 * @param dp padding value specified in [Dp].
 *
 * @property small small.
 * @property medium medium equals to two times [small].
 * @property large large equals to three times [small].
 *
 * @see [Medium]
 * @see [Compact]
 * @see [Expanded]
 */
sealed class Padding(protected val dp: Dp) {
    /**
     * Each size is computed from dp once; overriding small leaves medium and large unchanged.
     */
    open val small = dp
    open val medium = dp.twice
    open val large = dp.triple

    operator fun invoke() = small

    /**
     * As the companion, Medium's members are reachable as Padding.small, Padding.extraSmall and so
     * on.
     */
    companion object Medium: Padding(Dp.small) {
        val extraSmall = dp.half
        val extraLarge = dp.quadruple
    }

    /**
     * Compact defines no extraSmall or extraLarge.
     */
    object Compact: Padding(Dp.extraSmall)

    object Expanded: Padding(Dp.medium) {
        val extraSmall = dp.half
        val extraLarge = dp.quadruple
    }
}
