// Stand-in for com.huawei.hms.mlsdk.face.MLFaceAnalyzer (Huawei HMS ML Kit, not served by any registry).
// No face model runs here: it answers from the bitmap's size. By default it finds one face whose eyes
// (key points 5 and 11) sit at (0.38 w, 0.42 h) and (0.62 w, 0.42 h), sex probability 0.9, age 25.
// A test may set faceCount to 0 or 2 to reach the "no face" / "more than one face" paths.
package com.huawei.hms.mlsdk.face

import android.graphics.PointF
import com.huawei.hmf.tasks.Task
import com.huawei.hms.mlsdk.common.MLFrame

class MLFaceAnalyzer internal constructor(val setting: MLFaceAnalyzerSetting) {

    fun asyncAnalyseFrame(frame: MLFrame): Task<List<MLFace>> {
        val w = frame.previewBitmap.width.toFloat()
        val h = frame.previewBitmap.height.toFloat()
        val faces = (0 until faceCount).map {
            MLFace(
                mapOf(
                    MLFaceKeyPoint.TYPE_LEFT_EYE to MLFaceKeyPoint(PointF(0.38f * w, 0.42f * h)),
                    MLFaceKeyPoint.TYPE_RIGHT_EYE to MLFaceKeyPoint(PointF(0.62f * w, 0.42f * h)),
                ),
                MLFaceFeature(sexProbability = 0.9f, age = 25),
            )
        }
        return Task.forResult(faces)
    }

    companion object {
        /** Faces the stand-in finds in every frame (a test's own setting). */
        @JvmStatic
        var faceCount = 1
    }
}
