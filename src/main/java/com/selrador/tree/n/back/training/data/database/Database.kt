/*
 * Declares the Room database over the record table, with each record's problem list stored through
 * the record type converters, and keeps one instance for the whole process.
 */
package com.selrador.tree.n.back.training.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.selrador.tree.n.back.training.data.constant.PACKAGE_NAME
import com.selrador.tree.n.back.training.data.dao.RecordDao
import com.selrador.tree.n.back.training.data.entity.Record
import com.selrador.tree.n.back.training.data.typeconverter.TypeConverters as RecordTypeConverters

@androidx.room.Database(entities = [Record::class], version = 1, exportSchema = false)
@TypeConverters(RecordTypeConverters::class)
abstract class Database : RoomDatabase() {
    abstract fun recordDao(): RecordDao

    companion object {
        private const val NAME = "$PACKAGE_NAME.database"

        @Volatile
        private var instance: Database? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside the lock stops two threads that both saw null from building two
         * databases. The application context is used, so the singleton holds no activity.
         */
        fun instance(context: Context): Database = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, Database::class.java, NAME)
                .build()
                .also { instance = it }
        }
    }
}
