/*
 * Holds a photo with its gender, real-photo flag and the scale and offsets that place it under a
 * hair template, and is Parcelable so Android components can pass it along. One factory gives an
 * untransformed model; the other derives the transform from the eye points.
 */
package com.britefen.welderex.ui.style

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Parcelable
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.widget.HairCoordinates
import kotlinx.parcelize.Parcelize

@Parcelize
data class HaircutEditUiModel(
    val bitmap: Bitmap,
    val gender: Gender,
    val isRealPhoto: Boolean,
    val offsetX: Float,
    val offsetY: Float,
    val scale: Float
) : Parcelable {
    companion object {

        fun create(bitmap: Bitmap): HaircutEditUiModel {
            // Defaults to Female, not a real photo, zero offsets and scale 1, so no transform
            // applies.
            return HaircutEditUiModel(bitmap, Gender.Female, isRealPhoto = false, 0f, 0f, 1f)
        }

        /**
         * Computes the scale and offset that move the eyes of the photo onto the
         * reference eye positions of the hair template for [gender].
         */
        fun createFromEyePoints(
            bitmap: Bitmap,
            leftEyePoint: PointF,
            rightEyePoint: PointF,
            gender: Gender,
            isRealPhoto: Boolean
        ): HaircutEditUiModel {
            val hairCoordinate = when (gender) {
                Gender.Male -> HairCoordinates.Male
                Gender.Female -> HairCoordinates.Female
            }

            val eyeDistance = rightEyePoint.x - leftEyePoint.x
            // Template values sit on a 600-wide grid. For example, a 1200-pixel-wide bitmap with a
            // height value of 120 gives a target of 240, and eyes 80 apart give a scale of 3.
            val targetEyeDistance = bitmap.width * hairCoordinate.height / 600f

            val scale = targetEyeDistance / eyeDistance
            // The first term moves the eye midpoint onto the template's reference x, scaled. The
            // second term accounts for scaling about the bitmap's horizontal centre.
            val offsetX = (bitmap.width * hairCoordinate.referenceWidth / 600f -
                    (leftEyePoint.x + rightEyePoint.x) / 2f) * scale +
                    (bitmap.width * hairCoordinate.referenceWidth / 600f - bitmap.width / 2f) *
                    (1 - scale)

            // Applies the same vertical correction on an 800-high grid, using the template's width
            // value.
            val offsetY = (bitmap.height * hairCoordinate.width / 800f -
                    (leftEyePoint.y + rightEyePoint.y) / 2f) * scale +
                    (bitmap.height * hairCoordinate.width / 800f - bitmap.height / 2f) *
                    (1 - scale)

            return HaircutEditUiModel(bitmap, gender, isRealPhoto, offsetX, offsetY, scale)
        }
    }
}
