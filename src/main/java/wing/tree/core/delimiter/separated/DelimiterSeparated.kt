package wing.tree.core.delimiter.separated

import wing.tree.core.extension.property.dot
import wing.tree.core.extension.property.underScore

/**
 * Represents delimiter-delimited formats.
 */
enum class DelimiterSeparated(
    val delimiter: String,
) {
    /** Values separated by `.`. */
    DOT_DELIMITED(String.dot),

    /** Values separated by `_`. */
    UNDERSCORE_DELIMITED(String.underScore),
}
