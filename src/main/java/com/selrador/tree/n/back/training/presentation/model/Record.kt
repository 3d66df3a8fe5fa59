/*
 * Presentation-layer copy of a domain Record that can be passed between navigation destinations,
 * either as a Parcelable inside a Bundle or as JSON text in a route. `from` builds one from a
 * domain record and converts each problem with Problem.from. writeToParcel and CREATOR must write
 * and read the fields in the same order, or the values will be read back into the wrong fields.
 * navType connects both forms to Navigation: put and get use the Bundle, while serializeAsValue
 * and parseValue use JSON.
 */
package com.selrador.tree.n.back.training.presentation.model

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
class Record(
    override val id: Long,
    override val n: Int,
    override val elapsedTime: Long,
    override val rounds: Int,
    override val speed: Int,
    override val timestamp: Long,
    override val problems: List<Problem>
) : com.selrador.tree.n.back.training.domain.model.Record(), Parcelable {
    /**
     * Counts the correct problems over rounds minus n; for example, 15 correct answers with 20
     * rounds and n = 2 gives "15/18".
     */
    fun getResult() = "${problems.count { it.correct }}/${rounds - n}"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(n)
        parcel.writeLong(elapsedTime)
        parcel.writeInt(rounds)
        parcel.writeInt(speed)
        parcel.writeLong(timestamp)
        // The list size is written before the items so createFromParcel knows how many problems to
        // read back.
        parcel.writeInt(problems.size)
        problems.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        fun from(model: com.selrador.tree.n.back.training.domain.model.Record) = Record(
            id = model.id,
            n = model.n,
            elapsedTime = model.elapsedTime,
            rounds = model.rounds,
            speed = model.speed,
            timestamp = model.timestamp,
            problems = model.problems.map(Problem.Companion::from)
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record {
                val id = parcel.readLong()
                val n = parcel.readInt()
                val elapsedTime = parcel.readLong()
                val rounds = parcel.readInt()
                val speed = parcel.readInt()
                val timestamp = parcel.readLong()
                val problemCount = parcel.readInt()
                // Reads exactly problemCount problems in sequence, each one continuing from the
                // parcel's current position.
                val problems = List(problemCount) {
                    Problem.CREATOR.createFromParcel(parcel)
                }

                return Record(
                    id = id,
                    n = n,
                    elapsedTime = elapsedTime,
                    rounds = rounds,
                    speed = speed,
                    timestamp = timestamp,
                    problems = problems
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Record>(size)
        }

        /**
         * The false argument marks this argument type as not nullable.
         */
        val navType = object : NavType<Record>(false) {
            override fun put(bundle: Bundle, key: String, value: Record) {
                bundle.putParcelable(key, value)
            }

            override fun get(bundle: Bundle, key: String): Record {
                // API 33 added the class-typed overload; older versions fall back to the
                // deprecated untyped call.
                val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(key, Record::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Record>(key)
                }

                // A missing key or a stored null both end in the exception below.
                if (parcelable != null) return parcelable

                throw IllegalStateException("Required value was null.")
            }

            override fun serializeAsValue(value: Record): String {
                val json = Json.encodeToString(value)
                // The JSON is URI-encoded so its characters can sit inside a route string.
                return Uri.encode(json)
            }

            override fun parseValue(value: String): Record {
                return Json.decodeFromString(Record.serializer(), value)
            }
        }
    }
}
