/*
 * Renders the bold confirm label, read from string resources through the held Context, as content
 * for a row-based slot such as a button; the RowScope argument only lets callers invoke it from
 * inside one.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

internal class ResultConfirmText(private val context: Context) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        SebangText(
            text = context.getString(R.string.confirm),
            fontWeight = FontWeight.Bold
        )
    }
}
