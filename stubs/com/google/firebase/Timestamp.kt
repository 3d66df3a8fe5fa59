// Stand-in for Firebase's Timestamp (Firebase is not served here): a point in time kept to the millisecond.
package com.google.firebase

import java.util.Date

/**
 * Millisecond precision only; the real class stores seconds plus nanoseconds.
 */
class Timestamp(private val date: Date) : Comparable<Timestamp> {
    fun toDate() = Date(date.time)

    override fun compareTo(other: Timestamp) = date.compareTo(other.date)

    override fun equals(other: Any?) = other is Timestamp && other.date == date

    override fun hashCode() = date.hashCode()

    companion object {
        @JvmStatic
        fun now() = Timestamp(Date())
    }
}
