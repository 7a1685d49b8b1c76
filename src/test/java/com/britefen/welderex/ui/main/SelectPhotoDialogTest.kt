/*
 * Tests SelectPhotoDialog in a bare AppCompatActivity under Robolectric. The first test shows the
 * sheet with every HairModelType, records each callback into one list, clicks a model row and
 * secondButton, and checks both the order of the callbacks and that the sheet has gone. The second
 * test recreates the activity with the sheet open and finds it again by its tag. The main looper
 * is idled after showing and clicking because fragment transactions and their results are posted
 * to it.
 */
package com.britefen.welderex.ui.main

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.britefen.welderex.R
import com.britefen.welderex.data.HairModelType
import com.britefen.welderex.ui.main.dialog.SelectPhotoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 11: the photo selection sheet hands a sample model, then "take photo", to the screen that asked, and outlives a
 * recreation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectPhotoDialogTest {
    @Test
    fun deliversTheModelAndTheTakePhotoChoice() {
        // The theme is set on the activity before setup() runs onCreate, so the sheet's views
        // inflate under the app theme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_WeldeRex)
        val activity = controller.setup().get()
        val picked = mutableListOf<Any>()
        // The sheet gets every HairModelType in declaration order, so adapter position 1 is
        // HairModelType.values()[1]. All three callbacks append to one list, so the assertion also
        // checks the order in which they ran.
        val dialog = SelectPhotoDialog(HairModelType.values().toMutableList()).apply {
            onFirstAction = { picked += "takePhoto" }
            onSecondAction = { picked += "album" }
            onModelSelected = { picked += it }
        }
        dialog.show(activity.supportFragmentManager, "select")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView binds view holders only after measure and layout. Without this fixed 1080
        // by 400 pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The expected "takePhoto" entry is what onFirstAction appends, so this click on
        // secondButton must run the first action.
        dialog.requireView().findViewById<View>(R.id.secondButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(HairModelType.values()[1], "takePhoto"), picked)
        assertFalse(dialog.isAdded)
    }

    /** A rotation with the sheet open rebuilds the sheet instead of crashing the screen. */
    @Test
    fun theSheetOutlivesARecreation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_WeldeRex)
        SelectPhotoDialog(HairModelType.values().toMutableList()).show(controller.setup().get().supportFragmentManager, "select")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys the activity and builds a new one, and controller.get() then returns
        // the new instance. That instance's fragment manager must have restored the sheet under
        // the "select" tag.
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("select") is SelectPhotoDialog)
    }
}
