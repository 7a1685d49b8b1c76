/*
 * Runs the real app through the start helpers, from consent to the main screen and its hair feed.
 * Each test then taps a row and waits on the nav controller's destination or on a fragment's
 * state. sectionHairstyle finds the first feed section holding a hairstyle with the wanted traits.
 * It returns that section's inner list and the hairstyle's index, so tapInRow can tap it like a
 * user. Tests that need remote hairstyles run inside withBackend, which serves the downloads. All
 * tests share the app's stores, which are cleared around each test.
 */
package com.britefen.welderex.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.start.agreedMainScreen
import com.britefen.welderex.start.clearAppSettings
import com.britefen.welderex.start.hairFeed
import com.britefen.welderex.start.tap
import com.britefen.welderex.start.tapInRow
import com.britefen.welderex.start.waitFor
import com.britefen.welderex.start.withBackend
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.adapter.MainItem
import com.britefen.welderex.ui.main.adapter.SectionListModel
import com.britefen.welderex.ui.main.adapter.SectionTitleModel
import com.britefen.welderex.ui.list.HairCategoryListFragment
import com.britefen.welderex.ui.main.hair.HairMainFragment
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel
import com.britefen.welderex.ui.style.ChangeHairStyleFragment
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import com.google.android.material.R.id.container
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The hair tab in the running app: a hairstyle in a feed section opens the editor with it (a locked one through the
 * unlock menu or a free unlock, a remote one after its download, also from a restored list), the gender chooser turns
 * the pager, the shop button opens the VIP screen.
 */
@RunWith(RobolectricTestRunner::class)
class HairTabTest {
    /**
     * Clearing on both sides keeps consent, free-unlock counts and stored unlocks from one test
     * out of the next, whatever order JUnit runs them in.
     */
    @Before
    @After
    fun freshInstall() = clearAppSettings()

    @Test
    fun aFreeHairstyleInASectionOpensTheEditorWithIt() {
        val (_, main) = agreedMainScreen()
        // The index is the hairstyle's position in its section's own horizontal list, not in the
        // outer feed. container is the Material id of the tappable item view.
        val (row, index) = sectionHairstyle(hairFeed(main)) { it.isFree && !it.isRemote }
        val hairCut = (row.data[index] as HairStyleModel).hairCut
        tapInRow(row.list, index, container)
        val nav = NavHostFragment.findNavController(main)
        waitFor("editor") { nav.currentDestination?.id == R.id.hairStyleFragment }
        // The editor receives the tapped hairstyle as initialHaircut in its back-stack arguments
        // under this key. Ids are compared because the argument is parcelled.
        val model = nav.currentBackStackEntry!!.arguments!!.getParcelable<ChangeHairCutScreenModel>("CHANGE_HAIRCUT_SCREEN_MODEL")!!
        assertEquals(hairCut.id, model.initialHaircut?.id)
    }

    @Test
    fun aLockedHairstyleOffersTheUnlockMenuThenSpendsAFreeUnlock() {
        val (activity, main) = agreedMainScreen()
        val feed = hairFeed(main)
        val (row, index) = sectionHairstyle(feed) { !it.isFree && !it.isRemote }
        // Each call blocks to read the current first value of the stored free-unlock count, so it
        // sees updates between taps.
        val unlocks = { runBlocking { activity.viewModel.appPrefs.freeUnlockTimesFlow.first() } }
        // None left: the unlock menu; its video adds the ad config's unlocks.
        tapInRow(row.list, index, container)
        // The feed view's owning fragment hosts the unlock menu in its child manager, not in the
        // activity's.
        val detail = FragmentManager.findFragment<Fragment>(feed)
        waitFor("unlock menu") { detail.childFragmentManager.fragments.any { it is UnlockMenuDialogFragment && it.view != null } }
        val menu = detail.childFragmentManager.fragments.filterIsInstance<UnlockMenuDialogFragment>().first()
        tap(menu.requireView().findViewById(R.id.watchVideo))
        // The reward is read from the ad config the activity holds. For example, with unlockTimes
        // 3 the count goes from 0 (cleared store) to 3. The second tap then leaves 2.
        val reward = activity.viewModel.currentAdConfig().rewardVideo.unlockTimes
        waitFor("reward") { unlocks() == reward }
        // With free unlocks the tap spends one, unlocks the row and opens the editor.
        tapInRow(row.list, index, container)
        val nav = NavHostFragment.findNavController(main)
        waitFor("editor") { nav.currentDestination?.id == R.id.hairStyleFragment }
        // One free unlock is spent by the tap that opens the editor.
        assertEquals(reward - 1, unlocks())
        val hairCut = (row.data[index] as HairStyleModel).hairCut
        // This is the same HairCut instance the row's data holds, so the check passes only if
        // unlocking changes that instance in place.
        assertTrue(hairCut.isUnlock)
        // The unlock is stored, so it outlives the app.
        waitFor("unlock stored") { hairCut.id in activity.viewModel.hairCutRepository.unlockedHairCutIds }
    }

    @Test
    fun aRemoteHairstyleDownloadsFromTheBackendAndOpensInTheEditorWithItsHair() = withBackend {
        val (activity, main) = agreedMainScreen()
        val (row, index) = sectionHairstyle(hairFeed(main)) { it.isFree && it.isRemote }
        val hairCut = (row.data[index] as HairStyleModel).hairCut
        tapInRow(row.list, index, container)
        val nav = NavHostFragment.findNavController(main)
        waitFor("editor") { nav.currentDestination?.id == R.id.hairStyleFragment }
        // The downloaded file is expected under filesDir/haircut with the source's file name,
        // already there once the editor is the current destination.
        assertTrue(File(activity.filesDir, "haircut/" + hairCut.source.fileName).isFile)
        waitFor("hair drawn") {
            // The editor lives in the nav host's child manager, which is the main fragment's
            // parent manager. A non-null haircutBitmap means the downloaded hair was decoded into
            // the edit view.
            main.parentFragmentManager.fragments.filterIsInstance<ChangeHairStyleFragment>().firstOrNull()
                ?.takeIf { it.view != null }?.binding?.hairCutEditView?.haircutBitmap != null
        }
    }

    /** After the system ended the app on a section's "view all" list, a downloadable hairstyle there still opens the editor. */
    @Test
    fun aListRestoredAfterTheAppEndedDownloadsARemoteHairstyle() = withBackend {
        // The controller is built here, not inside agreedMainScreen, so the test can later pause,
        // stop, save and destroy this same activity.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (_, main) = agreedMainScreen(screen)
        val feed = hairFeed(main)
        // The first section title's subtitle is its "view all" link.
        tapInRow(feed, (feed.adapter as MainAdapter).data.indexOfFirst { it is SectionTitleModel }, R.id.subtitle)
        waitFor("list") { NavHostFragment.findNavController(main).currentDestination?.id == R.id.hairListFragment }
        // Pausing, stopping, saving into a Bundle and destroying mimics the system ending the app.
        // setup(state) below restores the fragments and nav back stack from that bundle, so the
        // list comes back without being opened again.
        val state = Bundle().also { screen.pause().stop().saveInstanceState(it).destroy() }
        val restored = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        // The restored nav host is found by the same tag as before, in the new activity's fragment
        // manager.
        val host = restored.supportFragmentManager.findFragmentByTag(restored.getString(R.string.nav_main_tag)) as NavHostFragment
        var list: RecyclerView? = null
        waitFor("restored list") {
            list = host.childFragmentManager.fragments.filterIsInstance<HairCategoryListFragment>().firstOrNull()?.view?.findViewById(R.id.recyclerView)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // The restored list's items come straight from its MainAdapter data, so the first free
        // remote hairstyle there is tapped.
        tapInRow(list!!, (list!!.adapter as MainAdapter).data.indexOfFirst { it is HairStyleModel && it.hairCut.isFree && it.hairCut.isRemote }, container)
        waitFor("editor") { host.navController.currentDestination?.id == R.id.hairStyleFragment }
    }

    @Test
    fun theSexChooserTurnsTheHairPagerAndTheShopOpensVip() {
        val (activity, main) = agreedMainScreen()
        hairFeed(main)
        val hair = main.childFragmentManager.fragments.filterIsInstance<HairMainFragment>().first()
        tap(hair.binding.sexChooseView.findViewById(R.id.tvMale))
        // The pager shows female at page 0 and male at page 1.
        waitFor("male page") { hair.binding.pager.currentItem == 1 }
        tap(hair.binding.sexChooseView.findViewById(R.id.tvFemale))
        waitFor("female page") { hair.binding.pager.currentItem == 0 }
        tap(hair.binding.shopButton)
        // nextStartedActivity takes the most recent start intent recorded on the activity's
        // shadow.
        assertEquals(VIPSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * Pairs a section's inner RecyclerView with the items it shows, so a test can both tap a row
     * and read its HairStyleModel.
     */
    private class SectionRow(val list: RecyclerView, val data: List<MainItem>)

    /** A feed section row holding a hairstyle that [wanted] picks, and that hairstyle's index in the row's own list. */
    private fun sectionHairstyle(feed: RecyclerView, wanted: (HairCut) -> Boolean): Pair<SectionRow, Int> {
        val data = (feed.adapter as MainAdapter).data
        /**
         * This is the outer feed position of the first section whose items include a wanted
         * hairstyle. For example, with data [title, section(free A, locked B)], asking for a
         * locked one gives position 1 here and index 1 below.
         */
        val position = data.indexOfFirst { it is SectionListModel && it.data.any { m -> m is HairStyleModel && wanted(m.hairCut) } }
        /**
         * Rows off screen have no view holder, so the feed scrolls first and then waits until the
         * row is laid out.
         */
        feed.scrollToPosition(position)
        waitFor("section row") { feed.findViewHolderForAdapterPosition(position) != null }
        val row = (data[position] as SectionListModel).data
        /**
         * rvList is the section row's own horizontal list, which the caller taps through.
         */
        val list = feed.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.rvList)
        return SectionRow(list, row) to row.indexOfFirst { it is HairStyleModel && wanted(it.hairCut) }
    }
}
