/*
 * Runs face detection on one bitmap with a newly built ML SDK face analyzer and reduces the output
 * to a single face. detectFace suspends until the asynchronous analysis reports success or
 * failure, and it stops the analyzer in both cases. It then rejects zero faces or several faces
 * with a FaceDetectorException, whose localized message comes from the application context. For
 * exactly one face it returns the sex probability, the age and two key points.
 */
package com.britefen.welderex.util.hms

import android.content.Context
import android.graphics.Bitmap
import com.britefen.welderex.R
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.face.MLFace
import com.huawei.hms.mlsdk.face.MLFaceAnalyzerSetting
import dagger.hilt.android.qualifiers.ApplicationContext
import facedetection.FaceDetectionResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Singleton
class FaceDetectorImpl @Inject constructor(
    @ApplicationContext val context: Context,
) : FaceDetector {

    override suspend fun detectFace(bitmap: Bitmap): FaceDetectionResult {
        // A new analyzer is built on each call, so separate calls never share an analyzer; the
        // setting values are passed through as written.
        val analyzer =
            MLAnalyzerFactory.getInstance().getFaceAnalyzer(
                MLFaceAnalyzerSetting
                    .Factory()
                    .setKeyPointType(1)
                    .setFeatureType(384)
                    .setPerformanceType(2)
                    .setPoseDisabled(false)
                    .create(),
            )

        // Bridges the SDK task into the coroutine. A task failure is rethrown from detectFace to
        // its caller. The analyzer is stopped once the task has finished.
        val faces = try {
            val task = analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(bitmap))
            // The coroutine resumes from one of the task's two listeners: success resumes with the
            // face list, and failure resumes by throwing the task's exception.
            suspendCoroutine<List<MLFace>> { continuation ->
                task.addOnSuccessListener {
                    continuation.resume(it)
                }
                task.addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
            }
        } finally {
            // In finally, so the analyzer is stopped even when the task fails or frame creation
            // throws.
            analyzer.stop()
        }

        // The key points are read only when exactly one face is found. For example, two faces
        // throw the message for more than one face.
        if (faces.isEmpty()) {
            throw FaceDetectorException(context.getString(R.string.detect_no_human_face))
        } else if (faces.size > 1) {
            throw FaceDetectorException(context.getString(R.string.detect_more_than_on_human_faces))
        }

        val face = faces.first()
        val leftEye = face.getFaceKeyPoint(5)
        val rightEye = face.getFaceKeyPoint(11)
        val sexProbability = face.features.sexProbability
        val age = face.features.age
        // The order is fixed: key point 5 comes first and key point 11 second, matching the
        // leftEye and rightEye values.
        val points = listOf(leftEye.coordinatePoint, rightEye.coordinatePoint)
        return FaceDetectionResult(
            sexProbability = sexProbability,
            age = age,
            points = points,
        )
    }
}
