/*
 * Sample UI for the onboarding how-to-play page: a constant card label and a copy of the training
 * screen's answer row. The row borrows AnswerButtonIcons' O and X icons and the app's green and
 * red, while its clicks go to noOperations, so the page shows the controls with no training state
 * behind them.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor
import com.selrador.tree.n.back.training.presentation.view.training.AnswerButtonIcons

import wing.tree.core.composable.noOperations

/**
 * Text of the sample card above the answer buttons on the how-to-play page: a number as the
 * training screen shows one.
 */
const val CURRENT_ROUND_CARD_MOCK_DATA = "5"

/**
 * The training screen's yes (O) and no (X) buttons as a sample; they do nothing.
 */
@Composable
fun AnswerButtons(modifier: Modifier = Modifier) {
    // Both buttons weigh 1f, so they split what is left after 16dp padding on each side and the
    // 16dp gap: a 360dp-wide row gives each button (360 − 32 − 16) / 2 = 156dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Button(
            onClick = ::noOperations,
            modifier = Modifier
                .height(56.dp)
                .weight(1f),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(containerColor = ApplicationColor.green),
            content = AnswerButtonIcons.yesIcon
        )

        Button(
            onClick = ::noOperations,
            modifier = Modifier
                .height(56.dp)
                .weight(1f),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(containerColor = ApplicationColor.red),
            content = AnswerButtonIcons.noIcon
        )
    }
}
