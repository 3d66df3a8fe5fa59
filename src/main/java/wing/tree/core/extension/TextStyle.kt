/*
 * Builds an Android TextPaint from a Compose TextStyle so text can be drawn with platform canvas
 * APIs. toTextPaint reads density, layout direction and the font resolver from the composition,
 * takes its typeface from toTypeface and converts sizes to pixels. Both functions are composable
 * and work only inside composition.
 */
package wing.tree.core.extension

import android.text.TextPaint
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.resolveAsTypeface

/**
 * The default colour is the style's own colour, or the current content colour when that is
 * unspecified.
 */
@Composable
fun TextStyle.toTextPaint(colour: Int = color.takeOrElse { LocalContentColor.current }.toArgb()) =
    TextPaint().apply {
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        val typeface = toTypeface()

        this.isAntiAlias = true
        this.color = colour
        this.typeface = typeface.value
        this.textAlign = this@toTextPaint.textAlign.toAlign(layoutDirection)
        this.textSize = with(density) { fontSize.toPx() }
        // Paint letter spacing is measured in ems, so the pixel spacing is divided by the text
        // size. For example, 2px of spacing on 16px text gives 0.125. This line must run after
        // textSize is set.
        this.letterSpacing = with(density) { this@toTextPaint.letterSpacing.toPx() } / textSize
    }

@Composable
fun TextStyle.toTypeface() = run {
    val resolver = LocalFontFamilyResolver.current

    // Remembered per style and resolver so the typeface state is not resolved again on every
    // recomposition.
    remember(this, resolver) {
        resolver.resolveAsTypeface(
            fontFamily = fontFamily,
            fontWeight = fontWeight ?: FontWeight.Normal,
            fontStyle = fontStyle ?: FontStyle.Normal,
            fontSynthesis = fontSynthesis ?: FontSynthesis.All
        )
    }
}
