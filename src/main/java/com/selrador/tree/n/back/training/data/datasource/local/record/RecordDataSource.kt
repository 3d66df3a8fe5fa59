/*
 * Abstraction over local Record storage: an observable list plus suspend delete and insert.
 */
package com.selrador.tree.n.back.training.data.datasource.local.record

import com.selrador.tree.n.back.training.data.entity.Record
import kotlinx.coroutines.flow.Flow

interface RecordDataSource {
    fun getRecords(): Flow<List<Record>>
    suspend fun delete(record: Record)
    suspend fun insert(record: Record)
}
