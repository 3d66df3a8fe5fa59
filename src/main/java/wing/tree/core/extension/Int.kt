/*
 * Supplies Int companion constants and per-value helpers for sign tests, halving, hundreds,
 * ordinal suffixes, digit counts and a random sign, all backed by the private constants at the end
 * of the file. Several companion names share one constant: none, zero and firstIndex are all 0,
 * and one, secondIndex, unit and single are all 1, so isZero and isFirstIndex make the same test.
 * half uses Int division by pair, which truncates toward zero, so 7.half is 3 and -7.half is -3,
 * while halfAsFloat converts first and gives 3.5F. digit counts the characters of toString, so the
 * minus sign counts and -42 gives 3. randomSign draws a new coin flip on every read, and for
 * Int.MIN_VALUE both branches give the same value, because its absolute value and its negation
 * overflow back to itself.
 */
package wing.tree.core.extension

import kotlin.math.absoluteValue
import kotlin.random.Random

/**
 * Represents none, i.e., the number zero.
 */
val Int.Companion.none: Int
    get() = ZERO

/**
 * Represents the number zero.
 */
val Int.Companion.zero: Int
    get() = ZERO

/**
 * Returns whether this [Int] is zero.
 *
 * @see [Int.none]
 */
val Int.isZero: Boolean
    get() = this `is` Int.zero

/**
 * Returns whether this [Int] is positive (greater than zero).
 *
 * @see [Int.none]
 */
val Int.isPositive: Boolean
    get() = greaterThan(Int.none)

/**
 * Returns whether this [Int] is negative (less than zero).
 *
 * @see [Int.none]
 */
val Int.isNegative: Boolean
    get() = lessThan(Int.none)

/**
 * Returns whether this [Int] is not negative (zero or positive).
 *
 * @see [Int.isNegative]
 */
val Int.isNonNegative: Boolean
    get() = greaterThanOrEqualTo(Int.none)

/**
 * Returns this [Int] multiplied by one hundred.
 */
val Int.hundreds: Int
    get() = times(Int.oneHundred)

/**
 * Returns half of this [Int] as an [Int].
 */
val Int.half: Int
    get() = this / Int.pair

/**
 * Returns half of this [Int] as a [Float].
 */
val Int.halfAsFloat: Float
    get() = float.half

/**
 * Returns whether this [Int] is the first index (zero).
 *
 * @see [Int.firstIndex]
 */
val Int.isFirstIndex: Boolean
    get() = this `is` Int.firstIndex

/**
 * Returns whether this [Int] is the second index (one).
 *
 * @see [Int.secondIndex]
 */
val Int.isSecondIndex: Boolean
    get() = this `is` Int.secondIndex

/**
 * Returns the negated value of this [Int].
 */
val Int.negated: Int
    get() = -this

/**
 * Returns twice the value of this [Int].
 */
val Int.twice: Int
    get() = this * 2

/**
 * Returns a random sign (positive or negative) for this [Int].
 *
 * Note: this function uses a non-deterministic random number generator, so it may return different results each time it is called.
 */
val Int.randomSign: Int
    get() = if (Random.nextBoolean()) absoluteValue else negated

/**
 * Returns this integer followed by its ordinal suffix, as defined by the [Suffix] enum class.
 *
 * For example, if this integer is 3, this function returns "3rd".
 */
val Int.ordinal: String
    get() {
        // The last two digits are checked first, so 11, 12 and 13 (also 111, 212, 313) take th
        // rather than st, nd or rd. For example, 112 % 100 = 12 gives "112th", while 122 % 100 =
        // 22 falls through to 122 % 10 = 2 and gives "122nd". The % operator keeps the sign, so -1
        // matches no case and gives "-1th".
        val suffix = when (this % ONE_HUNDRED) {
            ELEVEN, TWELVE, THIRTEEN -> Suffix.TH
            else -> when (this % TEN) {
                // The last digit picks st, nd or rd only after the teen check has failed, so 21
                // gives "21st", 102 gives "102nd" and 43 gives "43rd", while 0 and 10 give th.
                ONE -> Suffix.ST
                TWO -> Suffix.ND
                THREE -> Suffix.RD
                else -> Suffix.TH
            }
        }

        // The interpolation uses Suffix's string form for the letters placed after the number.
        return "$this$suffix"
    }

/**
 * Returns the Float representation of this integer.
 */
val Int.float: Float
    get() = toFloat()

/**
 * Returns the Long representation of this integer.
 */
val Int.long: Long
    get() = toLong()

/**
 * Returns the number of digits in this integer, using the `toString()` method.
 */
val Int.digit: Int
    get() = toString().length

/**
 * The index of the first element in a collection or array.
 */
val Int.Companion.firstIndex: Int
    get() = ZERO

/**
 * The index of the second element in a collection or array.
 */
val Int.Companion.secondIndex: Int
    get() = ONE

/**
 * The integer representation of one.
 */
val Int.Companion.one: Int
    get() = ONE

/**
 * The integer representation of two.
 */
val Int.Companion.two: Int
    get() = TWO

/**
 * The integer representation of three.
 */
val Int.Companion.three: Int
    get() = THREE

/**
 * The integer representation of four.
 */
val Int.Companion.four: Int
    get() = FOUR

/**
 * The integer representation of five.
 */
val Int.Companion.five: Int
    get() = FIVE

/**
 * Represents the number ten.
 *
 * @return The number ten.
 */
val Int.Companion.ten: Int
    get() = TEN

/**
 * The integer representation of seven.
 */
val Int.Companion.seven: Int
    get() = SEVEN

/**
 * The integer representation of nine.
 */
val Int.Companion.nine: Int
    get() = NINE

/**
 * Represents the number eleven.
 */
val Int.Companion.eleven: Int
    get() = ELEVEN

/**
 * Represents the number twenty.
 */
val Int.Companion.twenty: Int
    get() = TWENTY

/**
 * Represents the number forty.
 */
val Int.Companion.forty: Int
    get() = FORTY

/**
 * Represents the number fifty.
 */
val Int.Companion.fifty: Int
    get() = FIFTY

/**
 * Represents the number fifty-one.
 */
val Int.Companion.fiftyOne: Int
    get() = FIFTY_ONE

/**
 * Represents the number fifty-four.
 */
val Int.Companion.fiftyFour: Int
    get() = FIFTY_FOUR

/**
 * Represents the number fifty-five.
 */
val Int.Companion.fiftyFive: Int
    get() = FIFTY_FIVE

/**
 * Represents the number ninety-nine.
 */
val Int.Companion.ninetyNine: Int
    get() = NINETY_NINE

/**
 * Represents the number one hundred.
 */
val Int.Companion.oneHundred: Int
    get() = ONE_HUNDRED

/**
 * The integer representation of one second in milliseconds.
 */
val Int.Companion.oneSecondInMilliseconds: Int
    get() = ONE_THOUSAND

/**
 * Represents the unit value, i.e., the number one.
 *
 * @see Int.Companion.one
 */
val Int.Companion.unit: Int
    get() = ONE

/**
 * Represents a single element.
 *
 * @see Int.Companion.one
 */
val Int.Companion.single: Int
    get() = ONE

/**
 * Represents a pair of elements.
 */
val Int.Companion.pair: Int
    get() = TWO

/**
 * Represents the smallest prime number.
 */
val Int.Companion.smallestPrime: Int
    get() = TWO

/**
 * Represents a triple of elements.
 */
val Int.Companion.triple: Int
    get() = THREE

/**
 * Represents the negative unit value, i.e., the number negative one.
 */
val Int.Companion.negativeOne: Int
    get() = NEGATIVE_ONE

/**
 * The identity of this integer.
 */
val Int.identity: Int
    get() = this

/**
 * These constants are private to this file, so Float.kt and Char.kt can keep their own ZERO and ONE
 * in the same package. The companion properties below are the public way to reach these values.
 */
private const val NEGATIVE_ONE = -1
/**
 * ZERO backs none, zero and firstIndex, and it is the bound that isPositive, isNegative and
 * isNonNegative compare against.
 */
private const val ZERO = 0
/**
 * ONE backs one, secondIndex, unit and single, and it is the last-digit remainder that selects st
 * in ordinal.
 */
private const val ONE = 1
/**
 * TWO backs two, pair and smallestPrime; half divides by it through pair.
 */
private const val TWO = 2
private const val THREE = 3
private const val FOUR = 4
private const val FIVE = 5
private const val SEVEN = 7
private const val NINE = 9
/**
 * TEN is the modulus ordinal uses to take the last digit, so 1234 % 10 = 4 gives th.
 */
private const val TEN = 10
/**
 * ELEVEN backs the companion eleven and is also the first of the teens that ordinal forces to th.
 */
private const val ELEVEN = 11
/**
 * TWELVE and THIRTEEN are used only by the teen exception in ordinal.
 */
private const val TWELVE = 12
private const val THIRTEEN = 13
private const val TWENTY = 20
private const val FORTY = 40
private const val FIFTY = 50
private const val FIFTY_ONE = 51
private const val FIFTY_FOUR = 54
private const val FIFTY_FIVE = 55
private const val NINETY_NINE = 99
/**
 * ONE_HUNDRED is the modulus for ordinal's last two digits and the factor in hundreds, so
 * 3.hundreds is 300; Int multiplication wraps silently, so receivers beyond ±21_474_836 overflow.
 */
private const val ONE_HUNDRED = 100
/**
 * This is the millisecond count behind oneSecondInMilliseconds.
 */
private const val ONE_THOUSAND = 1000
