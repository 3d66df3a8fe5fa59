/*
 * Stores the training options as a protocol buffer for DataStore. The N, Rounds, Speed and
 * SpeedMode defaults are used when nothing has been written yet.
 */
package com.selrador.tree.n.back.training.data.datastore.option

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.selrador.tree.n.back.training.data.constant.N
import com.selrador.tree.n.back.training.data.constant.Rounds
import com.selrador.tree.n.back.training.data.constant.Speed
import com.selrador.tree.n.back.training.data.constant.SpeedMode
import java.io.InputStream
import java.io.OutputStream

object OptionSerializer : Serializer<Option> {
    override val defaultValue: Option = Option.newBuilder()
        .setN(N.DEFAULT)
        .setRounds(Rounds.DEFAULT)
        .setSpeed(Speed.DEFAULT)
        .setSpeedMode(SpeedMode.DEFAULT)
        .build()

    override suspend fun readFrom(input: InputStream): Option = try {
        Option.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
        // Wrapping the error in CorruptionException makes DataStore treat an unreadable file as
        // corrupt, so its corruption handler applies if one is set, instead of surfacing a plain
        // read error.
        throw CorruptionException("Cannot read proto.", exception)
    }

    override suspend fun writeTo(t: Option, output: OutputStream) = t.writeTo(output)
}
