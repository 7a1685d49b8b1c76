/*
 * Converts the stored Coupon protobuf to and from bytes for a DataStore. It supplies an inactive
 * default coupon when nothing is saved yet, and it reports unparsable data as corruption.
 */
package com.britefen.user.data.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.britefen.user.data.model.Currency
import com.britefen.user.datastore.Coupon
import java.io.InputStream
import java.io.OutputStream

object CouponModelSerializer : Serializer<Coupon> {
    /**
     * A new instance is built on every access. A validTime of 0 paired with isActive false matches
     * the rule that update applies.
     */
    override val defaultValue: Coupon
        get() = Coupon.newBuilder()
            .setCurrency(Currency.RMB.ordinal)
            .setPrice(10.0)
            .setIsActive(false)
            .setValidTime(0)
            .setDescription("10元优惠(限安装首日)").build()

    override suspend fun readFrom(input: InputStream): Coupon {
        try {
            return Coupon.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // The CorruptionException wrapper lets DataStore treat the file as corrupt rather than
            // failing with a raw protobuf parse error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: Coupon, output: OutputStream) = t.writeTo(output)
}
