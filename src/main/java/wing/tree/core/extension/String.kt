/*
 * Small string helpers, e.g. wrapInCurlyBraces turns "id" into "{id}".
 */
package wing.tree.core.extension

val String.Companion.empty: String
    get() = ""

fun String.wrapInCurlyBraces(): String = "{$this}"

fun String.wrapInSpaces(): String = " $this "
