/*
 * Extension properties for Dp that halve, double, triple, quadruple, quarter and negate a size, or
 * test it against zero, plus fixed sizes from 1 dp up to 16 dp in 4 dp steps.
 */
package wing.tree.core.extension.property

import androidx.compose.ui.unit.Dp

import wing.tree.core.extension.`is`
import wing.tree.core.extension.not

val Dp.isNotZero: Boolean get() = this not Dp.zero


val Dp.isZero: Boolean get() = this `is` Dp.zero


val Dp.half: Dp get() = this / 2F


val Dp.negated: Dp get() = -this


val Dp.quadruple: Dp get() = this * 4F


val Dp.quarter: Dp get() = this / 4F


val Dp.triple: Dp get() = this * 3F


val Dp.twice: Dp get() = this * 2F


val Dp.Companion.one: Dp get() = Dp(1F)


/**
 * none and zero both hold 0 dp, so the two always compare equal.
 */
val Dp.Companion.none: Dp get() = Dp(0F)


val Dp.Companion.zero: Dp get() = Dp(0F)


val Dp.Companion.extraSmall: Dp get() = Dp(4F)


val Dp.Companion.small: Dp get() = Dp(8F)


val Dp.Companion.medium: Dp get() = Dp(12F)


val Dp.Companion.large: Dp get() = Dp(16F)
