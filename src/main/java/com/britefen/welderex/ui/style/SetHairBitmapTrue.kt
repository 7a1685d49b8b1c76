/*
 * Passes a loaded bitmap to the view model as the custom model, flagged as a real photo.
 */
package com.britefen.welderex.ui.style

import android.graphics.Bitmap

internal class SetHairBitmapTrue(private val fragment: ChangeHairStyleFragment) :
    (Bitmap) -> Unit {
        override operator fun invoke(bitmap: Bitmap) {
            fragment.hairStyleViewModel.onCustomModelBitmapChanged(bitmap, isRealPhoto = true)
        }
    }
