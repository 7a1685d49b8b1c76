/*
 * Builds MainAdapter outside the app, on a bare AppCompatActivity with the app theme and an empty
 * fragment as its owner. It feeds the adapter two section titles and one section of two
 * hairstyles. The outer feed and then the section's inner list are measured and laid out by hand,
 * so their view holders exist to be tapped. The second hairstyle's container is clicked, and the
 * test checks the arguments that reach onStyleClick.
 */
package com.britefen.welderex.ui.main

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairStyle
import com.britefen.welderex.data.ImageSource
import com.britefen.welderex.data.ImageSourceType
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.ui.main.adapter.HairStyleModel
import com.britefen.welderex.ui.main.adapter.MainAdapter
import com.britefen.welderex.ui.main.adapter.MainItem
import com.britefen.welderex.ui.main.adapter.SectionListModel
import com.britefen.welderex.ui.main.adapter.SectionTitleModel
import com.britefen.welderex.ui.main.adapter.WidthMode
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 2/5: a tap on a hairstyle inside a horizontal section reaches the feed's handler as (inner index, section
 * row), the order the selection manager reads them in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainAdapterSectionTest {
    /**
     * Builds a free local hairstyle whose id, priority and file names all derive from id. Only the
     * id is checked later.
     */
    private fun cut(id: Int) = HairCut(
        source = ImageSource("a$id.png", "a$id.png", ImageSourceType.Local, "a$id.png"),
        isFemale = true, priority = id.toDouble(), isTop = false, canTry = true, isFromNet = false, isFree = true,
        isPersonal = false, hairLengthStyle = HairCutCategory.Short, id = id.toLong(), isUnlock = false,
        loadingState = LoadingState.Complete, isGood = false, isCurl = false, isBang = false, isCollected = false,
        style = HairStyle.GsF,
    )

    /**
     * A view that is not attached to a shown window gets no layout pass of its own. This explicit
     * measure and layout at 1080×1920 makes the RecyclerView bind its visible rows.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun sectionTapGivesInnerIndexThenSectionRow() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so it is in place when the activity is created and the
        // adapter's layouts inflate under it.
        controller.get().setTheme(R.style.Theme_WeldeRex)
        val activity = controller.setup().get()
        val fragment = Fragment()
        // The fragment has no view and only serves as the adapter's owner.
        activity.supportFragmentManager.beginTransaction().add(fragment, "feed").commitNow()

        val taps = mutableListOf<Triple<Long, Int, Int?>>()
        val adapter = MainAdapter(fragment, onStyleClick = { _, model, index, row -> taps += Triple(model.hairCut.id, index, row) })
        val section = SectionListModel(HairCutCategory.Short, listOf<MainItem>(HairStyleModel(cut(1), WidthMode.Fixed), HairStyleModel(cut(2), WidthMode.Fixed)))
        // The two titles put the section at outer position 2, so it differs from the tapped inner
        // index 1, and the order of the two numbers shows in the result.
        adapter.setList(listOf(SectionTitleModel("Long", "View all"), SectionTitleModel("Short", "View all"), section))
        val feed = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(feed) })
        feed.adapter = adapter
        feed.layOut()

        // Position 2 is the section row. Its inner list gets its own layout pass before its rows
        // exist.
        val inner = feed.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.rvList)
        inner.layOut()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        // Inner position 1 holds cut(2).
        inner.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.google.android.material.R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The triple is (hairstyle id 2, inner index 1, section row 2). If the handler received
        // the row before the index, it would read (2, 2, 1).
        assertEquals(listOf(Triple(2L, 1, 2)), taps)
    }
}
