/*
 * Opens a closed drawer, otherwise closes it, suspending until done.
 */
package com.selrador.tree.n.back.training.presentation.extension.function

import androidx.compose.material3.DrawerState

suspend fun DrawerState.toggle() {
    if (isClosed) {
        open()
    } else {
        close()
    }
}
