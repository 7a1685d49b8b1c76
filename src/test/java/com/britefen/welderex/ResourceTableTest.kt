package com.britefen.welderex

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The build's resource step: one table for all the app's R packages, numeric ids as the code uses them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceTableTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pinnedIdsAndPackagesShareOneTable() {
        // MainDetailFragment compares banner titles with these two strings by number
        assertEquals(context.getString(R.string.vip_banner), context.getString(2131821034))
        assertEquals(context.getString(R.string.hair_distribution_banner), context.getString(2131820717))
        assertEquals(com.britefen.user.R.string.app_name, R.string.app_name)
        assertEquals(300, context.resources.getInteger(2131361841))
    }

    @Test
    fun manifestLaunchesTheSplash() {
        val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals("com.britefen.welderex.ui.SplashAdShowActivity", intent.component!!.className)
    }
}
