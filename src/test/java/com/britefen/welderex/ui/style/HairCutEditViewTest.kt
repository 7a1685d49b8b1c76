package com.britefen.welderex.ui.style

import android.app.Application
import android.graphics.Bitmap
import android.view.ScaleGestureDetector
import androidx.fragment.app.Fragment
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.britefen.welderex.ui.style.widget.HairCutEditView_GeneratedInjector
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
 * The pinch rule of the edit view: the hair scale, or the whole picture's with "all move" on, stays within
 * 0.1..10. The view is made in a fragment context whose view component injects its three bitmaps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HairCutEditViewTest {
    class HostFragment : Fragment(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : GeneratedComponent,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
            override fun viewWithFragmentComponentBuilder() = object : ViewWithFragmentComponentBuilder {
                override fun view(view: android.view.View) = this
                override fun build(): ViewWithFragmentComponent =
                    object : ViewWithFragmentComponent, GeneratedComponent, HairCutEditView_GeneratedInjector {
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

    @Test
    fun pinchScalesStayWithinTenthAndTenTimes() {
        val context = FragmentComponentManager.createContextWrapper(RuntimeEnvironment.getApplication(), HostFragment())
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
