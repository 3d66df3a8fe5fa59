/*
 * Angle constants in degrees, straight derived from right.
 */
package wing.tree.core.constant

const val RIGHT_ANGLE: Float = 90f

/**
 * 90 × 2 = 180.
 */
const val STRAIGHT_ANGLE: Float = RIGHT_ANGLE * 2f
