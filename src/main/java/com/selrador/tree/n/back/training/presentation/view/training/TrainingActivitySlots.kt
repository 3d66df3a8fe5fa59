/*
 * Keeps two composable lambdas as values, so the same lambda instances can be handed to slot
 * parameters. One draws a back arrow, and the other draws a full-width helper string.
 */
package com.selrador.tree.n.back.training.presentation.view.training

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import wing.tree.core.extension.empty

// Content lambdas used by the training activity.
internal object TrainingActivitySlots {
    /**
     * The AutoMirrored vector flips in right-to-left layouts, so the arrow points backward in
     * either direction.
     */
    val backNavigationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = String.empty
        )
    }

    /**
     * The onPrimary colour is readable only on a primary-coloured background. The fixed 20 sp line
     * height sets the spacing between wrapped lines.
     */
    val newbieBalloonText: @Composable () -> Unit = {
        SebangText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.newbie_helper5),
            color = MaterialTheme.colorScheme.onPrimary,
            lineHeight = 20.sp
        )
    }
}
