/*
 * Shows one large, bold line of text centred in a full-screen box, taken from an optional
 * ReadyParameter.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrador.tree.n.back.training.presentation.ui.theme.paddingBottom
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

/**
 * If the parameter or its text is null, an empty string is drawn, and the box still fills the
 * screen.
 */
@Composable
fun Ready(parameter: ReadyParameter?) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The padding modifier is applied to the text, so the padded text, not the bare text, is
        // what gets centred.
        SebangText(
            modifier = Modifier.paddingBottom(36.dp),
            text = parameter?.text.orEmpty(),
            fontSize = 57.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
