// Stand-in for com.huawei.hms.mlsdk.face.MLFace, MLFaceKeyPoint and MLFaceFeature (Huawei HMS ML Kit,
// not served by any registry): only the members this app reads.
package com.huawei.hms.mlsdk.face

import android.graphics.PointF

class MLFace(private val keyPoints: Map<Int, MLFaceKeyPoint>, val features: MLFaceFeature) {
    fun getFaceKeyPoint(type: Int): MLFaceKeyPoint = keyPoints[type] ?: MLFaceKeyPoint(PointF())
}

class MLFaceKeyPoint(val coordinatePoint: PointF) {
    companion object {
        const val TYPE_LEFT_EYE = 5
        const val TYPE_RIGHT_EYE = 11
    }
}

class MLFaceFeature(val sexProbability: Float, val age: Int)
