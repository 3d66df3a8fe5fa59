/*
 * Lets the user pick one of two sort orders, newest or oldest, inside a dialog. The caller owns
 * the MutableState passed in. Each row writes its SortBy into that state, and because both radio
 * buttons read it during composition, the selection marker moves to the tapped option.
 */
package com.selrador.tree.n.back.training.presentation.view

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selrador.tree.n.back.training.domain.model.SortBy
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.horizontalPadding
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

/**
 * The Context is used only to resolve the two label strings from resources. Nothing is returned;
 * the choice leaves only through sortBy.
 */
@Composable
fun SortDialogOptions(
    sortBy: MutableState<SortBy>,
    context: Context
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 12.dp,
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole row is clickable and sets the same value as its radio button, so tapping the
        // label also selects the option.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    sortBy.value = SortBy.Newest
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all spare width, which pushes the radio button to the
            // row's end.
            SebangText(
                modifier = Modifier
                    .weight(1f)
                    .horizontalPadding(12.dp),
                text = context.getString(R.string.newest),
                textAlign = TextAlign.Start,
            )

            // Selection compares the value property of the current and the option's SortBy, not
            // the SortBy objects themselves.
            RadioButton(
                selected = sortBy.value.value == SortBy.Newest.value,
                onClick = {
                    sortBy.value = SortBy.Newest
                },
                enabled = true,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    sortBy.value = SortBy.Oldest
                },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SebangText(
                modifier = Modifier
                    .weight(1f)
                    .horizontalPadding(12.dp),
                text = context.getString(R.string.oldest),
                textAlign = TextAlign.Start,
            )

            // If the state holds any SortBy other than these two, neither button appears selected.
            RadioButton(
                selected = sortBy.value.value == SortBy.Oldest.value,
                onClick = {
                    sortBy.value = SortBy.Oldest
                },
                enabled = true,
            )
        }
    }
}
