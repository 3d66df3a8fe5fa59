package com.selrador.tree.n.back.training.presentation.main.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import wing.tree.core.composable.MuteSwitch

/**
 * Sound on/off: the switch is checked (volume up) while the app is not muted.
 */
@Composable
internal fun MainActivityAppbarActions(activity: MainActivity) {
    val muted by activity.viewModel.muted.collectAsState()

    MuteSwitch(
        checked = muted.not(),
        onCheckedChange = { checked ->
            activity.viewModel.updateMuted(checked.not())
        },
    )
}
