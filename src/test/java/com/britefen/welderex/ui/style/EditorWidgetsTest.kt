package com.britefen.welderex.ui.style

import android.app.Application
import android.graphics.Bitmap
import android.view.ScaleGestureDetector
import androidx.fragment.app.Fragment
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.britefen.welderex.ui.style.widget.HairCutEditView_GeneratedInjector
import com.britefen.welderex.ui.style.widget.HairCutCategoryUiModel
import com.britefen.welderex.ui.style.widget.HairCutView
import com.britefen.welderex.ui.style.widget.HairCutView_GeneratedInjector
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.robolectric.Shadows.shadowOf
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The editor's widgets, made in a fragment context whose view component injects them: the category tabs and
 * gender switch of HairCutView, and the pinch rule of HairCutEditView (the hair scale, or the whole picture's
 * with "all move" on, stays within 0.1..10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorWidgetsTest {
    class HostFragment : Fragment(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
            override fun viewWithFragmentComponentBuilder() = object : ViewWithFragmentComponentBuilder {
                override fun view(view: android.view.View) = this
                override fun build(): ViewWithFragmentComponent =
                    object : ViewWithFragmentComponent, GeneratedComponent, HairCutEditView_GeneratedInjector,
                        HairCutView_GeneratedInjector {
                        override fun inject(hairCutView: HairCutView) {
                            hairCutView.fragment = this@HostFragment
                        }

                        override fun inject(hairCutEditView: HairCutEditView) {
                            val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
                            hairCutEditView.haircutMask = bitmap
                            hairCutEditView.lightBitmap = bitmap
                            hairCutEditView.startBitmap = bitmap
                        }
                    }
            }
        }
    }

    private fun pinch(view: HairCutEditView, factor: Float) {
        val detector = object : ScaleGestureDetector(view.context, ScaleGestureDetector.SimpleOnScaleGestureListener()) {
            override fun getScaleFactor() = factor
        }
        view.ScaleListener().onScale(detector)
    }

    private val context = FragmentComponentManager.createContextWrapper(RuntimeEnvironment.getApplication(), HostFragment())

    @Test
    fun categoryTabsAndGenderSwitchReachTheirListeners() {
        val view = HairCutView(context, null)
        val picked = mutableListOf<Any>()
        view.categorySelectedListener = { category, index -> picked += category to index }
        view.genderChangedListener = { picked += it }
        view.setupView(
            HairCutCategoryUiModel(
                listOf(HairCutCategory.Long, HairCutCategory.Medium, HairCutCategory.Short),
                emptyList(), Uri.EMPTY, 0, Gender.Female
            )
        )
        val titles = (view.binding.indicator.navigator as CommonNavigator).getChildAt(1) as ViewGroup
        assertEquals(3, titles.childCount)
        titles.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Typeface.BOLD, (titles.getChildAt(2) as TextView).typeface?.style ?: -1)
        assertEquals(Typeface.NORMAL, (titles.getChildAt(0) as TextView).typeface?.style ?: 0)
        // Taps are debounced (500 ms).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.binding.maleButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        view.binding.femaleButton.performClick()
        assertEquals(listOf<Any>(HairCutCategory.Short to 2, Gender.Male), picked)
    }

    @Test
    fun pinchScalesStayWithinTenthAndTenTimes() {
        val view = HairCutEditView(context, null)
        val scales = mutableListOf<String>()
        view.onTransformEventListener = object : HairCutEditView.OnTransformEventListener {
            override fun onGlobalTranslate(dx: Float, dy: Float) {}
            override fun onHairTranslate(dx: Float, dy: Float) {}
            override fun onModelScale(scale: Float) { scales += "all $scale" }
            override fun onHairScale(scale: Float) { scales += "hair $scale" }
        }
        pinch(view, 40f)
        pinch(view, 0.001f)
        view.allMoved = true
        pinch(view, 3f)
        pinch(view, 5f)
        assertEquals(listOf("hair 10.0", "hair 0.1", "all 3.0", "all 10.0"), scales)
    }
}
