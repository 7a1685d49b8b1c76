package com.britefen.welderex.launch

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.britefen.welderex.MainActivity
import com.britefen.welderex.R
import com.britefen.welderex.start.hairFeed
import com.britefen.welderex.start.mainFragment
import com.britefen.welderex.start.privacyDialog
import com.britefen.welderex.start.tap
import com.britefen.welderex.start.waitFor
import android.view.WindowManagerGlobal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start, as Android does it: Robolectric creates the manifest's application; this creates the manifest's
 * content providers, launches the launcher activity, follows the activities it starts while the main looper
 * runs, and writes a PNG of the window that stands last. Run by AppLauncher; its name keeps it out of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        pm.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        var intent: Intent? = pm.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            // An activity that is not built yet ends the walk; the window that stands last is drawn.
            val cls = runCatching { Class.forName(intent.component!!.className) }.getOrNull() as Class<Activity>? ?: break
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            intent = shadowOf(activity).nextStartedActivity
                ?.takeIf { it.component?.packageName == app.packageName }
        }
        if (activity is MainActivity) {
            // MainActivity shows its first screen (on a fresh start the privacy dialog) once it has read its
            // preference off the main thread: wait for it, as a user would, before drawing.
            waitFor("first screen") { privacyDialog(activity)?.dialog?.isShowing == true || mainFragment(activity)?.view != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its window's layout
            if (java.lang.Boolean.getBoolean("start.agree")) agreeToPrivacy(activity)
        }
        val root = activity!!.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Every window of the process in order, so a dialog stands over its activity, centred like a dialog.
        WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.forEach { view ->
            canvas.save()
            canvas.translate((root.width - view.width) / 2f, if (view === root) 0f else (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        println("last activity: " + activity.javaClass.name)
        val file = File(System.getProperty("screenshot.dir") ?: "target/screenshots", "start.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + file.absolutePath)
    }

    /** -Dstart.agree=true: taps Agree on the first start's privacy dialog, as a user would, and waits for the feed behind it. */
    private fun agreeToPrivacy(activity: MainActivity) {
        tap(privacyDialog(activity)!!.requireView().findViewById(R.id.btnAgree))
        waitFor("main screen") { mainFragment(activity)?.view != null }
        hairFeed(mainFragment(activity)!!)
        waitFor("dialog gone") { privacyDialog(activity) == null }
        // The feed's pictures load off the main thread.
        repeat(300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
