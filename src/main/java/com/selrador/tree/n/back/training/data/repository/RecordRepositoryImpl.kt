/*
 * Adapts the local RecordDataSource to the domain RecordRepository. getRecords returns the data
 * source's flow as it is, while delete and insert first convert the domain record to an entity
 * with RecordMapper.
 */
package com.selrador.tree.n.back.training.data.repository

import com.selrador.tree.n.back.training.data.datasource.local.record.RecordDataSource
import com.selrador.tree.n.back.training.data.mapper.RecordMapper
import com.selrador.tree.n.back.training.domain.model.Record as DomainRecord
import com.selrador.tree.n.back.training.domain.repository.RecordRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RecordRepositoryImpl @Inject constructor(
    private val dataSource: RecordDataSource
) : RecordRepository {
    override fun getRecords(): Flow<List<DomainRecord>> {
        return dataSource.getRecords()
    }

    override suspend fun delete(domainRecord: DomainRecord) {
        // Unlike insert, delete hands the record's id to the mapper, so the entity carries the
        // existing id.
        dataSource.delete(
            RecordMapper.toEntity(domainRecord, domainRecord.id)
        )
    }

    override suspend fun insert(domainRecord: DomainRecord) {
        dataSource.insert(
            RecordMapper.toEntity(domainRecord)
        )
    }
}
