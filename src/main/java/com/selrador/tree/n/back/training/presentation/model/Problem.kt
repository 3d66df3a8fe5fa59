/*
 * Parcelable, serializable presentation copy of a domain problem: a number plus nullable solution
 * and answer flags. Each nullable Boolean is written as a presence int, followed by a 1 or 0 value
 * only when present.
 */
package com.selrador.tree.n.back.training.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import com.selrador.tree.n.back.training.domain.model.Problem as Domain

@Serializable
class Problem(
    override val number: Int,
    override val solution: Boolean?,
    override var answer: Boolean?,
) : Domain(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        // Null writes only 0, while non-null writes 1 and then the value, so true becomes 1,1 and
        // false becomes 1,0.
        solution.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }

        answer.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (it) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Problem> = object : Parcelable.Creator<Problem> {
            // Named arguments are evaluated in written order, so the reads follow writeToParcel's
            // sequence. A presence int of 0 consumes one int and yields null.
            override fun createFromParcel(parcel: Parcel): Problem = Problem(
                number = parcel.readInt(),
                solution = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                answer = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int): Array<Problem?> = arrayOfNulls(size)
        }

        fun from(domainModel: Domain) = Problem(
            number = domainModel.number,
            solution = domainModel.solution,
            answer = domainModel.answer
        )
    }
}
