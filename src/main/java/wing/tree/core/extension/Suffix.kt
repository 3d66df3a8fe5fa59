/*
 * Ordinal suffix constants that print in lowercase, so ST becomes "st".
 */
package wing.tree.core.extension

internal enum class Suffix {
    ND,
    RD,
    ST,
    TH;

    override fun toString() = super.toString().lowercase()
}
