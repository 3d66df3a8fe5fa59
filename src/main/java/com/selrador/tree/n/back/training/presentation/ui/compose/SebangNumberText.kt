/*
 * Composes a row of SebangDigitText, one per character of number's decimal text plus suffix
 * padding. Keying by position lets each slot keep its own animation state across number changes.
 */
package com.selrador.tree.n.back.training.presentation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import wing.tree.core.extension.blank
import wing.tree.core.extension.zero

/**
 * Shows number one SebangDigitText per digit, so each digit slides on its own when it changes.
 * suffix empty slots follow the digits: a number that gains a digit, such as 9 to 10, then slides
 * the new digit into a slot that was there before instead of popping it in.
 */
@Composable
fun SebangNumberText(
    number: Int,
    modifier: Modifier = Modifier,
    suffix: Int = Int.zero,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) {
    // For number 42 and suffix 2, this is "42" followed by two Char.blank, four slots in all. A
    // negative number keeps its minus sign as a slot.
    val digits = "$number".let { it.padEnd(it.length + suffix, Char.blank) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // key(index) ties each SebangDigitText to its slot, so a digit that changes in place
        // updates that slot rather than shifting the others.
        digits.forEachIndexed { index, digit ->
            key(index) {
                SebangDigitText(
                    digit = digit,
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                )
            }
        }
    }
}
