package com.britefen.welderex.util.glide

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

/**
 * API to load images remotely or locally.
 */
interface ImageLoader {

    /**
     * Loads an image asynchronously. The [ProgressListener] will be notified when data transfer will
     * start, progressively, and when the load is finished.
     */
    fun loadBitmapAsync(url: String, width: Int, height: Int, listener: ProgressListener?)

    /**
     * Suspending counterpart of loadBitmapAsync. The result may be null, so callers must handle a
     * missing bitmap.
     */
    suspend fun loadBitmap(url: String, width: Int, height: Int): Bitmap?

    fun loadDrawable(@DrawableRes resId: Int, width: Int, height: Int, listener: ProgressListener?)

    /**
     * onResourceReady may also get a null bitmap.
     */
    interface ProgressListener {
        fun onProgress(progress: Float)
        fun onResourceReady(bitmap: Bitmap?)
        fun onStart()
    }
}
