/*
 * Adds String companion values for a dot and for the shared UNDERSCORE constant.
 */
package wing.tree.core.extension.property

import wing.tree.core.constant.UNDERSCORE

val String.Companion.dot: String get() = "."

val String.Companion.underScore: String get() = UNDERSCORE
