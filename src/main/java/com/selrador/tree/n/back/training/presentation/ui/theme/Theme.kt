/*
 * Wraps content in MaterialTheme with a light scheme that overrides only the primary colour roles.
 */
package com.selrador.tree.n.back.training.presentation.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val colorScheme = lightColorScheme(
    primary = Color(0xFF3F51B5),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFDDE1FF),
    onPrimaryContainer = Color(0xFF00105C),
)

/**
 * Takes no dark flag, so the light scheme applies whatever the system setting is.
 */
@Composable
fun Theme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = colorScheme,
        content = content,
    )
}
