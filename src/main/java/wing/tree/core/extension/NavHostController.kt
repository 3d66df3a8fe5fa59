/*
 * Navigates to, and pops back to, enum-keyed destinations by turning each constant into the string
 * route the controller expects.
 */
package wing.tree.core.extension

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator

internal fun NavHostController.navigate(route: Enum<*>, builder: NavOptionsBuilder.() -> Unit) {
    navigate(route.name, builder)
}

internal fun NavHostController.navigate(
    route: Enum<*>,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    navigate(route.name, navOptions, navigatorExtras)
}

/**
 * Returns the controller's result, which is true only when at least one destination was popped.
 */
internal fun NavHostController.popBackStack(
    route: Enum<*>,
    inclusive: Boolean,
    saveState: Boolean = false
) = popBackStack(route.toString(), inclusive, saveState)
