/*
 * Gson adapter that maps HairCutCategory to and from its sortOrder number.
 */
package app.welderex.purchase

import com.britefen.welderex.data.HairCutCategory
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class HairCutCategoryAdapter : TypeAdapter<HairCutCategory?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: HairCutCategory?) {
        out?.value(value?.sortOrder)
    }

    override fun read(`in`: JsonReader): HairCutCategory? {
        return try {
            // nextString also accepts a numeric token. A null or non-integer value throws, and the
            // catch returns null.
            val jsonValue = `in`.nextString().toInt()

            val hairCutCategories = HairCutCategory.entries.toTypedArray()

            // Any integer that matches no sortOrder falls back to Other, so only unreadable input
            // gives null.
            return hairCutCategories.find { it.sortOrder == jsonValue }?: HairCutCategory.Other
        } catch (e: Exception) {
            null
        }
    }
}
