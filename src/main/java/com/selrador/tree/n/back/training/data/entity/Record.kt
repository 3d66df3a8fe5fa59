/*
 * Room row for one finished session. problems goes through the type converters as JSON, and an id
 * of 0 on insert makes Room assign a new one.
 */
package com.selrador.tree.n.back.training.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selrador.tree.n.back.training.domain.model.Record as DomainRecord

@Entity(tableName = "record")
data class Record(
    @PrimaryKey(autoGenerate = true)
    override val id: Long,
    override val elapsedTime: Long,
    override val n: Int,
    override val problems: List<Problem>,
    override val rounds: Int,
    override val speed: Int,
    override val timestamp: Long
) : DomainRecord()
