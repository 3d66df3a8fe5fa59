/*
 * Draws the large rounded left arrow shown on the ranking pager's previous-page button, flipping
 * in right-to-left layouts; it has no description because that button sets one through semantics.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import wing.tree.core.design.token.Icon

@Composable
internal fun LeftArrowIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowLeft,
        contentDescription = null,
        modifier = Modifier.size(Icon.Size.large)
    )
}
