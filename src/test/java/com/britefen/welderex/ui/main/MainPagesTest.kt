package com.britefen.welderex.ui.main

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.britefen.user.ui.buyProduct.VIPSubscriptionActivity
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.model.MainPageDataParams
import com.britefen.welderex.start.agreedMainScreen
import com.britefen.welderex.start.clearAppSettings
import com.britefen.welderex.start.hairFeed
import com.britefen.welderex.start.tap
import com.britefen.welderex.start.tapInRow
import com.britefen.welderex.start.waitFor
import com.britefen.welderex.ui.main.adapter.HairCategoryUiModel
import com.britefen.welderex.ui.main.hair.HairMainFragment
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.adapter.MainItem
import com.britefen.welderex.ui.main.adapter.SectionListModel
import com.britefen.welderex.ui.main.adapter.SectionTitleModel
import com.britefen.welderex.ui.main.widget.BottomBarTab
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.main.work.WorkFragment
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel
import com.britefen.welderex.ui.style.dialog.UnlockMenuDialogFragment
import com.britefen.welderex.ui.setting.adapter.ArrowItem
import com.britefen.welderex.ui.setting.adapter.CardListSectionItem
import com.britefen.welderex.ui.setting.adapter.SettingAdapter
import com.google.android.material.R.id.container
import com.solveno.common.webview.WebViewActivity
import com.solveno.common.webview.WebViewModel
import com.solveno.common.widget.dialog.ConfirmDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's pages in the running app: a category card and a section's "view all" lead to their routes, a
 * hairstyle in a section opens the editor (a locked one through the unlock menu or a free unlock), the hair tab's
 * gender chooser turns its pager, the collected tab lists the collected hairstyles, the works tab lists saved works,
 * deletes one and opens the image viewer, the settings' privacy row opens the policy page.
 */
@RunWith(RobolectricTestRunner::class)
class MainPagesTest {
    @Before
    @After
    fun freshInstall() = clearAppSettings()

    @Test
    fun aCategoryCardOpensTheEditorOnThatCategory() {
        val (_, main) = agreedMainScreen()
        val list = hairFeed(main)
        // The feed's adapter shows category cards; the shipped layout has none, so one goes at its top.
        val category = HairCategoryUiModel("Short", Gender.Female, HairCutCategory.Short, R.drawable.ic_main_model_girl_asia)
        (list.adapter as MainAdapter).addData(0, category)
        tapInRow(list, 0, container)
        val nav = NavHostFragment.findNavController(main)
        waitFor("editor") { nav.currentDestination?.id == R.id.hairStyleFragment }
        val model = nav.currentBackStackEntry!!.arguments!!.getParcelable<ChangeHairCutScreenModel>("CHANGE_HAIRCUT_SCREEN_MODEL")!!
        assertEquals(category.hairCutCategory, model.hairCutCategory)
        assertEquals(category.gender, model.gender)
    }

    @Test
    fun viewAllOpensTheListOfTheSectionsCategory() {
        val (_, main) = agreedMainScreen()
        val list = hairFeed(main)
        val data = (list.adapter as MainAdapter).data
        val position = data.indexOfFirst { it is SectionTitleModel }
        tapInRow(list, position, R.id.subtitle)
        val nav = NavHostFragment.findNavController(main)
        waitFor("list") { nav.currentDestination?.id == R.id.hairListFragment }
        val params = nav.currentBackStackEntry!!.arguments!!.getParcelable<MainPageDataParams>("MAIN_PAGE_DATA_PARAMS_KEY")!!
        assertEquals((data[position + 1] as SectionListModel).category, params.hairCutCategory)
    }

    @Test
    fun aFreeHairstyleInASectionOpensTheEditorWithIt() {
        val (_, main) = agreedMainScreen()
        val (row, index) = sectionHairstyle(hairFeed(main)) { it.isFree && !it.isRemote }
        val hairCut = (row.data[index] as HairStyleModel).hairCut
        tapInRow(row.list, index, container)
        val nav = NavHostFragment.findNavController(main)
        waitFor("editor") { nav.currentDestination?.id == R.id.hairStyleFragment }
        val model = nav.currentBackStackEntry!!.arguments!!.getParcelable<ChangeHairCutScreenModel>("CHANGE_HAIRCUT_SCREEN_MODEL")!!
        assertEquals(hairCut.id, model.initialHaircut?.id)
    }

    @Test
    fun aLockedHairstyleOffersTheUnlockMenuThenSpendsAFreeUnlock() {
        val (activity, main) = agreedMainScreen()
        val feed = hairFeed(main)
        val (row, index) = sectionHairstyle(feed) { !it.isFree && !it.isRemote }
        val unlocks = { runBlocking { activity.viewModel.appPrefs.freeUnlockTimesFlow.first() } }
        // None left: the unlock menu; its video adds the ad config's unlocks.
        tapInRow(row.list, index, container)
        val detail = FragmentManager.findFragment<Fragment>(feed)
        waitFor("unlock menu") { detail.childFragmentManager.fragments.any { it is UnlockMenuDialogFragment && it.view != null } }
        val menu = detail.childFragmentManager.fragments.filterIsInstance<UnlockMenuDialogFragment>().first()
        tap(menu.requireView().findViewById(R.id.watchVideo))
        val reward = activity.viewModel.currentAdConfig().rewardVideo.unlockTimes
        waitFor("reward") { unlocks() == reward }
        // With free unlocks the tap spends one, unlocks the row and opens the editor.
        tapInRow(row.list, index, container)
        val nav = NavHostFragment.findNavController(main)
        waitFor("editor") { nav.currentDestination?.id == R.id.hairStyleFragment }
        assertEquals(reward - 1, unlocks())
        assertTrue((row.data[index] as HairStyleModel).hairCut.isUnlock)
    }

    @Test
    fun theSexChooserTurnsTheHairPagerAndTheShopOpensVip() {
        val (activity, main) = agreedMainScreen()
        hairFeed(main)
        val hair = main.childFragmentManager.fragments.filterIsInstance<HairMainFragment>().first()
        tap(hair.binding.sexChooseView.findViewById(R.id.tvMale))
        waitFor("male page") { hair.binding.pager.currentItem == 1 }
        tap(hair.binding.sexChooseView.findViewById(R.id.tvFemale))
        waitFor("female page") { hair.binding.pager.currentItem == 0 }
        tap(hair.binding.shopButton)
        assertEquals(VIPSubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theCollectedTabListsTheCollectedHairstyles() {
        val (activity, main) = agreedMainScreen()
        val repository = activity.viewModel.hairCutRepository
        val collected = runBlocking { repository.getHairCuts(false).take(2).onEach { repository.updateHairCutFlag(it.id, true) } }
        tap(main.requireView().findViewById(R.id.tvCollect))
        var list: RecyclerView? = null
        waitFor("collected list") {
            list = main.tabFragments[BottomBarTab.Collected]?.view?.findViewById(R.id.collectionList)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        val shown = (list!!.adapter as MainAdapter).data.map { (it as HairStyleModel).hairCut.id }
        assertEquals(collected.map { it.id }.toSet(), shown.toSet())
    }

    @Test
    fun theWorksTabListsSavedWorksAndDeletesOne() {
        val (activity, main) = agreedMainScreen()
        // Saved as the editor saves: the work, then the shared list reloads.
        val saved = runBlocking { List(2) { activity.viewModel.workRepository.saveImage(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888))!! } }
        activity.viewModel.clearWorkItems()
        tap(main.requireView().findViewById(R.id.tvWork))
        waitFor("works") { (main.tabFragments[BottomBarTab.Work] as WorkFragment?)?.workAdapter?.data?.size == 2 }
        val works = main.tabFragments[BottomBarTab.Work] as WorkFragment

        tap(works.binding.editButton)
        waitFor("edit mode") { works.workAdapter.editable }
        val first = works.workAdapter.data[0]
        tapInRow(works.binding.recyclerView, 0, R.id.iv_select)
        waitFor("selection") { works.binding.deleteButton.isEnabled }
        tap(works.binding.deleteButton)
        waitFor("confirm") { works.childFragmentManager.fragments.any { it is ConfirmDialog && it.view != null } }
        tap(works.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().first().requireView().findViewById<View>(R.id.positiveButton))

        waitFor("deleted") { works.workAdapter.data.size == 1 }
        assertTrue(!first.file.exists())
        assertEquals(saved.map { it.path }.toSet() - first.file.path, setOf(works.workAdapter.data[0].file.path))
    }

    private class SectionRow(val list: RecyclerView, val data: List<MainItem>)

    /** A feed section row holding a hairstyle that [wanted] picks, and that hairstyle's index in the row's own list. */
    private fun sectionHairstyle(feed: RecyclerView, wanted: (HairCut) -> Boolean): Pair<SectionRow, Int> {
        val data = (feed.adapter as MainAdapter).data
        val position = data.indexOfFirst { it is SectionListModel && it.data.any { m -> m is HairStyleModel && wanted(m.hairCut) } }
        feed.scrollToPosition(position)
        waitFor("section row") { feed.findViewHolderForAdapterPosition(position) != null }
        val row = (data[position] as SectionListModel).data
        val list = feed.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.rvList)
        return SectionRow(list, row) to row.indexOfFirst { it is HairStyleModel && wanted(it.hairCut) }
    }

    @Test
    fun aWorkOpensTheImageViewerWhichATapCloses() {
        val (activity, main) = agreedMainScreen()
        runBlocking { repeat(2) { activity.viewModel.workRepository.saveImage(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)) } }
        activity.viewModel.clearWorkItems()
        tap(main.requireView().findViewById(R.id.tvWork))
        waitFor("works") { (main.tabFragments[BottomBarTab.Work] as WorkFragment?)?.workAdapter?.data?.size == 2 }
        val works = main.tabFragments[BottomBarTab.Work] as WorkFragment
        tapInRow(works.binding.recyclerView, 0, R.id.iv_photo)
        val viewer = { works.childFragmentManager.findFragmentByTag("ImageViewerFragment") }
        waitFor("viewer") { viewer()?.view?.findViewById<TextView>(R.id.indicator)?.text == "1/2" }
        tapInRow(viewer()!!.requireView().findViewById(R.id.recyclerView), 0, R.id.container)
        waitFor("closed") { viewer() == null }
    }

    @Test
    fun thePrivacyPolicyRowOpensThePolicyPage() {
        val (activity, main) = agreedMainScreen()
        tap(main.requireView().findViewById(R.id.tvMine))
        var cards: RecyclerView? = null
        waitFor("settings") {
            cards = main.tabFragments[BottomBarTab.Mine]?.view?.findViewById(R.id.recyclerView)
            (cards?.adapter?.itemCount ?: 0) > 0
        }
        val title = activity.getString(R.string.mine_privacy_policy)
        val isPolicy = { row: Any -> (row as? ArrowItem)?.title == title }
        val card = (cards!!.adapter as SettingAdapter).data.indexOfFirst { it is CardListSectionItem && it.data.any(isPolicy) }
        cards!!.scrollToPosition(card)
        waitFor("card") { cards!!.findViewHolderForAdapterPosition(card) != null }
        val rows = cards!!.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<RecyclerView>(R.id.rcItems)
        tapInRow(rows, ((cards!!.adapter as SettingAdapter).data[card] as CardListSectionItem).data.indexOfFirst(isPolicy), R.id.container)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals(activity.getString(R.string.privacy_policy_url), started.getParcelableExtra<WebViewModel>("FEED_BACK_SCREEN_TYPE")!!.defaultUrl)
    }
}
