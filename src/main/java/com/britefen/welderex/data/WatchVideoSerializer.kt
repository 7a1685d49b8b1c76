/*
 * Lets a DataStore persist the WatchVideo protobuf message, which holds a time and a count. A read
 * parses the stream, and bytes that fail to parse are rethrown as CorruptionException, the type
 * DataStore treats as corrupt stored data. A write streams the message out unchanged.
 */
package com.britefen.welderex.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import proto.WatchVideo
import java.io.InputStream
import java.io.OutputStream

object WatchVideoSerializer : Serializer<WatchVideo> {

    override suspend fun readFrom(input: InputStream): WatchVideo {
        try {
            return WatchVideo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: WatchVideo,
        output: OutputStream
    ) = t.writeTo(output)

    /**
     * Evaluated once, when the object is first initialised, so time is that moment
     * rather than each later read.
     */
    override val defaultValue: WatchVideo = WatchVideo.newBuilder().apply {
        time = System.currentTimeMillis()
        // A fresh store starts with a count of zero.
        count = 0
    }.build()
}
