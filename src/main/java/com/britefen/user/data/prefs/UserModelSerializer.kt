/*
 * Tells DataStore how to read and write the User protobuf as bytes, and which User to use when
 * nothing is stored yet.
 */
package com.britefen.user.data.prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.britefen.user.datastore.User
import java.io.InputStream
import java.io.OutputStream

object UserModelSerializer : Serializer<User> {
    override suspend fun readFrom(input: InputStream): User {
        try {
            return User.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore treats CorruptionException as corrupt stored data, so its corruption
            // handler can react instead of getting a raw protobuf error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: User, output: OutputStream) = t.writeTo(output)

    override val defaultValue: User
        get() = User.getDefaultInstance()
}
