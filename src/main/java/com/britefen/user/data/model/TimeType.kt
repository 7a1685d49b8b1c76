/*
 * Enumerates subscription periods, each with the lowercase string used for it in JSON.
 */
package com.britefen.user.data.model

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.TypeAdapter

enum class TimeType(val des: String) {
    Forever("forever"),
    Year("year"),
    Season("season"),
    Month("month");

    companion object {
        fun get(des: String) = TimeType.values().find {
            it.des == des
        }

        val typeAdapter = object : TypeAdapter<TimeType>() {
            @Throws(IOException::class)
            override fun write(out: JsonWriter?, value: TimeType?) {
                out?.value(value?.des)
            }

            @Throws(IOException::class)
            override fun read(`in`: JsonReader?): TimeType? {
                // A null reader yields null, and an unrecognized string also maps to null through
                // get, since find returns no match.
                return get(`in`?.nextString() ?: return null)
            }
        }
    }
}
