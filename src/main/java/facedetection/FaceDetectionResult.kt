package facedetection

import android.graphics.PointF

/**
 * One detected face: the sex probability, the age, and the two eye points (left, then right).
 */
data class FaceDetectionResult(
    val sexProbability: Float,
    val age: Int,
    val points: List<PointF>,
) {
    val keyPoints: List<PointF> get() = points
    val landmarks: List<PointF> get() = points
    val genderProbability: Float get() = sexProbability
    val genderScore: Float get() = sexProbability
    val portrait: Int get() = age
}
