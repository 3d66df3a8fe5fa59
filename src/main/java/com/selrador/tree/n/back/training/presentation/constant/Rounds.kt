/*
 * Float bounds for the rounds slider. 16 to 24 needs 7 inner steps to stop on whole numbers.
 */
package com.selrador.tree.n.back.training.presentation.constant

object Rounds {
    /**
     * Slider range of the rounds of one session.
     */
    val valueRange: ClosedFloatingPointRange<Float> = 16F..24F
}
