/*
 * Currency enum that Gson stores as its integer id through the shared type adapter.
 */
package com.britefen.user.data.model

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.JsonToken

import java.io.IOException

import com.google.gson.TypeAdapter

enum class Currency(val id: Int, val des: String, val shortDes: String) {
    RMB(0, "元", "¥"),
    Dollar(1, "美元", "$");

    companion object {
        /**
         * Finds the currency by id and returns null when no entry matches, so id 2 gives null.
         */
        operator fun get(id: Int) = values().find { it.id == id }

        val typeAdapter: TypeAdapter<Currency> = object : TypeAdapter<Currency>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter?, t: Currency?) {
                if (jsonWriter != null) {
                    // A null currency writes a JSON null.
                    jsonWriter.value(t?.id)
                }
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader?): Currency? {
                return if (jsonReader != null) {
                    // JSON null must be consumed with nextNull before returning, or the reader
                    // stays on that token.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull()
                        null
                    } else {
                        // An unknown id reads as null, while a non-numeric token makes nextInt
                        // throw.
                        Currency[jsonReader.nextInt()]
                    }
                } else {
                    null
                }
            }
        }
    }
}
