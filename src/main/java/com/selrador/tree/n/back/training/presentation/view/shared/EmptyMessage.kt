/*
 * Shows an empty-state placeholder: an illustration above a bold gray centered caption, centered
 * as one group within the bounds the caller's modifier gives. The second overload turns a string
 * resource id into text and hands off to the first.
 */
package com.selrador.tree.n.back.training.presentation.view.shared

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.ui.theme.ApplicationColor

@Composable
fun EmptyMessage(
    message: String,
    modifier: Modifier,
) {
    // The Box centers the column inside whatever size the caller's modifier sets, while the column
    // only fills the width.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painterResource(R.drawable.ic_empty_state_168_140),
                contentDescription = "",
            )

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            SebangText(
                text = message,
                color = ApplicationColor.gray_0d7,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            // This trailing 36dp gap is part of the centered column, so the image and text sit
            // 18dp above the true center.
            Spacer(
                modifier = Modifier.height(36.dp),
            )
        }
    }
}

@Composable
fun EmptyMessage(
    @StringRes messageId: Int,
    modifier: Modifier,
) {
    // The string comes from the current composition's Context, so it follows that context's
    // resources and locale.
    EmptyMessage(
        message = LocalContext.current.getString(messageId),
        modifier = modifier,
    )
}
