/*
 * Supplies the ranking rules on the fourth onboarding page as one item lambda for a lazy list.
 * Each rule goes through NumberedSebangText, which places the number and its dot beside the text.
 * No colour map is passed, so no word in the rules is recoloured.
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
 * Holds the ranking-rules content for the fourth onboarding page as one shared lambda.
 */
object OnBoardingPageFourItems {
    /**
     * Three numbered, start-aligned rules with 24dp side padding. Each number must stay paired
     * with its rankingN string, so renumbering or inserting a rule means updating both.
     */
    internal val rankingRules: @Composable (LazyItemScope.() -> Unit) = {
        Column(
            modifier = Modifier
                .horizontalPadding(
                    value = 24.dp
                )
        ) {
            // TextAlign.Start keeps the wrapped lines of a long rule aligned at the start instead
            // of centred.
            NumberedSebangText(
                number = 1,
                text = stringResource(
                    id = R.string.ranking1
                ),
                textAlign = TextAlign.Start
            )
            // The same 12dp gap sits between each pair of rules, keeping the spacing even.
            Spacer(
                modifier = Modifier
                    .height(
                        height = 12.dp
                    )
            )
            NumberedSebangText(
                number = 2,
                text = stringResource(
                    id = R.string.ranking2
                ),
                textAlign = TextAlign.Start
            )
            Spacer(
                modifier = Modifier
                    .height(
                        height = 12.dp
                    )
            )
            // No spacer follows the last rule, so the column ends at its bottom edge and any space
            // below belongs to the enclosing list.
            NumberedSebangText(
                number = 3,
                text = stringResource(
                    id = R.string.ranking3
                ),
                textAlign = TextAlign.Start
            )
        }
    }
}
