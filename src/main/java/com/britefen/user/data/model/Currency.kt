package com.britefen.user.data.model

import d4.a_2
import d4.b_2

import java.io.IOException

import x3.o

/**
 * Values are serialized by id, so ids must stay unique and must never be changed.
 */
enum class Currency(val id: Int, val des: String, val shortDes: String) {
    RMB(0, "元", "¥"),
    Dollar(1, "美元", "$");

    companion object {
        /**
         * Returns null when no constant has the given id.
         */
        operator fun get(id: Int) = values().find { it.id == id }

        val typeAdapter: o<Currency> = object : o<Currency>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: b_2?, t: Currency?) {
                if (jsonWriter != null) {
                    jsonWriter.S(t?.id)
                }
            }

            @Throws(IOException::class)
            override fun read(jsonReader: a_2?): Currency? {
                // A null reader, or an id no constant has, yields null rather than throwing.
                return if (jsonReader != null) {
                    Currency[jsonReader.N()]
                } else {
                    null
                }
            }
        }
    }
}
