/*
 * Maps a Compose text alignment to an Android Paint alignment for canvas drawing, resolving
 * direction-relative values by layout direction.
 */
package wing.tree.core.extension

import android.graphics.Paint
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection

internal fun TextAlign.toAlign(layoutDirection: LayoutDirection) = when {
    this `is` TextAlign.Left -> Paint.Align.LEFT
    this `is` TextAlign.Right -> Paint.Align.RIGHT
    this `is` TextAlign.Center -> Paint.Align.CENTER
    // In left-to-right layouts Start and Justify map to LEFT and any other value to RIGHT.
    // Right-to-left layouts mirror this.
    layoutDirection `is` LayoutDirection.Ltr -> when (this) {
        TextAlign.Justify, TextAlign.Start -> Paint.Align.LEFT
        else -> Paint.Align.RIGHT
    }

    else -> when {
        this == TextAlign.Justify || this == TextAlign.Start -> Paint.Align.RIGHT
        else -> Paint.Align.LEFT
    }
}
