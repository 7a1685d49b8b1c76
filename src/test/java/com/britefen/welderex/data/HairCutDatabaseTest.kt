/*
 * Opens the catalogue asset through Room as the app does and reads it back through the DAO: gender
 * and length filters, a random free sample, lookups by file name for a local and a remote cut, and
 * the collected flag. A new database is built for each test instance and closed after each test.
 */
package com.britefen.welderex.data

import android.app.Application
import androidx.room.Room
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.di.MIGRATION_1_2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The shipped catalogue opened as the app builds its database (checked-in Room classes, schema v2): the
 * category and image-type mapping of Converters, the template names, the masked remote paths.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HairCutDatabaseTest {
    /**
     * allowMainThreadQueries lets the DAO calls run directly on the test thread inside
     * runBlocking.
     */
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java,
        "hairStyle_database_new").createFromAsset(DATABASE_ASSET).addMigrations(MIGRATION_1_2)
        .allowMainThreadQueries().build()
    private val dao = database.getHairCutDao()

    @After
    fun close() = database.close()

    @Test
    fun shippedCatalogueReadsBackThroughTheDao() = runBlocking {
        val short = dao.getHairCutsByGenderAndCategory(true, HairCutCategory.Short)
        assertTrue(short.isNotEmpty())
        assertTrue(short.all { it.isFemale && it.hairLengthStyle == HairCutCategory.Short })
        // The random sample is only bounded to 1 to 9 cuts, and passing false asks for male ones.
        assertTrue(dao.getRandomFreeHairCuts(false).let { it.size in 1..9 && it.all { cut -> cut.isFree && !cut.isFemale } })

        val local = dao.getHairCutByFileNameMatch("1016_M_V_Cu_Ba_Me_45.png")!!
        assertEquals(ImageSourceType.Local, local.source.type)
        assertEquals("file:///android_asset/male/1016_M_V_Cu_Ba_Me_45.png", local.toHairCut(false).source.originalUri)
        val remote = dao.getHairCutByFileNameMatch("3015.1126_M_V_Sh_Yg_Net.png")!!.toHairCut(false)
        assertEquals("haircut/3015.1126_M_V_Sh_Yg_Net.png", remote.source.original)
        assertEquals(HairStyle.Yg, remote.style)

        // updateCollected returns the count of changed rows, one here, and the collected list is
        // compared through createTime, which for this row equals its id.
        assertEquals(1, dao.updateCollected(remote.id, true))
        assertEquals(listOf(remote.id), dao.getCollectedHairCutsSorted().map { it.createTime })
    }

    companion object {
        const val DATABASE_ASSET = "hairStyle_database_new.db"
    }
}
