// Stand-in for Cloud Firestore (Firebase is not served here): collections of documents kept in this process's
// memory. Objects are stored as field maps (whole numbers as Long, as Firestore does) and read back by reflection;
// queries order and limit for real. Results arrive through play-services-tasks' Task, like the real client's.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Modifier
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val collections = mutableMapOf<String, MutableMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String) = CollectionReference(collections.getOrPut(collectionPath) { linkedMapOf() })

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class Query internal constructor(
    internal val documents: MutableMap<String, Map<String, Any?>>,
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long = Long.MAX_VALUE
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        Query(documents, orders + (field to direction), limit)

    fun limit(limit: Long) = Query(documents, orders, limit)

    fun get(): Task<QuerySnapshot> = synchronized(documents) {
        // Documents without an ordered field sort first as null, while real Firestore leaves them
        // out; ties keep insertion order rather than Firestore's document-id order.
        val comparator = orders.fold(Comparator<Map.Entry<String, Map<String, Any?>>> { _, _ -> 0 }) { comparator, (field, direction) ->
            comparator.thenComparing({ it.value[field] as Comparable<Any>? }, nullsFirst<Comparable<Any>>().let {
                if (direction == Direction.ASCENDING) it else it.reversed()
            })
        }
        val snapshots = documents.entries.sortedWith(comparator).take(limit.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
            .map { DocumentSnapshot(it.key, it.value) }

        Tasks.forResult(QuerySnapshot(snapshots))
    }
}

class CollectionReference internal constructor(documents: MutableMap<String, Map<String, Any?>>) : Query(documents) {
    fun add(data: Any): Task<DocumentReference> = synchronized(documents) {
        val id = UUID.randomUUID().toString()

        // Nested objects are kept as objects; the real client stores them as maps.
        documents[id] = fieldsOf(data)
        Tasks.forResult(DocumentReference(id))
    }
}

class DocumentReference internal constructor(val id: String)

class DocumentSnapshot internal constructor(val id: String, private val data: Map<String, Any?>) {
    /**
     * Writes declared fields by name, private ones included, ignoring the accessors and
     * annotations that the real mapper honours.
     */
    fun <T> toObject(valueType: Class<T>): T = valueType.getDeclaredConstructor().newInstance().also { instance ->
        for (field in instanceFields(valueType)) {
            if (field.name !in data) continue

            field.isAccessible = true
            field.set(instance, when (val value = data[field.name]) {
                is Long -> if (field.type == Int::class.javaPrimitiveType) value.toInt() else value
                else -> value
            })
        }
    }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz) }
}

private fun instanceFields(type: Class<*>) = type.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }

private fun fieldsOf(data: Any): Map<String, Any?> = instanceFields(data.javaClass).associate { field ->
    field.isAccessible = true
    field.name to when (val value = field.get(data)) {
        is Int -> value.toLong()
        else -> value
    }
}
