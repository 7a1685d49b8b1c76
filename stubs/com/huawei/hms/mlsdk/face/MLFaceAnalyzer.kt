// Stand-in for com.huawei.hms.mlsdk.face.MLFaceAnalyzer (Huawei HMS ML Kit, not served by any registry).
// No face model runs here: it answers from the bitmap's pixels. By default it finds one face whose eyes
// (key points 5 and 11) sit at (0.38 w, 0.42 h) and (0.62 w, 0.42 h), age 25, and whose sex probability is read
// from the picture by one rule: mean red / (mean red + mean blue) over all pixels (0.5 if both are 0), so a warm
// picture reads Female (above 0.5) and a cool one Male.
// A test may set faceCount to 0 or 2 to reach the "no face" / "more than one face" paths.
package com.huawei.hms.mlsdk.face

import android.graphics.Color
import android.graphics.PointF
import com.huawei.hmf.tasks.Task
import com.huawei.hms.mlsdk.common.MLFrame

class MLFaceAnalyzer internal constructor(val setting: MLFaceAnalyzerSetting) {

    fun asyncAnalyseFrame(frame: MLFrame): Task<List<MLFace>> {
        val w = frame.previewBitmap.width.toFloat()
        val h = frame.previewBitmap.height.toFloat()
        val row = IntArray(w.toInt())
        var red = 0L
        var blue = 0L
        for (y in 0 until h.toInt()) {
            frame.previewBitmap.getPixels(row, 0, row.size, 0, y, row.size, 1)
            row.forEach { red += Color.red(it); blue += Color.blue(it) }
        }
        val sexProbability = if (red + blue == 0L) 0.5f else red.toFloat() / (red + blue)
        val faces = (0 until faceCount).map {
            MLFace(
                mapOf(
                    MLFaceKeyPoint.TYPE_LEFT_EYE to MLFaceKeyPoint(PointF(0.38f * w, 0.42f * h)),
                    MLFaceKeyPoint.TYPE_RIGHT_EYE to MLFaceKeyPoint(PointF(0.62f * w, 0.42f * h)),
                ),
                MLFaceFeature(sexProbability, age = 25),
            )
        }
        return Task.forResult(faces)
    }

    /** Releases the analyzer; the stand-in holds nothing. */
    fun stop() {}

    companion object {
        /** Faces the stand-in finds in every frame (a test's own setting). */
        @JvmStatic
        var faceCount = 1
    }
}
