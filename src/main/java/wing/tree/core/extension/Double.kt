/*
 * Adds a property shorthand for converting a Double to Float, which may lose precision.
 */
package wing.tree.core.extension

val Double.float: Float
    get() = toFloat()
