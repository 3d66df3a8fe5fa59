/*
 * Presentation copy of the domain option settings that can be passed in a Parcel. from copies a
 * domain instance field by field, and default supplies starting values.
 */
package com.selrador.tree.n.back.training.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.selrador.tree.n.back.training.domain.model.Option as Domain

data class Option(
    override var n: Int,
    override var rounds: Int,
    override var speed: Int,
    override var speedMode: Boolean
) : Domain(), Parcelable {
    companion object {
        val default = Option(
            n = 2,
            rounds = 20,
            speed = 3,
            speedMode = false
        )

        fun from(model: Domain) = Option(
            n = model.n,
            rounds = model.rounds,
            speed = model.speed,
            speedMode = model.speedMode
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Option> {
            // Reads the fields in the order writeToParcel writes them, and any nonzero int becomes
            // speedMode true.
            override fun createFromParcel(parcel: Parcel): Option = Option(
                n = parcel.readInt(),
                rounds = parcel.readInt(),
                speed = parcel.readInt(),
                speedMode = parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(n)
        dest.writeInt(rounds)
        dest.writeInt(speed)
        // speedMode is stored as 1 or 0.
        dest.writeInt(if (speedMode) 1 else 0)
    }
}
