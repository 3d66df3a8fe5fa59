/*
 * Supplies named Float constants on the companion and small arithmetic helpers on Float values,
 * all resting on the private constants at the end of the file. The companion getters return those
 * constants, and the instance helpers are written against the companion getters, so half divides
 * by Float.two, twice multiplies by it and square raises to TWO through kotlin.math.pow. radians
 * divides by STRAIGHT_ANGLE and multiplies by PI, a Double, so the result widens to Double.
 * isNotZero compares by IEEE rules on the primitive, so -0F counts as zero and NaN counts as not
 * zero.
 */
package wing.tree.core.extension

import wing.tree.core.constant.STRAIGHT_ANGLE
import kotlin.math.PI
import kotlin.math.pow

/**
 * Represents the zero as a [Float].
 *
 * @return Returns the zero value as a float [Float].
 *
 */
val Float.Companion.zero: Float
    get() = ZERO

/**
 * Represents the 1% value as a [Float].
 *
 * @return Returns the 1% value as a float [Float].
 *
 */
val Float.Companion.onePercent: Float
    get() = ONE_PERCENT

/**
 * Represents the quarter value as a [Float].
 *
 * @return Returns the quarter value as a float [Float].
 *
 */
val Float.Companion.quarter: Float
    get() = QUARTER

/**
 * Represents one and quarter as a [Float].
 *
 * @return Returns the one and quarter value as a float [Float].
 *
 */
val Float.Companion.oneAndAQuarter: Float
    get() = ONE_AND_A_QUARTER

/**
 * Represents three quarters as a [Float].
 *
 * @return Returns the three quarters value as a float [Float].
 *
 * @see Float.quarter
 *
 */
val Float.Companion.threeQuarters: Float
    get() = THREE_QUARTERS

/**
 * Represents the number one as a [Float].
 *
 * @return Returns the number one as a float [Float].
 *
 */
val Float.Companion.one: Float
    get() = ONE

/**
 * Represents the number two as a [Float].
 *
 * @return Returns the number two as a float [Float].
 *
 */
val Float.Companion.two: Float
    get() = TWO

/**
 * Represents the number three as a [Float].
 *
 * @return Returns the number three as a float [Float].
 *
 */
val Float.Companion.three: Float
    get() = THREE

/**
 * Represents the number four as a [Float].
 *
 * @return Returns the number four as a float [Float].
 *
 */
val Float.Companion.four: Float
    get() = FOUR

/**
 * Represents the number seven as a [Float].
 *
 * @return Returns the number seven as a float [Float].
 *
 */
val Float.Companion.seven: Float
    get() = SEVEN

/**
 * Represents a fully transparent value as a [Float].
 *
 * @return Returns the fully transparent value as a float [Float].
 *
 */
val Float.Companion.fullyTransparent: Float
    get() = ZERO

/**
 * Represents a fully opaque value as a [Float].
 *
 * @return Returns the fully opaque value as a float [Float].
 *
 */
val Float.Companion.fullyOpaque: Float
    get() = ONE

/**
 * Returns the square of the float value.
 *
 * @receiver A [Float] value.
 *
 * @return The square of the float value.
 *
 */
val Float.square: Float
    get() = pow(TWO)

/**
 * Returns the negation of this [Float] value.
 *
 * @receiver A [Float] value.
 *
 * @return The negation of the float value.
 *
 */
val Float.negated: Float
    get() = -this

/**
 * Returns half of the float value.
 */
val Float.half: Float
    get() = this / Float.two

/**
 * Returns one-quarter of the float value.
 */
val Float.quarter: Float
    get() = this / Float.four

/**
 * Returns three-quarters of the float value.
 */
val Float.threeQuarters: Float
    get() = this * Float.threeQuarters

/**
 * Returns twice the float value.
 */
val Float.twice: Float
    get() = this * Float.two

/**
 * Returns the complement of the float value, coerced in the range [0, 1].
 */
val Float.complement: Float
    get() = when {
        // `is` compares through the boxed equals, which treats NaN as equal to NaN, so this branch
        // is reached. Without it, coerceIn passes NaN through and the result would be NaN. For
        // example, 0.3F gives 0.7F, 1.4F gives 0F and -2F gives 1F.
        this `is` Float.NaN -> Float.zero
        else -> Float.one - coerceIn(Float.zero, Float.one)
    }

/**
 * Converts the float value from degrees to radians.
 *
 * @receiver A [Float] value, which is assumed to be in degrees.
 */
val Float.radians: Double
    get() = this / STRAIGHT_ANGLE * PI

/**
 * Determines whether the float value is not zero.
 */
val Float.isNotZero: Boolean
    get() = this != Float.zero

/**
 * Backing values for the Float companion constants. fullyTransparent and fullyOpaque reuse ZERO
 * and ONE rather than having their own values.
 */
private const val ZERO = 0F
/**
 * ONE backs both one and fullyOpaque, and is the upper end of the range that complement clamps to.
 */
private const val ONE = 1F
/**
 * TWO is the exponent in square and, through Float.two, the divisor of half, so 3F.square is 9F
 * and 3F.half is 1.5F.
 */
private const val TWO = 2F
private const val THREE = 3F
/**
 * FOUR is what the instance quarter divides by; that helper does not use QUARTER.
 */
private const val FOUR = 4F
private const val SEVEN = 7F
/**
 * ONE_PERCENT, like ONE_AND_A_QUARTER below, is read only by its companion getter and by no helper
 * in this file.
 */
private const val ONE_PERCENT = 0.01F
/**
 * QUARTER is reached only through the companion quarter; the instance property of the same name
 * divides by FOUR instead.
 */
private const val QUARTER = 0.25F
private const val ONE_AND_A_QUARTER = 1.25F
/**
 * The instance threeQuarters multiplies by this factor, while half and quarter divide. For
 * example, 8F.threeQuarters is 6F and 8F.quarter is 2F.
 */
private const val THREE_QUARTERS = 0.75F
