package com.britefen.welderex.start

import app.data.unfinishedOrderDataStore
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.WeldeRexApplication
import com.britefen.welderex.ui.main.dialog.SelectPhotoDialog
import com.britefen.welderex.ui.main.collection.CollectionFragment
import com.britefen.welderex.ui.main.hair.HairMainFragment
import com.britefen.welderex.ui.main.widget.BottomBarTab
import com.britefen.welderex.ui.main.work.WorkFragment
import com.britefen.welderex.ui.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/** The start as the manifest joins it: WeldeRexApplication with its Hilt graph, MainActivity, consent, main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    @After
    fun freshInstall() = clearAppSettings()

    /** Process start: the application is injected, starts its services and plants its log tree. */
    @Test
    fun applicationIsInjectedAndLogs() {
        val app = RuntimeEnvironment.getApplication() as WeldeRexApplication
        assertTrue(app.adSDKInitializer != null && app.userPreference != null)
        waitFor("log tree") { Timber.treeCount > 0 }
    }

    /** Consent: the first start asks, Agree opens the main screen on the Hair tab; the next start goes straight there. */
    @Test
    fun agreeOpensMainScreenAndIsRemembered() {
        val (_, main) = agreedMainScreen()
        waitFor("hair tab") { main.tabFragments[BottomBarTab.Hair] is HairMainFragment }

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main screen again") { mainFragment(again)?.view != null }
        assertNull(privacyDialog(again))
    }

    /** Consent: Disagree closes the app. */
    @Test
    fun disagreeFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("privacy dialog") { privacyDialog(activity)?.view != null }
        privacyDialog(activity)!!.requireView().findViewById<View>(R.id.btnDisagree).let(::tap)
        waitFor("finish") { activity.isFinishing }
    }

    /** Main screen: each bottom-bar tab swaps in its own page, created once, and gives the title. */
    @Test
    fun tabsSwapTheirPages() {
        val (activity, main) = agreedMainScreen()
        val pages = listOf(
            R.id.tvCollect to (BottomBarTab.Collected to CollectionFragment::class.java),
            R.id.tvWork to (BottomBarTab.Work to WorkFragment::class.java),
            R.id.tvMine to (BottomBarTab.Mine to SettingFragment::class.java),
            R.id.tvMeauty to (BottomBarTab.Hair to HairMainFragment::class.java),
        )
        val first = HashMap<BottomBarTab, Fragment>()
        repeat(2) {
            pages.forEach { (id, expected) ->
                tap(main.requireView().findViewById(id))
                waitFor("${expected.first} page") { expected.second.isInstance(main.tabFragments[expected.first]) }
                val page = main.tabFragments[expected.first]!!
                assertSame(first.getOrPut(expected.first) { page }, page)
                waitFor("${expected.first} shown") { page.isVisible }
            }
        }
        assertEquals(activity.getString(R.string.tab_hair), main.requireView().findViewById<android.widget.TextView>(R.id.title).text.toString())
    }

    /** Main-screen events: the centre button asks for a photo through the photo sheet; back finishes the app. */
    @Test
    fun centreButtonAsksForPhotoAndBackFinishes() {
        val (activity, main) = agreedMainScreen()
        tap(main.requireView().findViewById(R.id.ivClick))
        waitFor("photo sheet") { activity.supportFragmentManager.fragments.any { it is SelectPhotoDialog } }
        activity.supportFragmentManager.fragments.filterIsInstance<SelectPhotoDialog>().forEach { it.dismissNow() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("finish") { activity.isFinishing }
    }

    /** The camera's photo address outlives MainActivity's recreation while the camera app is in front. */
    @Test
    fun cameraPhotoAddressSurvivesRecreation() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val photo = Uri.parse("content://com.britefen.welderex.fileprovider/photo/photo.jpg")
        screen.get().photoUri = photo
        screen.recreate()
        assertEquals(photo, screen.get().photoUri)
    }

    /** Unfinished order at start: the main screen offers to check a stored WeChat trade number; cancel drops it. */
    @Test
    fun pendingOrderIsOfferedAndCancelDropsIt() {
        val orders = RuntimeEnvironment.getApplication().unfinishedOrderDataStore
        runBlocking { orders.updateData { it.toBuilder().setWechatOutTradeNo("T100").build() } }
        agreedMainScreen()
        waitFor("pending-order dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        tap((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE))
        waitFor("order dropped") { runBlocking { orders.data.first().wechatOutTradeNo.isEmpty() } }
    }
}
