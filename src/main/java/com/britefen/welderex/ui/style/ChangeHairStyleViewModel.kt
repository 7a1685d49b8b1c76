package com.britefen.welderex.ui.style

import android.graphics.Bitmap
import androidx.compose.ui.unit.IntSize
import com.britefen.welderex.util.hms.FaceDetector

suspend fun HaircutEditUiModel.transform(size: IntSize, faceDetector: FaceDetector): HaircutEditUiModel {
    val bitmap = Bitmap.createScaledBitmap(this.bitmap, size.width, size.height, true)
    val gender = this.gender
    // Only real photos go through face detection; others keep default values.
    if (!isRealPhoto) {
        return HaircutEditUiModel(bitmap, gender, false, 0f, 0f, 1f)
    }
    val faceInfo = faceDetector.detectFace(bitmap)
    val points = faceInfo.points
    // Needs at least two points; fewer makes the indexing throw.
    return HaircutEditUiModel.create(bitmap, points[0], points[1], gender, isRealPhoto)
}
