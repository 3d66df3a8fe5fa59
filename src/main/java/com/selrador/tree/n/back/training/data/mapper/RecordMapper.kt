/*
 * Copies a domain record into a Room row, rebuilding each problem as the serializable entity so
 * the list can be stored as JSON.
 */
package com.selrador.tree.n.back.training.data.mapper

import com.selrador.tree.n.back.training.data.entity.Problem
import com.selrador.tree.n.back.training.data.entity.Record
import com.selrador.tree.n.back.training.domain.model.Record as DomainRecord

object RecordMapper {
    /**
     * An id of 0 lets the database assign a new one.
     */
    fun toEntity(domainRecord: DomainRecord, id: Long = 0L) = with(domainRecord) {
        // A non-zero id addresses the existing row that has that id.
        Record(
            id = id,
            elapsedTime = elapsedTime,
            n = n,
            problems = problems.map { Problem(it.number, it.solution, it.answer) },
            rounds = rounds,
            speed = speed,
            timestamp = timestamp
        )
    }
}
