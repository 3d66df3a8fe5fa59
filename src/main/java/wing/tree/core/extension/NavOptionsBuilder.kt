/*
 * Enum-keyed popUpTo that passes the constant's name as the route.
 */
package wing.tree.core.extension

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

internal fun NavOptionsBuilder.popupTo(route: Enum<*>, popUpToBuilder: PopUpToBuilder.() -> Unit) {
    popUpTo(route.name, popUpToBuilder)
}
