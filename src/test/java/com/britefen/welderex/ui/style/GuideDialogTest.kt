/*
 * Shows HairEditViewGuideDialog through showGuide in a bare FragmentActivity, with the dismiss
 * callback setting a flag. Before each of three taps on its container, the test records which of
 * the three step views are visible. The flag then shows that the third tap closed the guide.
 */
package com.britefen.welderex.ui.style

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.britefen.welderex.R
import com.britefen.welderex.ui.style.guide.HairEditViewGuideDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The editor's first-time step guide: take photo, then white mask (real photo), then move photo; the last tap closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideDialogTest {
    @Test
    fun stepsThroughTakePhotoMaskAndMoveThenCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var dismissed = false
        val dialog = HairEditViewGuideDialog.showGuide(activity.supportFragmentManager, false, true) { dismissed = true }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val root = dialog.requireView()
        // One row of three visibilities is recorded per step, before the tap that moves on.
        val shown = mutableListOf<List<Int>>()
        repeat(3) {
            shown += listOf(R.id.takePhotoContainer, R.id.maskButton, R.id.moveButton)
                .map { root.findViewById<View>(it).visibility }
            // One simulated second passes before each tap.
            looper.idleFor(Duration.ofSeconds(1))
            root.findViewById<View>(R.id.container).performClick()
            looper.idle()
        }
        val (v, i) = View.VISIBLE to View.INVISIBLE
        // Exactly one step view is visible at a time, in the order take photo, mask, move.
        assertEquals(listOf(listOf(v, i, i), listOf(i, v, i), listOf(i, i, v)), shown)
        assertEquals(true, dismissed)
    }
}
