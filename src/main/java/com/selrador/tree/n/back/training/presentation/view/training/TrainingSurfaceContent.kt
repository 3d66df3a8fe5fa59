/*
 * Draws the card for one round from two state holders. visibleState turns the number on and off,
 * and problemProvider gives the current Problem, of which only the number is shown. The box fills
 * its parent in both cases, so hiding the number does not change the layout.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selrador.tree.n.back.training.presentation.model.Problem
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

/**
 * The card of the current round: its number, centred, while the number is visible. The problem
 * is read through the provider, so only this content recomposes when the round changes.
 */
@Composable
fun TrainingSurfaceContent(
    visibleState: State<Boolean>,
    problemProvider: () -> State<Problem>
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // When false the box stays empty but keeps its full size.
        if (visibleState.value) {
            // The provider is called only inside this branch, so the problem's state is not read
            // while the number is hidden.
            SebangText(
                text = problemProvider().value.number.toString(),
                fontSize = 96.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
