/*
 * Stored session results: a stream of all records, plus insert and delete.
 */
package com.selrador.tree.n.back.training.domain.repository

import com.selrador.tree.n.back.training.domain.model.Record
import kotlinx.coroutines.flow.Flow

interface RecordRepository {
    fun getRecords(): Flow<List<Record>>
    suspend fun delete(domainRecord: Record)
    suspend fun insert(domainRecord: Record)
}
