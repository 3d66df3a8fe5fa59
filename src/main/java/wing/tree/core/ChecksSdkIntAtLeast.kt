/*
 * Boolean function objects for SDK checks; Tiramisu reports whether the device runs API level
 * Tiramisu or newer.
 */
package wing.tree.core

import android.os.Build

import wing.tree.core.extension.greaterThanOrEqualTo

sealed interface ChecksSdkIntAtLeast : () -> Boolean {
	data object Tiramisu : ChecksSdkIntAtLeast {
		override fun invoke() = Build.VERSION.SDK_INT.greaterThanOrEqualTo(Build.VERSION_CODES.TIRAMISU)
	}
}
