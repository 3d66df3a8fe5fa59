/*
 * Wraps the navigation library's NavHost so destinations are named by enum constants and screens
 * fade in and out by default. The start destination and optional route become strings through
 * Enum.name, so destinations added in builder must use the same names. The graph is built once and
 * remembered, then handed to the library overload together with the transitions. Pop transitions
 * default to the forward enter and exit transitions unless overridden.
 */
package wing.tree.core.composable

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import wing.tree.core.extension.hundreds
import wing.tree.core.extension.seven

/**
 * Shared by both default fades so entering and leaving screens animate over the same duration; it
 * is typed Float because fadeIn and fadeOut take a Float spec.
 */
private val animationSpec = tween<Float>(durationMillis = Int.seven.hundreds)

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: Enum<*>,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    route: Enum<*>? = null,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        fadeIn(
            animationSpec = animationSpec
        )
    },
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        fadeOut(
            animationSpec = animationSpec
        )
    },
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        enterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        exitTransition,
    builder: NavGraphBuilder.() -> Unit,
) {
    // The graph is rebuilt only when the route name, start name or builder lambda identity
    // changes, so a caller passing a fresh lambda on every recomposition rebuilds the graph each
    // time.
    val graph = remember(route?.name, startDestination.name, builder, ) {
        // Taking the provider from navController lets each destination in the graph find the
        // navigator registered on that same controller.
        NavGraphBuilder(
            provider = navController.navigatorProvider,
            startDestination = startDestination.name,
            route = route?.name,
        ).apply(builder).build()
    }

    NavHost(
        navController = navController,
        graph = graph,
        modifier = modifier,
        contentAlignment = contentAlignment,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    )
}
