/*
 * Room migration from schema version 1 to 2 that adds HairCut.isCollected.
 */
package com.britefen.welderex.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@JvmField
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL needs the DEFAULT, so existing rows start at 0.
        database.execSQL("ALTER TABLE `HairCut` ADD COLUMN `isCollected` INTEGER NOT NULL DEFAULT 0")
    }
}
