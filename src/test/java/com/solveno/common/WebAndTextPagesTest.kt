/*
 * Opens the in-app web page and the text page through Robolectric and checks what they show and
 * what they start. startedBy sets up a plain activity holding an empty fragment, lets the caller
 * start the next screen from that fragment, and returns the intent that the shadow recorded. That
 * intent then launches the web activity, and the main looper is idled so its queued setup runs
 * before the views are read.
 */
package com.solveno.common

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solveno.common.ui.TextActivity
import com.solveno.common.webview.WebViewActivity
import com.solveno.common.webview.WebViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.WebViewLauncher

/** The in-app web page and the text page, opened as their callers open them (the manifest's Hilt application hosts them). */
@RunWith(RobolectricTestRunner::class)
class WebAndTextPagesTest {

    /**
     * The fragment is committed at once, so it is attached when the caller uses it to start an
     * activity.
     */
    private fun startedBy(open: (Fragment) -> Unit): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "caller").commitNow()
        open(fragment)
        // nextStartedActivity is null when nothing was started, which then fails in the test's own
        // assertions.
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun privacyPolicyPageLoadsItsAddress() {
        // A null third argument means no post data, so the page is expected to be loaded by its
        // address.
        val model = WebViewModel.Simple("https://example.com/privacy", R.string.privacy_policy, null)
        val intent = startedBy { it.gotoWeb(model) }
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Lets the page's queued setup run before the web view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://example.com/privacy", shadowOf(webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.privacy_policy), activity.findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun customerServicePageSendsTheProfileAsPostData() {
        // Post data given here is expected to make the page be posted instead of loaded.
        val model = WebViewModel.Simple("https://example.com/support", R.string.settings_item_feedback, "nickname=A&openid=1")
        val intent = startedBy { WebViewLauncher.openWebView(it, model) }
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // the page is posted, not loaded with GET
        assertEquals(null, shadowOf(webView).lastLoadedUrl)
        // The model reaches the single hosted fragment as its argument under this key, equal to
        // the one given.
        assertEquals(model, activity.supportFragmentManager.fragments.single().requireArguments().getParcelable<WebViewModel>("FEED_BACK_SCREEN_TYPE"))

        // a weixin:// link from the page opens WeChat
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "weixin://dl/chat"))
        // Handling the link starts an activity that carries the link as its intent data.
        assertEquals("weixin://dl/chat", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun textPageShowsTitleAndTextAndGoesBack() {
        // Title and text travel as extras under these two keys.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), TextActivity::class.java)
            .putExtra("TITLE_KEY", "Terms").putExtra("CONTENT_KEY", "Text of the terms")
        val controller = Robolectric.buildActivity(TextActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("Terms", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Text of the terms", activity.findViewById<TextView>(R.id.content).text.toString())
        // clicks are debounced from boot; a device has been up for longer than the interval
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.back).performClick()
        // Back finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
