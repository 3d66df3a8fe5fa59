/*
 * Float bounds for the speed slider. 1 to 5 needs 3 inner steps to stop on whole seconds.
 */
package com.selrador.tree.n.back.training.presentation.constant

object Speed {
    /**
     * Slider range of the seconds a number stays on screen.
     */
    val valueRange: ClosedFloatingPointRange<Float> = 1F..5F
}
