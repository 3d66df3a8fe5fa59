/*
 * Float bounds for the n slider, because Compose's Slider works in Float.
 */
package com.selrador.tree.n.back.training.presentation.constant

object N {
    /**
     * Slider range of the n of n-back. 0 (newbie mode) starts from its own card, not the slider.
     */
    val valueRange: ClosedFloatingPointRange<Float> = 1F..8F
}
