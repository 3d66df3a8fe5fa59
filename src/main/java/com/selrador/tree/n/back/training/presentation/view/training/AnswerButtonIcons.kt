/*
 * Holds two composable lambdas that draw the O and X drawables as 40 dp images tinted white. Their
 * RowScope receiver lets either one be passed where row-scoped content is expected, such as a
 * Material button's content slot.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import com.selrador.tree.n.back.training.presentation.R

// Icons for the yes (O) and no (X) answer buttons.
internal object AnswerButtonIcons {
    /**
     * ColorFilter.tint paints the drawable's shape in solid white, whatever its own colours are.
     * The contentDescription is an empty string rather than null.
     */
    val yesIcon: @Composable RowScope.() -> Unit = {
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(R.drawable.ic_o_24),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Color.White)
        )
    }

    /**
     * Same size and white tint as yesIcon, so both icons look alike.
     */
    val noIcon: @Composable RowScope.() -> Unit = {
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(R.drawable.ic_x_24),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
