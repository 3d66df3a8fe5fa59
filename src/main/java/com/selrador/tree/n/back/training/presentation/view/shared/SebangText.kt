/*
 * Shared text composables in the app's sebangFamily font. SebangText passes its arguments straight
 * to Material Text with that font fixed. NumberedSebangText builds a row of a bold number with a
 * dot, an 8dp gap and the step text, with chosen words recoloured through an AnnotatedString.
 */
package com.selrador.tree.n.back.training.presentation.view.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.selrador.tree.n.back.training.presentation.ui.theme.sebangFamily

import wing.tree.core.extension.property.dot

/**
 * Material Text set in the app's font, sebangFamily.
 */
@Composable
fun SebangText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = sebangFamily,
        textAlign = textAlign,
        lineHeight = lineHeight,
    )
}

/**
 * A numbered step, "1." before the text, with wrapped lines kept clear of the number. Every
 * occurrence of a key of textColorMap in the text is drawn in its colour.
 */
@Composable
fun NumberedSebangText(
    number: Int,
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    textColorMap: Map<String, Color> = emptyMap(),
) {
    // Remembered on text and textColorMap, so the spans are rebuilt only when either changes. A
    // new map instance with equal contents still compares equal.
    val annotatedString = remember(text, textColorMap) {
        buildAnnotatedString {
            append(text)

            textColorMap.forEach { (word, color) ->
                var index = text.indexOf(word)

                // The empty-key check stops an endless loop: indexOf of an empty string returns
                // the start index, so index would never advance.
                while (word.isNotEmpty() && index >= 0) {
                    addStyle(SpanStyle(color = color), index, index + word.length)
                    // Searching resumes after each match, so matches never overlap: the key "aa"
                    // in "aaaa" colours characters 0–1 and 2–3, not 1–2.
                    index = text.indexOf(word, index + word.length)
                }
            }
        }
    }

    // Top alignment keeps the number level with the first line of text when the text wraps to
    // several lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        SebangText(
            text = "$number${String.dot}",
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Plain Text here, since SebangText takes only a String and would lose the colour spans.
        Text(
            text = annotatedString,
            fontFamily = sebangFamily,
            textAlign = textAlign,
        )
    }
}
