/*
 * Supplies the how-to-play text for the first onboarding page as one lazy-list item lambda. It
 * holds three numbered steps from string resources, with the Table composable placed after the
 * first step, all in a column padded 24dp at the sides.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.horizontalPadding
import com.selrador.tree.n.back.training.presentation.view.shared.NumberedSebangText

/**
 * A singleton, so howToPlaySteps is one lambda instance shared by every composition that shows it.
 */
object OnBoardingPageOneItems {
  /**
   * Step 1 and the table are separated by 24dp on both sides, while steps 2 and 3 sit closer at
   * 12dp.
   */
  internal val howToPlaySteps: @Composable (LazyItemScope.() -> Unit) = {
    Column(
      modifier = Modifier.horizontalPadding(
        value = 24.dp
      )
    ) {
      // Steps align to the start, so wrapped lines line up under each other instead of centring.
      NumberedSebangText(
        number = 1,
        text = stringResource(
          id = R.string.how_to_play1
        ),
        textAlign = TextAlign.Start
      )
      Spacer(
        modifier = Modifier.height(
          height = 24.dp
        )
      )
      // The table sits between steps 1 and 2, so it reads as part of step 1.
      Table()
      Spacer(
        modifier = Modifier.height(
          height = 24.dp
        )
      )
      NumberedSebangText(
        number = 2,
        text = stringResource(
          id = R.string.how_to_play2
        ),
        textAlign = TextAlign.Start
      )
      Spacer(
        modifier = Modifier.height(
          height = 12.dp
        )
      )
      // Numbers are written by hand, so inserting a step means renumbering every later call and
      // checking its how_to_play string.
      NumberedSebangText(
        number = 3,
        text = stringResource(
          id = R.string.how_to_play3
        ),
        textAlign = TextAlign.Start
      )
      // Adds 112dp of empty space after the last step, making the scrollable item taller.
      Spacer(
        modifier = Modifier.height(
          height = 112.dp
        )
      )
    }
  }
}
