/*
 * Draws one switch menu row: a bold label whose text is textOn or textOff depending on
 * menu.checked, beside a Switch showing the same flag. The row keeps no state, so a toggle shows
 * only after the caller updates menu from onCheckedChange.
 */
package com.selrador.tree.n.back.training.presentation.main.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.selrador.tree.n.back.training.presentation.model.Menu
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

/**
 * The speed mode title with its switch; the switch reports through onCheckedChange.
 */
@Composable
internal fun SpeedModeOption(
    menu: Menu.Switch,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the label to the start and the switch to the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SebangText(
            text = if (menu.checked) menu.textOn else menu.textOff,
            fontWeight = FontWeight.Bold,
        )

        Switch(
            checked = menu.checked,
            onCheckedChange = onCheckedChange,
        )
    }
}
