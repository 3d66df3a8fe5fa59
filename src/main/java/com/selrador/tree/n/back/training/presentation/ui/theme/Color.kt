/*
 * Fixed colours shared by the app's screens, plus a translucent variant of gray. gray_0d7 is
 * derived with copy, so it changes if gray does.
 */
package com.selrador.tree.n.back.training.presentation.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the app: green marks a correct answer (and the yes button), red a wrong one (and the
 * no button), gray a round with nothing to compare.
 */
object ApplicationColor {
    val green = Color(0xFF43A047)
    val red = Color(0xFFE53935)
    val gray = Color(0xFF9E9E9E)

    // gray at 0.7 alpha.
    val gray_0d7 = gray.copy(alpha = 0.7F)
}
