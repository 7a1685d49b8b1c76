package com.britefen.user.data.model

import d4.a_2
import d4.b_2
import java.io.IOException
import x3.o

/**
 * get and the adapter match on des, so each des must stay distinct.
 */
enum class TimeType(val des: String) {
    Forever("forever"),
    Year("year"),
    Season("season"),
    Month("month");

    companion object {
        /**
         * Exact match on des. Unknown strings return null.
         */
        fun get(des: String) = TimeType.values().find {
            it.des == des
        }

        val typeAdapter = object : o<TimeType>() {
            @Throws(IOException::class)
            override fun write(out: b_2?, value: TimeType?) {
                out?.T(value?.des)
            }

            @Throws(IOException::class)
            override fun read(`in`: a_2?): TimeType? {
                // A null reader returns null before any lookup.
                return get(`in`?.X() ?: return null)
            }
        }
    }
}
