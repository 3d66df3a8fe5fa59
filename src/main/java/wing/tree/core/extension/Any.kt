package wing.tree.core.extension

/**
 * Checks if the current instance is equal to the [other].
 *
 * This method compares the two instances for equality.
 *
 * @param other The instance to compare with.
 *
 * @return Returns `true` if the instances are equal, `false` otherwise.
 *
 */
infix fun Any?.`is`(other: Any?): Boolean =
    this == other

/**
 * Checks if the current instance is not equal to the [other].
 *
 * This method compares the two instances for equality.
 *
 * @param other The instance to compare with.
 *
 * @return Returns `true` if the instances are not equal, `false` otherwise.
 *
 */
infix fun Any?.not(other: Any?): Boolean =
    !(this `is` other)

/**
 * Determines if the current instance is `null`.
 *
 * @return `true` if the current instance is `null`, `false` otherwise.
 */
val Any?.isNull: Boolean
    get() = this `is` null

/**
 * Determines if the current instance is not `null`.
 *
 * @return `true` if the current instance is not `null`, `false` otherwise.
 */
val Any?.isNotNull: Boolean
    get() = this.not(null)

/**
 * Returns this value if it's not null, or the result of [defaultValue] function if it is.
 */
inline fun <T> T.ifNull(defaultValue: () -> T): T = if (this == null) defaultValue() else this
