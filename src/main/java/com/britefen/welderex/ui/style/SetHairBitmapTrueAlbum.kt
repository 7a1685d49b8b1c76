/*
 * Does the same as SetHairBitmapTrue: it passes the bitmap to the view model as a real-photo
 * custom model.
 */
package com.britefen.welderex.ui.style

import android.graphics.Bitmap

internal class SetHairBitmapTrueAlbum(private val fragment: ChangeHairStyleFragment) :
    (Bitmap) -> Unit {
        override operator fun invoke(bitmap: Bitmap) {
            fragment.hairStyleViewModel.onCustomModelBitmapChanged(bitmap, isRealPhoto = true)
        }
    }
