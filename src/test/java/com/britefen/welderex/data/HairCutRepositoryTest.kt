/*
 * Wires HairCutRepository over HairCutDataSourceImpl as the app does, with the asset-built
 * database behind a Lazy, then lists cuts, draws the 9-grid, unlocks and collects a remote cut and
 * rewrites its row after a download. A second test reads the first template list from
 * SudokuTemplateRepositoryImpl on the same database and looks up every named cut in the catalogue.
 */
package com.britefen.welderex.data

import android.app.Application
import androidx.room.Room
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.di.MIGRATION_1_2
import com.britefen.welderex.ui.main.widget.Gender
import dagger.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The catalogue jobs through HairCutRepository and HairCutDataSourceImpl as the app joins them, on a database
 * made from the shipped asset; the 9-grid templates through SudokuTemplateRepositoryImpl on the same database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HairCutRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Same file name and asset as HairCutDatabaseTest, so the rows match what that test checks.
     */
    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "hairStyle_database_new")
        .createFromAsset(HairCutDatabaseTest.DATABASE_ASSET).addMigrations(MIGRATION_1_2).build()
    /**
     * One ReviewPreference fills two constructor slots of the data source and is shared with the
     * template test.
     */
    private val reviewPreference = ReviewPreference(context)
    private val repository = HairCutRepository(
        HairCutDataSourceImpl(Lazy { database }, reviewPreference, UserPreferenceImpl(context), reviewPreference),
        context
    )

    @After
    fun close() = database.close()

    @Test
    fun listsLooksUpMarksAndRewritesHairCuts() = runBlocking {
        val long = repository.getHairCutsByCategory(Gender.Male, HairCutCategory.Long)
        assertTrue(long.isNotEmpty() && long.all { !it.isFemale && it.hairLengthStyle == HairCutCategory.Long })
        // Neither VIP nor in review: the 9-grid draws free ones only.
        val nine = repository.getHairCuts(true)
        assertTrue(nine.size == 9 && nine.all { it.isFree && it.isFemale })

        // This cut starts out neither free nor unlocked, and it is remote, so the unlock and
        // collect steps have state to change.
        val locked = repository.getHairCutByFileName("3015.1126_M_V_Sh_Yg_Net.png")!!
        assertTrue(!locked.isFree && !locked.isUnlock && locked.isRemote)
        // The unlock goes into the repository's in-memory set and into the data source, and then
        // the collected flag is set, which must report true.
        repository.unlockedHairCutIds.add(locked.cutId)
        repository.dataSource.unlockHairCut(locked.cutId)
        assertTrue(repository.localDataSource.updateHairCutFlag(locked.cutId, true))
        assertEquals(listOf(locked.cutId), repository.getCollectedHairCuts().map { it.cutId })

        // After the download the row points at the stored file.
        val stored = locked.copy(source = locked.source.copy(original = "/files/haircut/a.png",
            type = ImageSourceType.Local, thumbnail = "/files/haircut/a.png"))
        // The copy keeps the id but points original and thumbnail at a local file, and toEntity
        // writes it over the stored row.
        repository.updateHairCut(stored.toEntity())
        // The copy kept the file name, so the rewritten row is still found by it.
        val reread = repository.getHairCutByFileName(locked.source.fileName)!!
        assertEquals("/files/haircut/a.png", reread.source.originalUri)
        assertTrue(!reread.isRemote)
    }

    @Test
    fun templatesNameHairCutsOfTheCatalogue() = runBlocking {
        val templates = SudokuTemplateRepositoryImpl(database, reviewPreference).getTemplates().first()
        assertEquals(listOf(Gender.Female, Gender.Male, Gender.Female, Gender.Male, Gender.Female, Gender.Male),
            templates.map { it.gender })
        for (template in templates) {
            assertEquals(9, template.data.size)
            // Each preview image id must resolve to a drawable in the app's resources.
            assertTrue(context.resources.getDrawable(template.previewImage, null) != null)
            for (name in template.data) {
                val cut = repository.getHairCutByFileName(name)!!
                assertEquals(template.gender == Gender.Female, cut.isFemale)
            }
        }
    }
}
