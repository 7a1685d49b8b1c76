/*
 * Drives the real MainActivity through the shared start helpers to reach ChangeHairStyleFragment,
 * then checks its binding, its hairStyleViewModel and the activity's view model. The private
 * helpers poll with waitFor instead of idling once. editor waits for the navigation destination
 * and then for the fragment's view, while photoSheet and unlockMenu find dialogs in the activity's
 * fragment manager once their views exist. The category tests add their own card to the feed
 * before tapping it. The photo tests go through the main screen's photo sheet, and the reward test
 * writes the preference state it needs directly.
 */
package com.britefen.welderex.ui.style

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.AspectRects
import androidx.recyclerview.widget.RecyclerView
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.start.agreedMainScreen
import com.britefen.welderex.start.clearAppSettings
import com.britefen.welderex.start.hairFeed
import com.britefen.welderex.start.tap
import com.britefen.welderex.start.tapInRow
import com.britefen.welderex.start.waitFor
import com.britefen.welderex.start.withBackend
import com.britefen.welderex.ui.main.MainFragment
import com.britefen.welderex.ui.main.adapter.HairCategoryUiModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.dialog.HairModelAdapter
import com.britefen.welderex.ui.main.dialog.SelectPhotoDialog
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import com.britefen.welderex.ui.style.widget.HairCoordinates
import com.google.android.material.R.id.container
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The editor in the running app: a category card opens it on the model photo with that category's hairstyles,
 * its category tabs and gender switch reload the list, a sample model from the photo sheet opens it on that model's gender, an album photo from the main screen reaches its view model as a real photo and saves with its face inside the white mask, a locked hairstyle with no free
 * unlocks left offers the unlock menu, whose reward video adds the ad config's unlocks once a day's limit allows.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeHairStyleFragmentTest {
    /**
     * Running the reset both before and after each test stops one test's saved settings from
     * reaching the next, even when a test fails.
     */
    @Before
    @After
    fun freshInstall() = clearAppSettings()

    /**
     * Navigation switches the destination before the new fragment has a view, so the helper waits
     * for both. It looks in MainFragment's parent fragment manager, where the editor sits beside
     * it.
     */
    private fun editor(main: MainFragment): ChangeHairStyleFragment {
        val nav = NavHostFragment.findNavController(main)
        waitFor("editor") { nav.currentDestination?.id == R.id.hairStyleFragment }
        var editor: ChangeHairStyleFragment? = null
        waitFor("editor view") {
            // firstOrNull lets the poll go on while the fragment is not yet attached, instead of
            // throwing.
            editor = main.parentFragmentManager.fragments.filterIsInstance<ChangeHairStyleFragment>().firstOrNull()
            editor?.view != null
        }
        return editor!!
    }

    /** The feed's category card; the shipped layout has none, so one goes at the feed's top. */
    private fun openOnCategory(main: MainFragment, category: HairCategoryUiModel): ChangeHairStyleFragment {
        // The card is inserted at adapter position 0, which is the row tapInRow then taps through
        // its container view.
        val list = hairFeed(main)
        (list.adapter as MainAdapter).addData(0, category)
        tapInRow(list, 0, container)
        return editor(main)
    }

    @Test
    fun aCategoryCardOpensOnTheModelPhotoWithThatCategorysHairstyles() {
        val (_, main) = agreedMainScreen()
        val category = HairCategoryUiModel("Long", Gender.Female, HairCutCategory.Long, R.drawable.ic_main_model_girl_asia)
        val fragment = openOnCategory(main, category)
        val editView = fragment.binding.hairCutEditView
        val list = fragment.binding.hairCutView
        // The edit model and the selected cut load asynchronously, so the checks wait for both.
        waitFor("model photo and list") { editView.haircutEditUiModel != null && list.getSelectedHairCut() != null }
        assertTrue(!editView.haircutEditUiModel!!.isRealPhoto && editView.modelBitmap != null)
        val hairCuts = list.hairCutAdapter.data
        // The non-empty check matters because all() is true on an empty list. Every cut must then
        // match the card's female gender and Long category.
        assertTrue(hairCuts.isNotEmpty() && hairCuts.all { it.isFemale && it.hairLengthStyle == HairCutCategory.Long })
        // The first cut in the list is the one selected on opening.
        assertEquals(hairCuts.first().cutId, list.getSelectedHairCut()!!.cutId)
    }

    @Test
    fun theCategoryTabsAndGenderSwitchReloadTheList() {
        val (_, main) = agreedMainScreen()
        val fragment = openOnCategory(main, HairCategoryUiModel("Long", Gender.Female, HairCutCategory.Long, R.drawable.ic_main_model_girl_asia))
        val list = fragment.binding.hairCutView
        waitFor("list") { list.getSelectedHairCut() != null }
        val categories = fragment.hairStyleViewModel.categoryUiModelLiveData.value!!.categories
        // The first category other than the card's Long one is chosen. Its index in the view
        // model's categories is also used as the tab index, so the test relies on the tabs
        // following that order.
        val other = categories.indexOfFirst { it != HairCutCategory.Long }
        // Child 1 of the CommonNavigator is taken as the group of title views, one per category.
        val titles = (list.binding.indicator.navigator as CommonNavigator).getChildAt(1) as ViewGroup
        tap(titles.getChildAt(other))
        waitFor("${categories[other]} list") {
            list.hairCutAdapter.data.let { it.isNotEmpty() && it.all { cut -> cut.isFemale && cut.hairLengthStyle == categories[other] } }
        }
        // The tapped title must turn bold. A null typeface maps to -1, so the assertion fails
        // instead of throwing.
        assertEquals(Typeface.BOLD, (titles.getChildAt(other) as TextView).typeface?.style ?: -1)
        tap(list.binding.maleButton)
        // The switch must change both the view model's gender and the list, which must then hold
        // no female cut.
        waitFor("male list") {
            fragment.hairStyleViewModel.genderAlias.value == Gender.Male &&
                list.hairCutAdapter.data.let { it.isNotEmpty() && it.none { cut -> cut.isFemale } }
        }
    }

    /** The main screen's centre Photo button opens the photo sheet. */
    private fun photoSheet(activity: MainActivity, main: MainFragment): SelectPhotoDialog {
        // The sheet is looked up in the activity's fragment manager, not the main fragment's, and
        // counts only once its view exists.
        tap(main.requireView().findViewById(R.id.ivClick))
        var sheet: SelectPhotoDialog? = null
        waitFor("photo sheet") {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectPhotoDialog>().firstOrNull()
            sheet?.view != null
        }
        return sheet!!
    }

    @Test
    fun aSampleModelFromThePhotoSheetOpensTheEditorOnItsGenderWithItsHairstyles() = withBackend {
        for (gender in listOf(Gender.Male, Gender.Female)) {
            clearAppSettings() // a fresh install and start for each model
            val (activity, main) = agreedMainScreen()
            val models = photoSheet(activity, main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // This is the first model of the wanted gender in the sheet's adapter. Its row has a
            // holder only after the list lays it out, hence the wait before tapping.
            val index = (models.adapter as HairModelAdapter).data.indexOfFirst { it.gender == gender }
            waitFor("model $index") { models.findViewHolderForAdapterPosition(index) != null }
            tap(models.findViewHolderForAdapterPosition(index)!!.itemView)
            val fragment = editor(main)
            val list = fragment.binding.hairCutView
            // Placed by the eyes the stand-in face analyzer finds (scale 1 before), which reads a cool picture as male.
            waitFor("model placed by its face") { fragment.binding.hairCutEditView.haircutEditUiModel?.scale?.let { it != 1f } == true }
            waitFor("hairstyle") { list.getSelectedHairCut() != null }
            // Gender must agree in three places: the placed model, the view model and the selected
            // cut. For Male, the selected cut must not be female.
            assertEquals(gender, fragment.binding.hairCutEditView.haircutEditUiModel!!.gender)
            assertEquals(gender, fragment.hairStyleViewModel.genderAlias.value)
            assertEquals(gender == Gender.Female, list.getSelectedHairCut()!!.isFemale)
            waitFor("hair drawn") { fragment.binding.hairCutEditView.haircutBitmap != null }
        }
    }

    /**
     * Native graphics mode makes Robolectric draw and decode real pixels, which the colour checks
     * at the end read with getPixel.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAlbumPhotoFromTheMainScreenReachesTheViewModelAndSavesWithTheFaceInsideTheMask() {
        val (activity, main) = agreedMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "album.png")
        // A 600 by 800 photo of one warm colour is written as a PNG into the cache, so it can be
        // returned as a file URI.
        val warm = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(230, 160, 140)) }
        photo.outputStream().use { warm.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Both permissions are granted so the pick works under either storage permission model;
        // READ_MEDIA_IMAGES is the one used from Android 13.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(photoSheet(activity, main).requireView().findViewById(R.id.firstButton))
        // Here firstButton starts the album picker. nextStartedActivityForResult takes the intent
        // the sheet launched, and receiveResult returns the photo's URI with RESULT_OK, as a
        // picker would.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val fragment = editor(main)
        val editView = fragment.binding.hairCutEditView
        waitFor("real photo") { editView.haircutEditUiModel?.isRealPhoto == true }
        // The stand-in face analyzer reads the warm photo as female, so the gender follows.
        assertEquals(Gender.Female, editView.haircutEditUiModel!!.gender)
        assertEquals(Gender.Female, fragment.hairStyleViewModel.genderAlias.value)

        // Saved with the white mask on (the default): the photo shows at the face, between the eyes' template place,
        // and the mask's white beside the hair.
        waitFor("hair drawn") { editView.haircutBitmap != null && editView.showHairMask }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the hair fades in
        tap(fragment.binding.saveButton)
        val works = activity.viewModel.workRepository
        // Saving counts as done once a work exists and a dialog is showing in the editor's child
        // fragment manager.
        waitFor("saved work and its dialog") {
            works.getWorks().isNotEmpty() && fragment.childFragmentManager.fragments.any { (it as? DialogFragment)?.dialog?.isShowing == true }
        }
        val work = BitmapFactory.decodeFile(works.getWorks().first().file.path)
        // The saved image is read inside the 3:4 area that cropToAspect gives, and points in 600
        // by 800 template units are scaled into it. For a 900-wide area, for example, a template x
        // of 300 lands at left + 450.
        val picture = AspectRects.cropToAspect(work.width, work.height, 3f / 4f, RectF())
        // The face sample is the Female template's reference point, with referenceWidth as x and
        // width as y. This is where the eyes' midpoint is placed.
        val face = work.getPixel((picture.left + picture.width() * HairCoordinates.Female.referenceWidth / 600).toInt(),
            (picture.top + picture.height() * HairCoordinates.Female.width / 800).toInt())
        // The second sample sits at 4% of the width and 75% of the height of that area.
        val beside = work.getPixel((picture.left + picture.width() * 0.04f).toInt(), (picture.top + picture.height() * 0.75f).toInt())
        for ((expected, actual) in listOf(Color.rgb(230, 160, 140) to face, Color.WHITE to beside)) {
            // Shifts of 16, 8 and 0 take the red, green and blue bytes of each ARGB colour. So
            // rgb(230, 160, 140) is compared as 230, 160 and 140, each within 8, and alpha is not
            // compared.
            for (shift in listOf(16, 8, 0)) assertEquals((expected shr shift and 0xFF).toFloat(), (actual shr shift and 0xFF).toFloat(), 8f)
        }
    }

    /**
     * Polls the activity's fragment manager until an unlock menu is attached and has its view.
     */
    private fun unlockMenu(activity: MainActivity): UnlockMenuDialogFragment {
        var menu: UnlockMenuDialogFragment? = null
        waitFor("unlock menu") {
            menu = activity.supportFragmentManager.fragments.filterIsInstance<UnlockMenuDialogFragment>().firstOrNull()
            menu?.view != null
        }
        return menu!!
    }

    @Test
    fun aLockedHairstyleOffersTheUnlockMenuWhoseVideoAddsUnlocksWithinTheDaysLimit() {
        val (activity, main) = agreedMainScreen()
        val viewModel = activity.viewModel
        // On this male Short card, the locked row is the first cut the activity's view model says
        // cannot be used. With no free unlocks, tapping it opens the menu.
        val fragment = openOnCategory(main, HairCategoryUiModel("Short", Gender.Male, HairCutCategory.Short, R.drawable.ic_main_model_girl_asia))
        val list = fragment.binding.hairCutView
        waitFor("list") { list.getSelectedHairCut() != null }
        val locked = list.hairCutAdapter.data.indexOfFirst { !viewModel.canUseHairCut(it) }
        val rows = list.binding.recyclerView
        // Waiting until no menu is attached makes the returned menu the one this tap opens, not
        // one still closing from the last tap. Scrolling first makes the row's holder exist before
        // the tap.
        val tapLocked = {
            waitFor("no menu yet") { activity.supportFragmentManager.fragments.none { it is UnlockMenuDialogFragment } }
            rows.scrollToPosition(locked)
            waitFor("row $locked") { rows.findViewHolderForAdapterPosition(locked) != null }
            tap(rows.findViewHolderForAdapterPosition(locked)!!.itemView)
            unlockMenu(activity)
        }
        // Reads the current free unlock count as the first value of the preference flow.
        val unlocks = { runBlocking { viewModel.appPrefs.freeUnlockTimesFlow.first() } }

        tap(tapLocked().requireView().findViewById<View>(R.id.watchVideo))
        // The count starts at zero, so after the first video it must equal the ad config's
        // rewardVideo.unlockTimes.
        val reward = viewModel.currentAdConfig().rewardVideo.unlockTimes
        waitFor("unlocks") { unlocks() == reward }

        // At the day's limit the video is refused with a toast and nothing is added.
        val limit = viewModel.remoteConfig.getFetchIntervalMillis().toInt()
        // updateWatchVideo records the current time with the day's count set to the limit. The
        // wait then makes sure rewardLiveData reports it before the next tap.
        runBlocking { viewModel.appPrefs.updateWatchVideo(System.currentTimeMillis(), limit) }
        waitFor("day's count") { viewModel.rewardLiveData.value?.count == limit }
        // Removing the reward puts the count back at zero, so the row stays locked and any unlock
        // a refused video added would show. With a reward of 3, for example, the count goes 0,
        // then 3, then 0, and must stay 0.
        runBlocking { viewModel.appPrefs.addUnlockTimes(-reward) }
        tap(tapLocked().requireView().findViewById<View>(R.id.watchVideo))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.reward_ad_limit_reached)))
        assertEquals(0, unlocks())
    }
}
