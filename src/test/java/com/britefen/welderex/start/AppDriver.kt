package com.britefen.welderex.start

import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.couponDataStore
import app.data.getDataStore
import app.data.unfinishedOrderDataStore
import app.data.userDataStore
import app.welderex.models.AppDataStores.appPreferencesDataStore
import app.welderex.models.AppDataStores.watchVideoDataStore
import backend.BackendServer
import com.britefen.user.data.prefs.CouponModelSerializer
import com.britefen.user.data.prefs.UnFinishedOrderSerializer
import com.britefen.user.data.prefs.UserModelSerializer
import com.britefen.welderex.data.WatchVideoSerializer
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.ui.main.MainFragment
import com.britefen.welderex.ui.main.hair.HairDetailFragment
import com.britefen.welderex.ui.privacy.PrivacyDialogFragment
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/*
 * Drives the app as the manifest starts it, for the tests that run through it. The app loads on Dispatchers.IO and
 * Default, so waits sleep real time while the main looper runs and its clock moves on (transitions end).
 */

fun waitFor(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

/** A fresh install: the app's DataStore instances outlive one test, so settings, watch count, user and orders are cleared (@Before, @After). */
fun clearAppSettings() = runBlocking<Unit> {
    val app = RuntimeEnvironment.getApplication()
    app.appPreferencesDataStore.edit { it.clear() }
    app.getDataStore().edit { it.clear() }
    app.watchVideoDataStore.updateData { WatchVideoSerializer.defaultValue }
    app.userDataStore.updateData { UserModelSerializer.defaultValue }
    app.unfinishedOrderDataStore.updateData { UnFinishedOrderSerializer.defaultValue }
    app.couponDataStore.updateData { CouponModelSerializer.defaultValue }
}

/** A tap as a user makes it: the app's click helpers drop taps that come within 500 ms of the last one. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
}

fun privacyDialog(activity: MainActivity) =
    activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogFragment>().firstOrNull()

fun mainFragment(activity: MainActivity): MainFragment? =
    (activity.supportFragmentManager.findFragmentByTag(activity.getString(R.string.nav_main_tag)) as NavHostFragment?)
        ?.childFragmentManager?.fragments?.filterIsInstance<MainFragment>()?.firstOrNull()

/** First start: MainActivity, privacy Agree, the main screen. */
fun agreedMainScreen(
    screen: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup(),
): Pair<MainActivity, MainFragment> {
    val activity = screen.get()
    waitFor("privacy dialog") { privacyDialog(activity)?.view != null }
    tap(privacyDialog(activity)!!.requireView().findViewById(R.id.btnAgree))
    waitFor("main screen") { mainFragment(activity)?.view != null }
    return activity to mainFragment(activity)!!
}

/** The hair tab's feed on the main screen, once it lists its items. */
fun hairFeed(main: MainFragment): RecyclerView {
    var list: RecyclerView? = null
    waitFor("hair feed") {
        list = main.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<HairDetailFragment>().firstOrNull { it.isResumed }?.view?.findViewById(R.id.recyclerView)
        (list?.adapter?.itemCount ?: 0) > 0
    }
    return list!!
}

/** Taps the view [id] in the feed's row at [position], scrolled into sight. */
fun tapInRow(list: RecyclerView, position: Int, id: Int) {
    list.scrollToPosition(position)
    waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
    tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id))
}

/** Runs [block] with the backend replacement as the README starts it, on a free port that the requestBaseUrl setting names. */
fun withBackend(block: () -> Unit) {
    val server = BackendServer.start(0, File("../stubs/backend/images"))
    val config = AGConnectConfig.getInstance()
    val shipped = config.getValueAsString("requestBaseUrl")
    config.applyDefault(mapOf<String, Any>("requestBaseUrl" to server.baseUrl()))
    try {
        block()
    } finally {
        config.applyDefault(mapOf<String, Any>("requestBaseUrl" to shipped))
        server.stop()
    }
}
