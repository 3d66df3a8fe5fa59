/*
 * Empty callbacks: a function ignoring its argument, and an empty composable.
 */
package wing.tree.core.composable

import androidx.compose.runtime.Composable

fun noOperations(value: Any? = null) {}

val noOperations: @Composable () -> Unit
    get() = {}
