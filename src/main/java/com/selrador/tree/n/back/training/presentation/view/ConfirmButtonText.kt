/*
 * Exposes a bold confirm label as a composable callable whose RowScope parameter fits row content
 * lambdas.
 */
package com.selrador.tree.n.back.training.presentation.view

import android.content.Context

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText

class ConfirmButtonText(
    private val context: Context,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The label comes from the held Context's string resources on each composition.
        SebangText(
            text = context.getString(R.string.confirm),
            fontWeight = FontWeight.Bold
        )
    }
}
