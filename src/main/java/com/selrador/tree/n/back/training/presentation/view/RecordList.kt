/*
 * Shows the records screen: an app bar with back and sort actions, then nothing, an empty message
 * or a lazy list, depending on records. The sort choice lives in the caller's sortBy state and is
 * saved through the view model when the sort dialog closes. showDialog and selectedRecord are
 * shared with each list item and with the delete dialog, which deletes selectedRecord on confirm.
 */
package com.selrador.tree.n.back.training.presentation.view

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Sort
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.selrador.tree.n.back.training.domain.model.SortBy
import com.selrador.tree.n.back.training.presentation.R
import com.selrador.tree.n.back.training.presentation.model.Record
import com.selrador.tree.n.back.training.presentation.view.shared.EmptyMessage
import com.selrador.tree.n.back.training.presentation.view.shared.SebangText
import com.selrador.tree.n.back.training.presentation.view.shared.TopAppbar
import com.selrador.tree.n.back.training.presentation.viewmodel.RecordViewModel

/**
 * Stored records in the order sortBy names; a record's tap opens its result, and selecting one
 * asks before deleting it.
 */
@Composable
fun RecordList(
    viewModel: RecordViewModel,
    showDialog: MutableState<Boolean>,
    sortBy: MutableState<SortBy>,
    navController: NavController,
) {
    // The context is passed to the dialog helpers for their strings.
    val context = LocalContext.current
    // Null when no back dispatcher owner is provided, in which case the back arrow does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val records by viewModel.records.collectAsState()
    // rememberSaveable keeps the sort dialog open across configuration changes.
    val showSortDialog = rememberSaveable { mutableStateOf(false) }

    // The dialog is composed only while the flag is set; closing it removes it from the tree.
    if (showSortDialog.value) {
        // The options write to sortBy at once; the choice is stored when the dialog closes.
        val onDismiss = {
            showSortDialog.value = false
            viewModel.putSortBy(sortBy.value)
        }

        // Tapping outside and tapping confirm both run onDismiss, so either way the choice is
        // saved.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) { ConfirmButtonText(context)(this) }
            },
            text = { SortDialogOptions(sortBy, context) }
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Back goes through the dispatcher, so registered back callbacks still get their turn.
        TopAppbar(
            title = stringResource(R.string.record),
            modifier = Modifier.fillMaxWidth(),
            navigationOnClick = { onBackPressedDispatcher?.onBackPressed() },
            actions = {
                IconButton(onClick = { showSortDialog.value = true }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.Sort,
                        contentDescription = stringResource(R.string.sort)
                    )
                }
            }
        )

        // Copied into a local so that the when can smart cast it after the null check.
        val items = records

        when {
            // Nothing is drawn until the first list arrives.
            items == null -> Unit
            // An empty list shows the message instead of the list, so first() below always has an
            // element.
            items.isEmpty() -> EmptyMessage(
                messageId = R.string.no_records_found,
                modifier = Modifier.fillMaxSize(),
            )
            else -> {
                // The sorted copy is recomputed only when the list or the sort choice changes.
                // Timestamp ties keep their incoming order, since Kotlin's sorts are stable.
                val sortedItems = remember(items, sortBy.value) {
                    when (sortBy.value) {
                        // Newest puts the largest timestamp first.
                        SortBy.Newest -> items.sortedByDescending { it.timestamp }
                        SortBy.Oldest -> items.sortedBy { it.timestamp }
                    }
                }

                // Set by SelectRecord before the dialog shows, so its first value is never deleted.
                val selectedRecord = remember { mutableStateOf(sortedItems.first()) }

                // Confirm deletes the selected record and closes the dialog; cancel and outside
                // taps only close it.
                if (showDialog.value) {
                    AlertDialog(
                        onDismissRequest = { showDialog.value = false },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    viewModel.delete(selectedRecord.value)
                                    showDialog.value = false
                                }
                            ) { ConfirmButtonText(context)(this) }
                        },
                        dismissButton = {
                            TextButton(onClick = { showDialog.value = false }) {
                                SebangText(text = stringResource(R.string.cancel))
                            }
                        },
                        text = { SebangText(text = stringResource(R.string.delete_record)) }
                    )
                }

                // Keys and content types come from helper objects built from sortedItems, with
                // Record::id passed for the keys, so rows keep their identity when the order
                // changes.
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(
                        count = sortedItems.size,
                        key = RecordListItemKey(Record::id, sortedItems),
                        contentType = RecordListItemContentType(RecordListNullContentType, sortedItems),
                    ) { index ->
                        RecordListItemContent(sortedItems, navController, selectedRecord, showDialog)(this, index)
                    }
                }
            }
        }
    }
}
