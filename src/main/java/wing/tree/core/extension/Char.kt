package wing.tree.core.extension

import kotlin.text.digitToIntOrNull

/**
 * Represents a blank character.
 *
 * @return Returns a single space character (' ').
 *
 */
val Char.Companion.blank: Char
    get() = BLANK

/**
 * Represents a zero character.
 *
 * @return Returns a single zero character ('0').
 *
 */
val Char.Companion.zero: Char
    get() = ZERO

/**
 * Converts the [Char] instance to an integer, or returns [defaultValue] if the character is not a digit.
 *
 * @param defaultValue The default value to return if the conversion fails.
 *
 * @return Returns the integer value of the character, or [defaultValue] if the conversion fails.
 *
 */
fun Char.digitToIntOrDefault(defaultValue: Int): Int = digitToIntOrNull() ?: defaultValue

/**
 * Backing values for Char.blank and Char.zero. They are file-private, so sibling files in this
 * package can declare their own ZERO without a clash.
 */
private const val BLANK = ' '
private const val ZERO = '0'
