/*
 * Gson adapter that maps MainPageType to and from its id number.
 */
package app.welderex.purchase

import com.britefen.welderex.data.MainPageType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class MainPageTypeAdapter : TypeAdapter<MainPageType?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: MainPageType?) {
        out.value(value?.id)
    }

    override fun read(`in`: JsonReader): MainPageType? {
        return try {
            // A null or non-integer token throws, and the catch turns that into a null result.
            val jsonValue = `in`.nextString().toInt()

            val types = MainPageType.entries.toTypedArray()

            // Ids that match no entry fall back to None rather than null.
            return types.find { it.id == jsonValue }?: MainPageType.None
        } catch (e: Exception) {
            null
        }
    }
}
