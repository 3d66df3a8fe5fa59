/*
 * Room access to the Record table, with a sorted observable read, a delete and an insert.
 */
package com.selrador.tree.n.back.training.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selrador.tree.n.back.training.data.entity.Record
import kotlinx.coroutines.flow.Flow

@Dao
interface RecordDao {
    /**
     * CAST orders scores numerically even when stored as text, so 10 ranks above 9.
     */
    @Query("SELECT * FROM Record ORDER BY CAST(score AS INTEGER) DESC")
    fun getRecords(): Flow<List<Record>>

    @Delete
    suspend fun delete(record: Record)

    /**
     * On a key clash, the row already stored is kept and the new one is dropped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(record: Record)
}
