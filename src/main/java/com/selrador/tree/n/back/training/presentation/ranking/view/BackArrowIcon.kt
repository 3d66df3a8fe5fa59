/*
 * Draws a rounded back arrow that flips in right-to-left layouts; it has no content description,
 * leaving labeling to its caller.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun BackArrowIcon() {
    Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
}
