/*
 * Derives a string key for a class from its qualified name, else its simple name, else toString();
 * name and contentKey return the same value.
 */
package wing.tree.core.extension

import kotlin.reflect.KClass

val KClass<*>.key: String
    get() = qualifiedName ?: simpleName ?: toString()

val KClass<*>.name: String
    get() = key

val KClass<*>.contentKey: String
    get() = key
