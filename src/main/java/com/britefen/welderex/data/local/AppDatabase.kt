package com.britefen.welderex.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.welderex.query.Converters
import com.britefen.welderex.data.HairCutEntity

/**
 * Raising version needs a matching Migration, as MIGRATION_1_2 does for 1 to 2.
 */
@Database(entities = [HairCutEntity::class], version = 2)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getHairCutDao(): HairCutDao
}
