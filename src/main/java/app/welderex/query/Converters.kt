package app.welderex.query

import androidx.room.TypeConverter
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.ImageSourceType

/**
 * Room converters of the HairCut table: the category is stored by its sortOrder (as the Gson
 * adapter reads it, unknown numbers give Other), the image source type by its ordinal.
 */
class Converters {
    @TypeConverter
    fun categoryToLong(category: HairCutCategory): Long = category.sortOrder.toLong()

    @TypeConverter
    fun toHairCutCategory(value: Int): HairCutCategory =
        HairCutCategory.entries.find { it.sortOrder == value } ?: HairCutCategory.Other

    @TypeConverter
    fun imageSourceTypeToInt(type: ImageSourceType): Int = type.ordinal

    @TypeConverter
    fun toImageSourceType(value: Int): ImageSourceType = ImageSourceType.entries[value]
}
