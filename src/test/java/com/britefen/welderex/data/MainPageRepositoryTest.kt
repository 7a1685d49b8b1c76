/*
 * Builds MainPageRepositoryImpl on the stack the app uses: HairCutRepository over the catalogue
 * asset, review and user preferences, and HuaweiRemoteConfig reading its default layout through a
 * Gson with the MainPageType and HairCutCategory adapters. The test walks the female main page,
 * checks a remote image URL, builds the collection page from one flagged cut, and checks the
 * banners in review mode.
 */
package com.britefen.welderex.data

import android.app.Application
import androidx.room.Room
import app.welderex.purchase.HairCutCategoryAdapter
import app.welderex.purchase.MainPageTypeAdapter
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.welderex.R
import com.britefen.welderex.analyse.HuaweiRemoteConfig
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.di.MIGRATION_1_2
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.ImageBannerModel
import com.britefen.welderex.ui.main.adapter.SectionListModel
import com.britefen.welderex.ui.main.adapter.SectionTitleModel
import com.britefen.welderex.ui.main.widget.Gender
import com.google.gson.GsonBuilder
import dagger.Lazy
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
 * The main page from the remote-config layout (its defaults) and the shipped catalogue, the VIP banner hidden in
 * review; the collection page from the collected rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPageRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "hairStyle_database_new")
        .createFromAsset(HairCutDatabaseTest.DATABASE_ASSET).addMigrations(MIGRATION_1_2).build()
    private val reviewPreference = ReviewPreference(context)
    private val userPreference = UserPreferenceImpl(context)
    private val hairCutRepository = HairCutRepository(
        HairCutDataSourceImpl(Lazy { database }, reviewPreference, userPreference, reviewPreference), context
    )
    /**
     * The adapters turn the layout's page types and categories into MainPageType and
     * HairCutCategory; the same Gson goes to the remote config and to the repository.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(MainPageType::class.java, MainPageTypeAdapter())
        .registerTypeAdapter(HairCutCategory::class.java, HairCutCategoryAdapter())
        .create()
    private val repository = MainPageRepositoryImpl(
        context, hairCutRepository, reviewPreference, userPreference, HuaweiRemoteConfig(gson), gson
    )

    @After
    fun close() = database.close()

    @Test
    fun buildsTheMainPageAndTheCollectionPage() = runBlocking {
        val items = repository.getMainItemsByGender(Gender.Female, null)
        // The page opens with two banners, VIP first and the sudoku grid second.
        assertEquals(context.getString(R.string.vip_banner), (items[0] as ImageBannerModel).title)
        assertEquals(context.getString(R.string.sudoku), (items[1] as ImageBannerModel).title)
        val sections = items.filterIsInstance<SectionListModel>()
        // Sections follow, the free-and-recommend one first, and every cut in them is female.
        assertEquals(HairCutCategory.FreeAndRecommend, sections.first().category)
        assertTrue(sections.all { section -> section.data.all { (it as HairStyleModel).hairCut.isFemale } })
        assertEquals(context.getString(R.string.haircut_list),
            items.filterIsInstance<SectionTitleModel>().last().title)
        // With the default layout the female page carries 35 cut items in all.
        assertEquals(35, items.filterIsInstance<HairStyleModel>().size)
        // Remote images load from the base URL setting (requestBaseUrl).
        assertEquals("http://localhost:8080/haircut/3015.1126_M_V_Sh_Yg_Net.png",
            hairCutRepository.getHairCutByFileName("3015.1126_M_V_Sh_Yg_Net.png")!!.source.originalUri)

        // After one male short cut is flagged, getMainItems gives back only that cut, so the
        // collection page holds the flagged rows alone.
        val cut = hairCutRepository.getHairCutsByCategory(Gender.Male, HairCutCategory.Short).first()
        hairCutRepository.updateHairCutFlag(cut.cutId, true)
        assertEquals(listOf(cut.cutId), repository.getMainItems().map { (it as HairStyleModel).hairCut.cutId })

        // In review (the stored review version is the installed one) the VIP banner is hidden.
        reviewPreference.saveReviewVersion("1.4.8.9")
        // The finally block runs whether or not the assertion passes, so the review version saved
        // above does not stay stored for later tests.
        try {
            val titles = repository.getMainItemsByGender(Gender.Male, null)
                .filterIsInstance<ImageBannerModel>().map { it.title }
            // The male page in review keeps only the sudoku banner.
            assertEquals(listOf(context.getString(R.string.sudoku)), titles)
        } finally {
            reviewPreference.saveReviewVersion("")
        }
    }
}
