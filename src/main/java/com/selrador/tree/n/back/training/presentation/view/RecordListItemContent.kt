/*
 * Builds one lazy list row for a record and hands it to RecordItem with a navigation callback and
 * a selection callback. Selection writes the selectedRecord and showDialog states this class
 * shares with whoever created them.
 */
package com.selrador.tree.n.back.training.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.selrador.tree.n.back.training.presentation.model.Record
import com.selrador.tree.n.back.training.presentation.ui.theme.horizontalPadding
import com.selrador.tree.n.back.training.presentation.ui.theme.paddingBottom

class RecordListItemContent(
    private val items: List<Record>,
    private val navController: NavController,
    private val selectedRecord: MutableState<Record>,
    private val showDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val record = items[index]

        // Entering the item scope is what makes animateItem available on the modifier.
        with(scope) {
            val modifier = Modifier
                .horizontalPadding(16.dp)
                .paddingBottom(12.dp)
                .animateItem()
            // Keyed on navController, so a different controller yields a new callback.
            val navigateToResult = remember(navController) { NavigateToResult(navController) }
            // Without keys, the first SelectRecord is kept, bound to the state objects passed at
            // that composition.
            val selectRecord = remember { SelectRecord(selectedRecord, showDialog) }

            RecordItem(
                modifier,
                record,
                navigateToResult,
                selectRecord
            )
        }
    }
}
