/*
 * Lets an AtomicReference be read by calling it like a function.
 */
package wing.tree.core.extension

import java.util.concurrent.atomic.AtomicReference

operator fun <T> AtomicReference<T>.invoke(): T = get()
