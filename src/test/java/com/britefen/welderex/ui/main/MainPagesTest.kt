/*
 * Drives the running app's main screen through the start helpers and checks what each page shows
 * or starts. Data is put in place through the activity's view model repositories or the user
 * preference before the page is opened. Each test then waits on adapter data, fragments found by
 * tag, or the nav destination, because loading runs off the main thread. tapMineRow is shared by
 * the mine-tab tests. It opens the tab, finds the settings card holding the row with a given
 * title, taps it, and returns the intent that the activity started.
 */
package com.britefen.welderex.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.britefen.user.datastore.User
import com.britefen.user.ui.login.LoginDialogFragment
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.ScreenEvent
import com.britefen.welderex.UriData
import com.britefen.welderex.WeldeRexApplication
import com.britefen.welderex.data.model.MainPageDataParams
import com.britefen.welderex.start.agreedMainScreen
import com.britefen.welderex.start.clearAppSettings
import com.britefen.welderex.start.hairFeed
import com.britefen.welderex.start.tap
import com.britefen.welderex.start.tapInRow
import com.britefen.welderex.start.waitFor
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.adapter.SectionListModel
import com.britefen.welderex.ui.main.adapter.SectionTitleModel
import com.britefen.welderex.ui.main.widget.BottomBarTab
import com.britefen.welderex.ui.main.work.WorkFragment
import com.britefen.welderex.ui.setting.SettingFragment
import com.britefen.welderex.ui.setting.adapter.ArrowItem
import com.britefen.welderex.ui.setting.adapter.CardListSectionItem
import com.britefen.welderex.ui.setting.adapter.SettingAdapter
import com.solveno.common.webview.WebViewActivity
import com.solveno.common.webview.WebViewModel
import com.solveno.common.widget.dialog.ConfirmDialog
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

/**
 * The main screen's pages in the running app: a section's "view all" leads to its list, the collected tab lists the
 * collected hairstyles, the works tab lists saved works, deletes one and opens the image viewer (as the main screen's
 * image-viewer event does), the mine tab's login row shows the signed-in user, its privacy row opens the policy page
 * and its notice-centre row the customer service.
 */
@RunWith(RobolectricTestRunner::class)
class MainPagesTest {
    /**
     * Clearing before and after each test keeps saved users, consent and settings from one test
     * out of the next.
     */
    @Before
    @After
    fun freshInstall() = clearAppSettings()

    @Test
    fun viewAllOpensTheListOfTheSectionsCategory() {
        val (_, main) = agreedMainScreen()
        val list = hairFeed(main)
        val data = (list.adapter as MainAdapter).data
        // The assertion below assumes the item right after a section title is that section's
        // SectionListModel.
        val position = data.indexOfFirst { it is SectionTitleModel }
        tapInRow(list, position, R.id.subtitle)
        val nav = NavHostFragment.findNavController(main)
        waitFor("list") { nav.currentDestination?.id == R.id.hairListFragment }
        // The list destination receives the category under this argument key.
        val params = nav.currentBackStackEntry!!.arguments!!.getParcelable<MainPageDataParams>("MAIN_PAGE_DATA_PARAMS_KEY")!!
        assertEquals((data[position + 1] as SectionListModel).category, params.hairCutCategory)
    }

    @Test
    fun theCollectedTabListsTheCollectedHairstyles() {
        val (activity, main) = agreedMainScreen()
        val repository = activity.viewModel.hairCutRepository
        // The first two hairstyles are flagged through updateHairCutFlag, and onEach hands back
        // the same two as the expected set.
        val collected = runBlocking { repository.getHairCuts(false).take(2).onEach { repository.updateHairCutFlag(it.id, true) } }
        tap(main.requireView().findViewById(R.id.tvCollect))
        // The empty view counts as an item of the adapter, so the wait is for the rows themselves.
        var shown: Set<Any>? = null
        waitFor("collected list") {
            val list = main.tabFragments[BottomBarTab.Collected]?.view?.findViewById<RecyclerView>(R.id.collectionList)
            // Every adapter item is cast to HairStyleModel, so once the rows are loaded the data
            // is expected to hold only hairstyles.
            shown = (list?.adapter as MainAdapter?)?.data?.map { (it as HairStyleModel).hairCut.id }?.toSet()
            shown?.isNotEmpty() == true
        }
        // Sets are compared, so the collected page may list its hairstyles in any order.
        assertEquals(collected.map { it.id }.toSet(), shown)
    }

    @Test
    fun theWorksTabListsSavedWorksAndDeletesOne() {
        val (activity, main) = agreedMainScreen()
        // Saved as the editor saves: the work, then the shared list reloads.
        val saved = runBlocking { List(2) { activity.viewModel.workRepository.saveImage(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888))!! } }
        activity.viewModel.clearWorkItems()
        tap(main.requireView().findViewById(R.id.tvWork))
        // Waiting for exactly two works means both saves are listed before any row is tapped.
        waitFor("works") { (main.tabFragments[BottomBarTab.Work] as WorkFragment?)?.workAdapter?.data?.size == 2 }
        val works = main.tabFragments[BottomBarTab.Work] as WorkFragment

        tap(works.binding.editButton)
        waitFor("edit mode") { works.workAdapter.editable }
        val first = works.workAdapter.data[0]
        // In edit mode, each row's iv_select marks it. The delete button is only enabled once a
        // row is selected.
        tapInRow(works.binding.recyclerView, 0, R.id.iv_select)
        waitFor("selection") { works.binding.deleteButton.isEnabled }
        tap(works.binding.deleteButton)
        waitFor("confirm") { works.childFragmentManager.fragments.any { it is ConfirmDialog && it.view != null } }
        tap(works.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().first().requireView().findViewById<View>(R.id.positiveButton))

        waitFor("deleted") { works.workAdapter.data.size == 1 }
        // The deleted work's file must be gone from disk. For example, saved {a, b} with a shown
        // first leaves only b in the adapter.
        assertTrue(!first.file.exists())
        assertEquals(saved.map { it.path }.toSet() - first.file.path, setOf(works.workAdapter.data[0].file.path))
    }

    @Test
    fun aWorkOpensTheImageViewerWhichATapCloses() {
        val (activity, main) = agreedMainScreen()
        // Two works are saved so the viewer's indicator can show a count of two.
        runBlocking { repeat(2) { activity.viewModel.workRepository.saveImage(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)) } }
        activity.viewModel.clearWorkItems()
        tap(main.requireView().findViewById(R.id.tvWork))
        waitFor("works") { (main.tabFragments[BottomBarTab.Work] as WorkFragment?)?.workAdapter?.data?.size == 2 }
        val works = main.tabFragments[BottomBarTab.Work] as WorkFragment
        // The photo tap opens the viewer at the tapped row. Row 0 shows as "1/2".
        tapInRow(works.binding.recyclerView, 0, R.id.iv_photo)
        val viewer = { works.childFragmentManager.findFragmentByTag("ImageViewerFragment") }
        waitFor("viewer") { viewer()?.view?.findViewById<TextView>(R.id.indicator)?.text == "1/2" }
        // The viewer is found by tag in the works page's child manager. A tap on its page's
        // container removes it.
        tapInRow(viewer()!!.requireView().findViewById(R.id.recyclerView), 0, R.id.container)
        waitFor("closed") { viewer() == null }
    }

    @Test
    fun theImageViewerEventOpensTheViewerOnItsPage() {
        val (activity, main) = agreedMainScreen()
        val saved = runBlocking { List(2) { activity.viewModel.workRepository.saveImage(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888))!! } }
        // The event carries a zero-based start index and the works' file Uris. Index 1 of two
        // works shows as "2/2".
        activity.viewModel.postEvent(ScreenEvent.MainToImageViewer(1, saved.map { UriData(Uri.fromFile(it)) }.toTypedArray()))
        // When opened by this event, the viewer is hosted in the main fragment's child manager,
        // not the works page's.
        val viewer = { main.childFragmentManager.findFragmentByTag("ImageViewerFragment") }
        waitFor("viewer") { viewer()?.view?.findViewById<TextView>(R.id.indicator)?.text == "2/2" }
    }

    /** Taps the mine tab's row titled [titleRes] and answers the activity it starts. */
    private fun tapMineRow(activity: MainActivity, main: MainFragment, titleRes: Int): Intent {
        tap(main.requireView().findViewById(R.id.tvMine))
        var cards: RecyclerView? = null
        // The settings list is read from the mine page's view once its adapter has items.
        waitFor("settings") {
            cards = main.tabFragments[BottomBarTab.Mine]?.view?.findViewById(R.id.recyclerView)
            (cards?.adapter?.itemCount ?: 0) > 0
        }
        val title = activity.getString(titleRes)
        val isRow = { row: Any -> (row as? ArrowItem)?.title == title }
        var card = -1
        waitFor("card") {
            // The card is the first CardListSectionItem holding an ArrowItem with this title. The
            // wait repeats until that card is found and scrolled into view.
            card = (cards!!.adapter as SettingAdapter).data.indexOfFirst { it is CardListSectionItem && it.data.any(isRow) }
            cards!!.scrollToPosition(card)
            card >= 0 && cards!!.findViewHolderForAdapterPosition(card) != null
        }
        val rows = cards!!.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<RecyclerView>(R.id.rcItems)
        // The row index is the matching item's position inside the card's own list, rcItems.
        tapInRow(rows, ((cards!!.adapter as SettingAdapter).data[card] as CardListSectionItem).data.indexOfFirst(isRow), R.id.container)
        // The row must start an activity for this to return its intent.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun thePrivacyPolicyRowOpensThePolicyPage() {
        val (activity, main) = agreedMainScreen()
        val started = tapMineRow(activity, main, R.string.mine_privacy_policy)
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        // The page model travels under the extra key FEED_BACK_SCREEN_TYPE. Its defaultUrl must
        // match the privacy_policy_url string.
        assertEquals(activity.getString(R.string.privacy_policy_url), started.getParcelableExtra<WebViewModel>("FEED_BACK_SCREEN_TYPE")!!.defaultUrl)
    }

    @Test
    fun theNoticeCentreRowOpensCustomerServiceWithTheSignedInUsersProfile() {
        val user = User.newBuilder().setId(7).setNickName("tester").setWechatUserId("wx_tester").build()
        // The user is saved before the main screen starts, so the app's view model can load it as
        // the signed-in user.
        runBlocking { (RuntimeEnvironment.getApplication() as WeldeRexApplication).userPreference.saveUser(user) }
        val (activity, main) = agreedMainScreen()
        // This wait makes sure the user has loaded before the row builds its request.
        waitFor("signed in") { activity.viewModel.userLiveData().value?.id == 7L }
        val started = tapMineRow(activity, main, R.string.mine_notice_center)
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val page = started.getParcelableExtra<WebViewModel>("FEED_BACK_SCREEN_TYPE") as WebViewModel.Simple
        assertEquals(R.string.contact_customer_service, page.titleRes)
        // The post data must start with the nickname, an empty avatar and the WeChat user id as
        // openid. Only the clientInfo key is checked, not its value.
        assertTrue(page.postData!!.startsWith("nickname=tester&avatar=&openid=wx_tester&clientInfo="))
    }

    @Test
    fun theMineTabsLoginRowShowsTheSignedInUser() {
        // As a WeChat sign-in leaves it.
        val user = User.newBuilder().setId(7).setNickName("tester").setWechatUserId("wx_tester").build()
        runBlocking { (RuntimeEnvironment.getApplication() as WeldeRexApplication).userPreference.saveUser(user) }
        val (_, main) = agreedMainScreen()
        tap(main.requireView().findViewById(R.id.tvMine))
        var rows: RecyclerView? = null
        waitFor("login row") {
            // The login row is taken to be the first row of the first settings card.
            val card = (main.tabFragments[BottomBarTab.Mine] as SettingFragment?)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.findViewHolderForAdapterPosition(0)?.itemView
            rows = card?.findViewById(R.id.rcItems)
            (rows?.adapter?.itemCount ?: 0) > 0
        }
        tapInRow(rows!!, 0, R.id.container)
        val settings = main.tabFragments[BottomBarTab.Mine]!!
        var dialog: View? = null
        waitFor("login dialog") {
            // The dialog is found by its tag in the settings page's child manager. The wait lasts
            // until it has filled in the user id.
            dialog = (settings.childFragmentManager.findFragmentByTag("LoginDialog") as LoginDialogFragment?)?.view
            dialog?.findViewById<TextView>(R.id.userId)?.text?.isNotEmpty() == true
        }
        val text = { id: Int -> dialog!!.findViewById<TextView>(id).text.toString() }
        // Each expected string is the resource formatted with the saved user's name or id, so the
        // greeting reads "tester" and the id line reads 7.
        assertEquals(settings.getString(R.string.named_greeting, "tester"), text(R.id.title))
        assertEquals(settings.getString(R.string.user_id, "7"), text(R.id.userId))
        assertEquals(settings.getString(R.string.logout), text(R.id.loginButtonText))
        // For a signed-in user, the dialog shows the logout label and the delete-account option.
        assertEquals(View.VISIBLE, dialog!!.findViewById<View>(R.id.deleteAccount).visibility)
    }
}
