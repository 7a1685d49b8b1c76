/*
 * Tests the start pieces one at a time, without the running app. Each test builds its view model
 * by hand, with a ResourceHandlerImpl over the Robolectric application, or drives the splash
 * activity through a Robolectric controller. LiveData values and the splash's delayed start both
 * arrive on the main looper. So each test moves the looper itself, with idle or idleFor, before it
 * reads the result.
 */
package com.britefen.welderex.start

import android.os.Looper
import com.britefen.welderex.MainActivity
import com.britefen.welderex.ui.SplashAdShowActivity
import java.time.Duration
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.britefen.welderex.R
import com.britefen.welderex.di.ResourceHandlerImpl
import com.britefen.welderex.ui.main.MainFragmentViewModel
import com.britefen.welderex.ui.main.widget.BottomBarTab
import com.britefen.welderex.ui.privacy.PrivacyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With a plain Application, whatever WeldeRexApplication does at process start does not run here.
 * The view models get their strings only through ResourceHandlerImpl over this application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartChainTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Main screen: each tab selected on the bottom bar gives the top bar its own title. */
    @Test
    fun selectedTabSetsTitle() {
        val viewModel = MainFragmentViewModel(ResourceHandlerImpl(app))
        val titles = mutableListOf<String>()
        // observeForever hands over the value already set as soon as it registers. So the first
        // title recorded is the view model's starting title, before any tab is chosen.
        viewModel.tabTitle.observeForever { titles += it }
        // The expected list has five titles for four selections: the starting title and then one
        // per entry. It assumes the entries run Hair, Collected, Work, Mine. Hair appears twice,
        // so selecting the tab that is already current must still post its title again.
        BottomBarTab.entries.forEach { viewModel.selectedTab.value = it }
        assertEquals(
            listOf(R.string.tab_hair, R.string.tab_hair, R.string.tab_collected, R.string.tab_work, R.string.tab_mine)
                .map { app.getString(it) },
            titles,
        )
    }

    /** Privacy consent: the text's two links call the user-agreement and the privacy-policy actions. */
    @Test
    fun privacyTextLinksOpenTheirPages() {
        val viewModel = PrivacyViewModel(ResourceHandlerImpl(app))
        val opened = mutableListOf<String>()
        // The two lambdas are the agreement and policy actions, in that order. The content is
        // produced asynchronously, so the observer below may register before or after it is set.
        viewModel.getPrivacyMainContent({ opened += "agreement" }, { opened += "policy" })
        var content: CharSequence? = null
        viewModel.content.observeForever { content = it }
        val deadline = System.currentTimeMillis() + 5000
        // Real time is slept and the looper is idled on each pass, so posted values get delivered.
        // If 5 s pass with no content, content stays null and the cast below fails the test.
        while (content == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val text = content as Spanned
        // Spans are sorted by where they start in the text, so the first link in reading order is
        // clicked first. The order is then checked against "agreement", "policy". A bare View
        // stands in as the clicked widget.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .sortedBy { text.getSpanStart(it) }
            .forEach { it.onClick(View(app)) }
        assertEquals(listOf("agreement", "policy"), opened)
    }

    /** Splash: the launcher shows its layout, then opens MainActivity and leaves the back stack. */
    @Test
    fun splashOpensMainActivity() {
        val splash = Robolectric.buildActivity(SplashAdShowActivity::class.java).setup().get()
        // The test advances the looper clock by exactly 500 ms, so the start of MainActivity must
        // already be due at that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    /** Splash left within its 500 ms (back): the main screen does not open after the user has gone. */
    @Test
    fun splashLeftEarlyOpensNothing() {
        // The activity is destroyed straight after setup, before the 500 ms have passed. Idling
        // 600 ms then lets any pending start come due, and the test requires that none fires after
        // destruction.
        val splash = Robolectric.buildActivity(SplashAdShowActivity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
