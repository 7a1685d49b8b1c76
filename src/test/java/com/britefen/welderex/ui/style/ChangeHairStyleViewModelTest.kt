/*
 * Builds ChangeHairStyleViewModel with real collaborators over a Room database opened from the
 * catalogue asset, then reads its LiveData through a polling await. Photos are fed in through
 * onCustomModelBitmapChanged. Setting MLFaceAnalyzer.faceCount before a view model is built
 * chooses how many faces its detection reports. After every test, close() sets that count back to
 * one and closes the database. The last test moves on from the default selection to collecting a
 * drawn cut and saving a picture.
 */
package com.britefen.welderex.ui.style

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreferenceImpl
import com.britefen.welderex.DialogState
import com.britefen.welderex.R
import com.britefen.welderex.analyse.HuaweiAnalyse
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutDatabaseTest
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.WorkRepositoryImpl
import com.britefen.welderex.data.haircut.HairCutDataSourceImpl
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.di.MIGRATION_1_2
import com.britefen.welderex.di.ResourceHandlerImpl
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.util.hms.FaceDetectorImpl
import com.huawei.hms.mlsdk.face.MLFaceAnalyzer
import com.solveno.common.utils.FileUtils
import dagger.Lazy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The editor's view model as the app builds it (real repositories on the shipped catalogue, the face detector
 * over the ML kit stand-in): opening on the model photo, and changing to a photo with one, none or two faces.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeHairStyleViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test builds its own database from the asset
     * with migration 1 to 2 applied. The file name is shared, and close() releases it after each
     * test.
     */
    private val database = Room.databaseBuilder(context, AppDatabase::class.java, "hairStyle_database_new")
        .createFromAsset(HairCutDatabaseTest.DATABASE_ASSET).addMigrations(MIGRATION_1_2).build()

    /**
     * Lazy, so the data source and its preferences are built on first use by viewModel() or an
     * assertion. The same ReviewPreference fills two of the data source's parameters.
     */
    private val repository by lazy {
        val reviewPreference = ReviewPreference(context)
        HairCutRepository(
            HairCutDataSourceImpl(Lazy { database }, reviewPreference, UserPreferenceImpl(context), reviewPreference),
            context
        )
    }

    /**
     * Each call builds fresh collaborators, and one FileUtils is shared by the view model and the
     * work repository. The screen model goes in only through the saved-state entry.
     */
    private fun viewModel(screenModel: ChangeHairCutScreenModel): ChangeHairStyleViewModel {
        val fileUtils = FileUtils(context)
        return ChangeHairStyleViewModel(
            SavedStateHandle(mapOf("CHANGE_HAIRCUT_SCREEN_MODEL" to screenModel)),
            context.assets, repository, FaceDetectorImpl(context), ResourceHandlerImpl(context),
            segmentation.ImageSegmentationImpl(), fileUtils, AppPreferencesRepository(context),
            WorkRepositoryImpl(context, fileUtils), HuaweiAnalyse(context),
        )
    }

    /**
     * Polls at most 200 times, which is about five seconds with the 25 ms sleeps. Each round runs
     * the main looper so posted values land, then returns the first non-null value. If none
     * arrives, the test fails with "no value".
     */
    private fun <T> LiveData<T>.await(): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    @After
    fun close() {
        // faceCount is a static field, so it is set back to one face for whatever test runs next.
        MLFaceAnalyzer.faceCount = 1
        database.close()
    }

    @Test
    fun aPhotoWithOneFaceIsPlacedByItsEyesAndSetsTheGender() {
        val vm = viewModel(ChangeHairCutScreenModel(Gender.Male, HairCutCategory.Short, "haircut_model_us_male.png"))
        // A warm photo: the stand-in face analyzer reads it as female.
        val photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 160, 140)) }
        vm.onCustomModelBitmapChanged(photo, true)
        // The screen model said Male, but the gender must follow the detected face.
        assertEquals(Gender.Female, vm.genderAlias.await())
        val edit = vm.haircutEditUiModelAlias.await()
        // The placed model must equal what createFromEyePoints builds from these eye points with
        // the female gender and the real-photo flag.
        val expected = HaircutEditUiModel.createFromEyePoints(
            photo, PointF(228f, 336f), PointF(372f, 336f), Gender.Female, true
        )
        assertEquals(expected, edit)
    }

    @Test
    fun noFaceOrTwoFacesGiveTheirOwnMessages() {
        val photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        // This is set before the view model exists, so the detection it starts sees no face.
        MLFaceAnalyzer.faceCount = 0
        val none = viewModel(
            ChangeHairCutScreenModel(Gender.Male, HairCutCategory.Short, "haircut_model_us_male.png",
                isNeedCheckCustomBitmapValid = true)
        )
        none.onCustomModelBitmapChanged(photo, true)
        // await returns the wrapper the alias holds, and its value is the failure dialog state.
        val noFace = none.failedStateAlias.await().value as DialogState.FailedState
        assertEquals(context.getString(R.string.detect_no_human_face), noFace.content)
        // Only this view model asked for the validity check, and it reports 1 for the rejected
        // photo.
        assertEquals(1, none.invalidBitmapAlias.await().value)

        // Two faces give the other message. This view model does not ask for the check, so only
        // the message is compared.
        MLFaceAnalyzer.faceCount = 2
        val two = viewModel(ChangeHairCutScreenModel(Gender.Male, HairCutCategory.Short, "haircut_model_us_male.png"))
        two.onCustomModelBitmapChanged(photo, true)
        assertEquals(context.getString(R.string.detect_more_than_on_human_faces),
            (two.failedStateAlias.await().value as DialogState.FailedState).content)
    }

    @Test
    fun collectingTheDrawnHaircutStoresTheFlagAndSavingWritesTheWork() {
        val vm = viewModel(ChangeHairCutScreenModel(Gender.Female, HairCutCategory.Long, "haircut_model_us_female.png"))
        // The first of the selected pair is the cut chosen by default on opening.
        val hairCut = vm.haircutSelectedAlias.await().value.first
        val bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)
        vm.onHairBitmapChanged(hairCut, bitmap)
        // Collecting waits until the cut paired with its drawn bitmap has been emitted.
        vm.haircutWithBitmapAlias.await()
        val collected = MutableLiveData<Boolean>()
        // Posting into LiveData lets await read the callback's result once the main looper runs.
        vm.updateHairstyleCollectionState(true) { collected.postValue(it) }
        assertEquals(true, collected.await())
        // The repository must list exactly the one cut just collected.
        assertEquals(listOf(hairCut.cutId), runBlocking { repository.getCollectedHairCuts() }.map { it.cutId })

        val saved = MutableLiveData<Pair<Boolean, Boolean>>()
        // The result pairs the saved flag with whether the returned file exists on disk. The
        // middle argument is not checked.
        vm.saveImage(bitmap) { isSaved, _, file -> saved.postValue(isSaved to (file?.exists() == true)) }
        assertEquals(true to true, saved.await())
    }
}
