/*
 * Defines a two-state enum and a Compose helper that caches its entries across recompositions with
 * remember.
 */
package wing.tree.core.enum_

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.enums.EnumEntries

enum class Switch {
    CHECKED,
    UNCHECKED,
    ;

    companion object {

        @Composable
        fun rememberEntries(): EnumEntries<Switch> =
            remember { Switch.entries }
    }
}
