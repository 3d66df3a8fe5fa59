/*
 * Compose rows for editing one numeric option: a header with the title and the value as a whole
 * number, above a slider between minus and plus buttons. Option and NumberTitleOption differ only
 * in header layout, and both pass the same arguments to OptionSlider. Every change, from dragging
 * or from a button, goes through onValueChange. The shown value comes back from the caller, so
 * nothing moves until the caller stores the new value.
 */
package com.selrador.tree.n.back.training.presentation.main.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.selrador.tree.n.back.training.presentation.ui.compose.SebangNumberText
import com.selrador.tree.n.back.training.presentation.util.getInt
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import wing.tree.core.constant.MINUS_SIGN
import wing.tree.core.constant.PLUS_SIGN

/**
 * The title with the current value, over a slider between a minus and a plus button.
 */
@Composable
internal fun Option(
    title: String,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    incrementOrDecrementUnit: Int,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // SpaceBetween pushes the title to the left edge and the number to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SebangText(
                text = title,
                fontWeight = FontWeight.Bold,
            )

            SebangNumberText(
                number = value.getInt(),
                fontWeight = FontWeight.Bold,
            )
        }

        OptionSlider(
            value = value,
            valueRange = valueRange,
            steps = steps,
            incrementOrDecrementUnit = incrementOrDecrementUnit,
            onValueChange = onValueChange,
        )
    }
}

/**
 * As Option, with the number shown before the title, e.g. "3-Back".
 */
@Composable
internal fun NumberTitleOption(
    title: String,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    incrementOrDecrementUnit: Int,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // No arrangement is set, so the number and the title sit side by side from the start.
        Row(verticalAlignment = Alignment.CenterVertically) {
            SebangNumberText(
                number = value.getInt(),
                fontWeight = FontWeight.Bold,
            )

            SebangText(
                text = title,
                fontWeight = FontWeight.Bold,
            )
        }

        OptionSlider(
            value = value,
            valueRange = valueRange,
            steps = steps,
            incrementOrDecrementUnit = incrementOrDecrementUnit,
            onValueChange = onValueChange,
        )
    }
}

/**
 * The buttons move the value by incrementOrDecrementUnit, kept within valueRange.
 */
@Composable
private fun OptionSlider(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    incrementOrDecrementUnit: Int,
    onValueChange: (Float) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Example: value 3 with unit 1 and range 1 to 8 gives 2. At value 1 the result is 0, which
        // coerceIn raises back to 1, so at the bottom of the range the button sends the same value
        // again.
        IconButton(
            onClick = {
                onValueChange(value.minus(incrementOrDecrementUnit).coerceIn(valueRange))
            },
        ) {
            Icon(
                imageVector = Icons.Rounded.Remove,
                contentDescription = MINUS_SIGN,
            )
        }

        // steps counts the stops between the two ends; for range 1 to 8, 6 steps stop on each
        // whole number. Drags pass values straight to onValueChange, and the Slider itself keeps
        // them within valueRange. weight gives the slider all the width left after the two
        // buttons.
        Slider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            valueRange = valueRange,
            steps = steps,
        )

        // Mirror of the minus button: at the top of the range, for example 24 rounds plus 1,
        // coerceIn keeps the value at 24.
        IconButton(
            onClick = {
                onValueChange(value.plus(incrementOrDecrementUnit).coerceIn(valueRange))
            },
        ) {
            Icon(
                imageVector = Icons.Rounded.Add,
                contentDescription = PLUS_SIGN,
            )
        }
    }
}
