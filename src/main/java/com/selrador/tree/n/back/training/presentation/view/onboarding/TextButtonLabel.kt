/*
 * Picks a button's label text: the done string on the last page, the next string otherwise.
 */
package com.selrador.tree.n.back.training.presentation.view.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selrador.tree.n.back.training.presentation.R

@Composable
fun RowScope.TextButtonLabel(isLastPage: Boolean) {
    Text(text = if (isLastPage) stringResource(R.string.done) else stringResource(R.string.next))
}
