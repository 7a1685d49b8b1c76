/*
 * Converts the pending-order protobuf to and from bytes for a DataStore. It defaults to empty
 * trade numbers when no file exists and reports unparsable data as corruption.
 */
package com.britefen.user.data.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.britefen.user.datastore.UnFinishedOrder
import java.io.InputStream
import java.io.OutputStream

object UnFinishedOrderSerializer : Serializer<UnFinishedOrder> {
    override val defaultValue: UnFinishedOrder
        get() = UnFinishedOrder.newBuilder().setAlipayOutTradeNo("").setWechatOutTradeNo("").build()

    override suspend fun readFrom(input: InputStream): UnFinishedOrder {
        try {
            return UnFinishedOrder.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // The CorruptionException wrapper lets DataStore treat the file as corrupt rather than
            // propagate a protobuf parse error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: UnFinishedOrder, output: OutputStream) = t.writeTo(output)
}
