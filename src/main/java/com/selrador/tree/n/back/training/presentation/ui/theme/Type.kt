/*
 * Defines the Sebang Gothic font family from two bundled font resources.
 */
package com.selrador.tree.n.back.training.presentation.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.selrador.tree.n.back.training.presentation.R

/**
 * Only Normal and Bold are mapped; other weights resolve to the closest of these two.
 */
val sebangFamily = FontFamily(
    Font(R.font.sebang_gothic, FontWeight.Normal),
    Font(R.font.sebang_gothic_bold, FontWeight.Bold),
)
