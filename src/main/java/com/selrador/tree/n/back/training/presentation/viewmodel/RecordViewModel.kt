/*
 * Backs the records screen. Stored records are mapped to presentation Records in an eagerly
 * started StateFlow. The sort choice is a plain property, read once with a blocking call at
 * construction and then written both in memory and to preferences. Deletion goes straight to its
 * use case.
 */
package com.selrador.tree.n.back.training.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.selrador.tree.n.back.training.domain.model.SortBy
import com.selrador.tree.n.back.training.domain.use_case.preferences.GetSortByUseCase
import com.selrador.tree.n.back.training.domain.use_case.preferences.PutSortByUseCase
import com.selrador.tree.n.back.training.domain.use_case.record.DeleteRecordUseCase
import com.selrador.tree.n.back.training.domain.use_case.record.GetRecordsUseCase
import com.selrador.tree.n.back.training.presentation.model.Record
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
class RecordViewModel @Inject constructor(
    getRecordsUseCase: GetRecordsUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    getSortByUseCase: GetSortByUseCase,
    private val putSortByUseCase: PutSortByUseCase,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Null until the first list arrives, unlike an empty list of stored records.
     */
    val records: StateFlow<List<Record>?> = getRecordsUseCase(Unit)
        .map { records -> records.map(Record::from) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read once from the stored preference, then kept in step with putSortBy, so a recreated
     * activity reads the latest choice here.
     */
    var sortBy: SortBy = runBlocking { SortBy.from(getSortByUseCase(Unit)) }
        private set

    fun putSortBy(sortBy: SortBy) {
        // Set before the coroutine starts, so a read right after this call sees the new choice
        // before the write has finished.
        this.sortBy = sortBy

        viewModelScope.launch {
            // Stored as sortBy.value, which SortBy.from turns back into a SortBy when the view
            // model is next created.
            putSortByUseCase(PutSortByUseCase.Parameter(sortBy.value))
        }
    }

    fun delete(record: Record) {
        viewModelScope.launch {
            deleteRecordUseCase(DeleteRecordUseCase.Parameter(record))
        }
    }
}
