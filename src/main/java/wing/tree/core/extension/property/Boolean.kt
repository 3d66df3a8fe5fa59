/*
 * Boolean negation as properties, where toggled simply delegates to not.
 */
package wing.tree.core.extension.property

val Boolean.toggled: Boolean get() = not

val Boolean.not: Boolean get() = !this
