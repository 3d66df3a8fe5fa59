/*
 * Builds the second onboarding page, which explains the play screen. A fixed top bar sits above a
 * vertically scrolling column that holds a sample training card and two numbered explanations. The
 * caller's modifier applies only to the outer column. Each inner element gets its own 24dp
 * horizontal padding.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.horizontalPadding
import com.selrador.tree.n.back.training.presentation.view.shared.NumberedSebangText
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar

/**
 * A sample of the play card with no state passed in: an elevated card showing
 * CURRENT_ROUND_CARD_MOCK_DATA as a centered headline, stacked above the answer buttons.
 */
@Composable
private fun TrainingSample(modifier: Modifier = Modifier) {
    ElevatedCard(
        modifier = modifier,
    ) {
        Text(
            text = CURRENT_ROUND_CARD_MOCK_DATA,
            style = MaterialTheme.typography.headlineLarge.copy(
                textAlign = TextAlign.Center
            )
        )

        AnswerButtons()
    }
}

@Composable
fun OnBoardingPageTwo(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppbar(title = stringResource(id = R.string.play_screen))

        // Only this inner column scrolls, so the title bar stays in place while the card and texts
        // move, and rememberScrollState keeps the scroll offset across recompositions.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(4.dp))

            TrainingSample(
                modifier = Modifier.horizontalPadding(24.dp)
            )

            Spacer(Modifier.height(24.dp))

            // The step numbers 1 and 2 are given by hand, so adding a step means adding another
            // entry with the next number and its string resource.
            NumberedSebangText(
                number = 1,
                text = stringResource(id = R.string.play_screen1),
                modifier = Modifier.horizontalPadding(24.dp),
                textAlign = TextAlign.Start
            )

            Spacer(Modifier.height(12.dp))

            NumberedSebangText(
                number = 2,
                text = stringResource(id = R.string.play_screen2),
                modifier = Modifier.horizontalPadding(24.dp),
                textAlign = TextAlign.Start
            )

            // This large trailing gap lets the last text scroll well above the bottom edge at the
            // end of the scroll.
            Spacer(Modifier.height(112.dp))
        }
    }
}
