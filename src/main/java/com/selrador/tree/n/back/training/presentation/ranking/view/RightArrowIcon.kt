/*
 * Draws the large rounded right arrow shown on the ranking pager's next-page button, flipping in
 * right-to-left layouts; the button supplies the accessibility label, so the icon has none.
 */
package com.selrador.tree.n.back.training.presentation.ranking.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import wing.tree.core.design.token.Icon

@Composable
internal fun RightArrowIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
        contentDescription = null,
        modifier = Modifier.size(Icon.Size.large)
    )
}
