/*
 * Converts a record's problem list to and from a JSON string for its TEXT column. A null column
 * reads back as an empty list.
 */
package com.selrador.tree.n.back.training.data.typeconverter

import androidx.room.TypeConverter
import com.selrador.tree.n.back.training.data.entity.Problem
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TypeConverters {
    @TypeConverter
    fun problemListToJson(value: List<Problem>): String = Json.encodeToString(value)

    @TypeConverter
    fun jsonToProblemList(value: String?): List<Problem> = value?.let { Json.decodeFromString<List<Problem>>(it) } ?: emptyList()
}
