/*
 * Declares suspending face detection that turns a bitmap into a FaceDetectionResult.
 */
package com.britefen.welderex.util.hms

import android.graphics.Bitmap
import facedetection.FaceDetectionResult

/**
 * 功能：人脸识别
 */
interface FaceDetector {

    suspend fun detectFace(bitmap: Bitmap): FaceDetectionResult
}
