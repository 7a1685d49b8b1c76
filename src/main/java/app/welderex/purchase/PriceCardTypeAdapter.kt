/*
 * Gson adapter that maps PriceCardType to and from its enum ordinal, so reordering the entries
 * changes what stored numbers mean.
 */
package app.welderex.purchase

import com.britefen.user.data.model.PriceCardType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class PriceCardTypeAdapter : TypeAdapter<PriceCardType?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: PriceCardType?) {
        out?.value(value?.ordinal)
    }

    override fun read(`in`: JsonReader): PriceCardType? {
        return try {
            val ordinal = `in`.nextString().toInt()

            val priceCardTypes = PriceCardType.entries.toTypedArray()

            // Unlike the other adapters there is no default: an ordinal outside 0 to size minus
            // one gives null, and so does unparsable input.
            if (ordinal in 0..priceCardTypes.size - 1) {
                priceCardTypes[ordinal]
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
