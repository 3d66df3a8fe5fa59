/*
 * Builds the full-width pill-shaped confirm button for the result dialog, forwarding clicks to the
 * supplied callback and filling it with the confirm label.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ResultDialogButton(
    private val onButtonClick: () -> Unit,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // Padding comes before height and width, so it acts as an outer margin: the 40dp-tall
        // surface sits inside 12dp above and below, and fills the width minus 48dp.
        Button(
            onClick = onButtonClick,
            modifier = Modifier
                .padding(
                    horizontal = 24.dp,
                    vertical = 12.dp
                )
                .height(40.dp)
                .fillMaxWidth(),
            shape = CircleShape
        ) { ResultDialogConfirmText(context)(this) }
    }
}
