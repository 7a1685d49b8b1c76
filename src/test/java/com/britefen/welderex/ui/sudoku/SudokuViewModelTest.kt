/*
 * Drives SudokuViewModel directly, with no screen, on a Room catalogue built from the shipped
 * asset. Each test calls the view model's entry points and then polls its state flows until the
 * expected state appears. The view model, repositories and database are instance fields, so JUnit
 * builds a fresh set for each test, and close shuts the database afterwards. The view model works
 * on Dispatchers.IO and through main-looper tasks, so every check goes through await, which idles
 * the Robolectric main looper between reads instead of asserting at once.
 */
package com.britefen.welderex.ui.sudoku

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import com.britefen.welderex.DialogState
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.welderex.imageloading.ContextGlideImageLoader
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.HairCutDatabaseTest
import com.britefen.welderex.data.WorkRepositoryImpl
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.di.MIGRATION_1_2
import com.britefen.welderex.di.ResourceHandlerImpl
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.util.hms.FaceDetectorImpl
import com.solveno.common.utils.FileUtils
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 9-grid's jobs through SudokuViewModel and its helper bodies, on the shipped catalogue. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SudokuViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Opened from the same asset the database test uses, with the 1-to-2 migration added to the
     * builder.
     */
    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "hairStyle_database_new")
        .createFromAsset(HairCutDatabaseTest.DATABASE_ASSET).addMigrations(MIGRATION_1_2).build()
    private val reviewPreference = ReviewPreference(context)
    /**
     * One ReviewPreference object fills both of the data source's review slots.
     */
    private val repository = HairCutRepository(
        HairCutDataSourceImpl(Lazy { database }, reviewPreference, UserPreferenceImpl(context), reviewPreference), context
    )
    private val fileUtils = FileUtils(context)
    /**
     * Wired by hand from real implementations on the application context; with Dispatchers.IO as
     * its dispatcher its jobs leave the test thread, which is why results are polled.
     */
    private val viewModel = SudokuViewModel(
        Dispatchers.IO, repository, ContextGlideImageLoader(context), fileUtils, FaceDetectorImpl(context),
        ResourceHandlerImpl(context), SavedStateHandle(), WorkRepositoryImpl(context, fileUtils), AppPreferencesRepository(context),
    )

    @After
    fun close() = database.close()

    /** Waits for a state, running the main looper meanwhile. */
    private fun <T> await(read: () -> T, until: (T) -> Boolean): T {
        // Up to 500 rounds of 10 ms, about five seconds plus looper time, before the state counts
        // as not reached.
        repeat(500) {
            // Runs the tasks queued on the main looper, which Robolectric holds until idled; state
            // set from main-thread launches shows only after this.
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (until(value)) return value
            Thread.sleep(10)
        }
        // The message carries one last read, so a failure shows the state that was actually
        // reached.
        throw AssertionError("state not reached: ${read()}")
    }

    @Test
    fun opensBrowsesFillsSelectsAndAppliesATemplate() = runBlocking {
        // Open: nine free female haircuts on the model photo, the first category's list below.
        viewModel.setup()
        // setup fills the grid asynchronously; nine haircuts in the list mark that it has
        // finished.
        val opened = await({ viewModel.uiState.value }) { it.sudokuHairList.size == 9 }
        assertEquals(HairCutCategory.Long, opened.categories[0])
        assertTrue(opened.modelImage.toString().startsWith("file:///android_asset/haircut_model_"))
        // first suspends until an edit signal is emitted or replayed.
        assertNotNull(viewModel.editSignals.first())
        // First visit: the guide starts at "change photo".
        await({ viewModel.guideState.value }) { it.showPhotoGuide }
        await({ viewModel.scrollPositionState.value.data }) { list -> list.isNotEmpty() && list.all { it.hairLengthStyle == HairCutCategory.Long } }

        // Browse: another category, then back: the list comes back at the position it was left at.
        viewModel.onCategoryChanged(HairCutCategory.Medium, 5, 7)
        await({ viewModel.scrollPositionState.value.data }) { list -> list.isNotEmpty() && list.all { it.hairLengthStyle == HairCutCategory.Medium } }
        // The tab's index is set by a launch of its own; a user's next tap comes after it.
        await({ viewModel.uiState.value }) { it.categories[it.selectedHairCategoryIndex] == HairCutCategory.Medium }
        // The 5 and 7 passed for Medium were Long's position when it was left; the 0, 0 here
        // belong to Medium, and Long is expected back at 5 and 7.
        viewModel.onCategoryChanged(HairCutCategory.Long, 0, 0)
        val back = await({ viewModel.scrollPositionState.value }) { s -> s.data.isNotEmpty() && s.data.all { it.hairLengthStyle == HairCutCategory.Long } }
        assertEquals(5 to 7, back.visibleIndex to back.visibleOffset)

        // Select cell 5 and fill it.
        viewModel.onSudoKuHairSelected(4)
        // The last haircut of Long's list goes into the selected cell, index 4.
        val cut = back.data.last()
        viewModel.onHaircutSelected(cut)
        // Checked without waiting, so onHaircutSelected must update uiState before it returns.
        assertEquals(cut, viewModel.uiState.value.sudokuHairList[4])
        assertEquals(cut, viewModel.uiState.value.getSelectedHairCut())

        // Template: the nine named haircuts fill the cells.
        val names = back.data.take(9).map { it.source.fileName }
        // The template is given as file names, and the cells are expected to hold them in the same
        // order.
        viewModel.onHairTemplateSelected(names)
        await({ viewModel.uiState.value.sudokuHairList.map { it.source.fileName } }) { it == names }

        // Gender: the male categories and model.
        viewModel.onGenderChanged(Gender.Male, 0, 0)
        // A gender change swaps the category set, so Short leading it confirms that the male
        // catalogue has loaded.
        await({ viewModel.uiState.value }) { it.gender == Gender.Male && it.categories[0] == HairCutCategory.Short }
        Unit
    }

    @Test
    fun ownPhotoFillsTheCellsOrShowsTheFailure() = runBlocking {
        val photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        // The true flag marks a real photo; with the analyzer's default face count the signal
        // carries this very bitmap, checked by identity.
        viewModel.onCustomModelBitmapChanged(photo, true)
        await({ viewModel.editSignals.replayCache.lastOrNull() }) { it?.isRealPhoto == true && it.bitmap === photo }

        // With a face count of zero, the photo is expected to end in a failure dialog event
        // instead of an edit signal.
        MLFaceAnalyzer.faceCount = 0
        try {
            // The collector starts on IO and gets 100 ms to begin, so it is already collecting
            // when the photo is sent.
            val failure = async(Dispatchers.IO) { viewModel.dialogEvents.first() }
            Thread.sleep(100)
            viewModel.onCustomModelBitmapChanged(photo, true)
            // Polls the deferred without blocking; getCompleted is the experimental API the class
            // opts in for.
            assertTrue(await({ if (failure.isCompleted) failure.getCompleted() else null }) { it != null } is DialogState.FailedState)
        } finally {
            // Restored even when the test fails, so later tests in the process start from a count
            // of one.
            MLFaceAnalyzer.faceCount = 1
        }
    }

    @Test
    fun savesTheGridAndTheSingleImagesToWorks() = runBlocking {
        // A second repository over the same storage counts the works that the view model's own
        // instance writes.
        val works = WorkRepositoryImpl(context, fileUtils)
        val before = works.getWorks().size
        val grid = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
        var saved: Boolean? = null
        var gridFile: File? = null
        // A 90-pixel grid with nine 30-pixel single images; the callback's first argument reports
        // the grid's save and its third gives the grid file.
        viewModel.saveImage(grid, List(9) { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888) }) { sudokuSaved, _, file ->
            saved = sudokuSaved
            gridFile = file
        }
        // saved stays null until the callback runs.
        await({ saved }) { it != null }
        assertTrue(saved!! && gridFile!!.exists())
        // The grid and its nine single images, each its own work.
        assertEquals(before + 10, works.getWorks().size)
    }

    @Test
    fun cellsGetTheBigViewsTransformScaledToTheirSize() = runBlocking {
        viewModel.bigImageSize.value = IntSize(900, 1200)
        viewModel.onSudokuHairItemSizeChanged(IntSize(300, 300))
        viewModel.hairTransform.value = HairTransform(hairOffsetX = 90f, hairOffsetY = 120f, hairScale = 2f, globalOffsetX = -30f, globalOffsetY = 60f)
        // Each value is scaled by cell size over big size: x by 300/900 = 1/3, so 90 becomes 30
        // and -30 becomes -10; y by 300/1200 = 1/4, so 120 becomes 30 and 60 becomes 15; hairScale
        // 2 stays 2.
        assertEquals(
            HairTransform(hairOffsetX = 30f, hairOffsetY = 30f, hairScale = 2f, globalOffsetX = -10f, globalOffsetY = 15f),
            viewModel.cellHairTransform.first()
        )
    }
}
