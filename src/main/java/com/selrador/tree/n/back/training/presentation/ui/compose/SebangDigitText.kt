/*
 * Renders one character as an animated digit in the sebangFamily font. The character is converted
 * to an Int, with the Int.negativeOne fallback for non-digits, and that Int becomes the target
 * state of an AnimatedContent whose content is a single Text. A remembered int state holds the
 * last digit that was composed. When the digit changes, the transition reads that stored value and
 * compares it with the new one to choose which way the digits slide.
 */
package com.selrador.tree.n.back.training.presentation.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import wing.tree.core.extension.digitToIntOrDefault
import com.selrador.tree.n.back.training.presentation.ui.theme.sebangFamily

import wing.tree.core.extension.isNegative
import wing.tree.core.extension.negativeOne
import wing.tree.core.extension.one

/**
 * Every styling parameter is passed to Text unchanged, except that the font family is always
 * sebangFamily and maxLines is fixed at one.
 */
@Composable
public fun SebangDigitText(
    digit: Char,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // This state is remembered without a key, so its initial value comes only from the first
    // composition. Later values are written by the SideEffect inside the content.
    val digitState = remember {
        mutableIntStateOf(digit.digitToIntOrDefault(Int.negativeOne))
    }

    // This value is recomputed on each recomposition, so a new digit argument changes targetState
    // and starts a transition.
    val integer = digit.digitToIntOrDefault(Int.negativeOne)
    AnimatedContent(
        targetState = integer,
        // Slide direction depends on whether the shown digit goes up or down.
        transitionSpec = {
            when {
                // For example, going from 3 to 7: the stored 3 is below 7, so the new digit enters
                // from above and the old one leaves downward.
                digitState.intValue < targetState -> {
                    (slideInVertically { -it } + fadeIn()) togetherWith (slideOutVertically { it } + fadeOut())
                }

                // For example, going from 7 to 2: the new digit enters from below and the old one
                // leaves upward.
                digitState.intValue > targetState -> {
                    (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
                }

                else -> {
                    // When the stored value equals the target, the content is swapped with no
                    // motion.
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
        },
        label = "",
        modifier = modifier
    ) { targetDigit ->
        // A non-digit character is shown as empty text.
        Text(
            text = if (targetDigit.isNegative) "" else targetDigit.toString(),
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = sebangFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = Int.one,
            onTextLayout = onTextLayout,
            style = style,
            modifier = Modifier
                .graphicsLayer {
                    // This shifts only the drawn glyph down by one dp, converted to pixels for the
                    // current density. The measured size and layout are unchanged.
                    translationY = 1.dp.toPx()
                }
        )

        // The SideEffect runs after composition is applied, so on the next change the
        // transitionSpec still sees the previous digit.
        SideEffect {
            digitState.intValue = targetDigit
        }
    }
}
