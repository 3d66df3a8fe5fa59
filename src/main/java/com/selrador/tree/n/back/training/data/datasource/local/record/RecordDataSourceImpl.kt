/*
 * Room-backed implementation that forwards each call straight to RecordDao, adding no caching or
 * mapping.
 */
package com.selrador.tree.n.back.training.data.datasource.local.record

import com.selrador.tree.n.back.training.data.dao.RecordDao
import com.selrador.tree.n.back.training.data.database.Database
import com.selrador.tree.n.back.training.data.entity.Record
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RecordDataSourceImpl @Inject constructor(
    database: Database
) : RecordDataSource {

    /**
     * The DAO is fetched once at construction and reused by every method below.
     */
    private val dao: RecordDao = database.recordDao()

    override fun getRecords(): Flow<List<Record>> =
        dao.getRecords()

    override suspend fun delete(record: Record) =
        dao.delete(record)

    override suspend fun insert(record: Record) =
        dao.insert(record)
}
