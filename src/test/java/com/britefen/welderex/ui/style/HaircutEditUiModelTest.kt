package com.britefen.welderex.ui.style

import android.app.Application
import android.graphics.Bitmap
import android.graphics.PointF
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.widget.HairCoordinates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The eye-point placement rule: the photo is scaled about its centre and shifted so that the eyes' midpoint
 * lands on the template's reference point and the eye distance on the template's eye distance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HaircutEditUiModelTest {
    @Test
    fun eyesLandOnTheTemplatesReferencePoint() {
        val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888)
        val left = PointF(200f, 300f)
        val right = PointF(300f, 320f)
        val model = HaircutEditUiModel.createFromEyePoints(bitmap, left, right, Gender.Male, true)
        val c = HairCoordinates.Male
        assertEquals(c.height / (right.x - left.x), model.scale, 1e-4f)
        // Where the eyes' midpoint is drawn: scaled about the centre, then shifted.
        val x = (250f - 300f) * model.scale + 300f + model.offsetX
        val y = (310f - 400f) * model.scale + 400f + model.offsetY
        assertEquals(c.referenceWidth, x, 1e-3f)
        assertEquals(c.width, y, 1e-3f)
    }
}
