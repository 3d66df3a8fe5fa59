/*
 * Symbol and punctuation strings shared as constants.
 */
package wing.tree.core.constant

const val COLON = ":"

const val DIVISION_SIGN = "÷"

const val EQUALS_SIGN = "="

const val HYPHEN = "-"

const val LEFT_CURLY_BRACE = "{"

/**
 * The Unicode minus sign, not the ASCII HYPHEN.
 */
const val MINUS_SIGN = "−"

const val MULTIPLICATION_SIGN = "×"

const val PLUS_SIGN = "+"

const val RIGHT_CURLY_BRACE = "}"

const val SLASH = "/"

const val SPACE = " "

const val UNDERSCORE = "_"
