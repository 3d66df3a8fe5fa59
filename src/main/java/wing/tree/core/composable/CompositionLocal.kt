/*
 * Declares three static composition locals with no usable default, so each must be provided higher
 * in the tree; reading one without a provider throws IllegalStateException.
 */
package wing.tree.core.composable

import android.app.Activity
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The thrown message is the missing type's KClass.
 */
val LocalActivity: ProvidableCompositionLocal<Activity> =
    staticCompositionLocalOf { error(Activity::class) }

val LocalWindowSizeClass: ProvidableCompositionLocal<WindowSizeClass> =
    staticCompositionLocalOf { error(WindowSizeClass::class) }

val LocalWindowWidthSizeClass: ProvidableCompositionLocal<WindowWidthSizeClass> =
    staticCompositionLocalOf { error(WindowWidthSizeClass::class) }
