/*
 * Enum constants serving as identifiers for named layout slots.
 */
package wing.tree.core.composable

enum class SlotId {

    CONTENT,
    ROW,
    TEXT,
}
