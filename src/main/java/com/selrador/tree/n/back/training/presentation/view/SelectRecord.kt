/*
 * Selects a record and requests a dialog by writing two shared Compose states.
 */
package com.selrador.tree.n.back.training.presentation.view

import androidx.compose.runtime.MutableState

import com.selrador.tree.n.back.training.presentation.model.Record

class SelectRecord(
    private val selectedRecord: MutableState<Record>,
    private val showDialog: MutableState<Boolean>,
) : (Record) -> Unit {
    override fun invoke(record: Record) {
        // Each call replaces the earlier selection, and the flag stays true on repeats.
        selectedRecord.value = record
        showDialog.value = true
    }
}
