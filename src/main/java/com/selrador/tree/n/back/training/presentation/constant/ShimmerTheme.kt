package com.selrador.tree.n.back.training.presentation.constant

import androidx.compose.ui.graphics.BlendMode
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

/**
 * The library's default shimmer with the given blend mode.
 */
fun shimmerTheme(blendMode: BlendMode): ShimmerTheme = defaultShimmerTheme.copy(blendMode = blendMode)
