/*
 * Binds the app bar's sound switch to the view model's muted flow, inverting the value in both
 * directions.
 */
package com.selrador.tree.n.back.training.presentation.main.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.selrador.tree.n.back.training.presentation.R
import wing.tree.core.composable.MuteSwitch

/**
 * Sound on/off: the switch is checked (volume up) while the app is not muted.
 */
@Composable
internal fun MainActivityAppbarActions(activity: MainActivity) {
    // collectAsState recomposes the switch whenever muted changes.
    val muted by activity.viewModel.muted.collectAsState()

    // Inverted both ways: turning the switch off (checked false) calls updateMuted(true).
    MuteSwitch(
        checked = muted.not(),
        onCheckedChange = { checked ->
            activity.viewModel.updateMuted(checked.not())
        },
        modifier = Modifier.semantics { contentDescription = activity.getString(R.string.sound) },
    )
}
