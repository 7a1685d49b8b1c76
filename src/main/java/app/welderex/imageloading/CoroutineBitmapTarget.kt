/*
 * Bridges one Glide bitmap request to a suspended coroutine. loadBitmap creates this target with
 * the caller's continuation, and the first Glide callback that arrives decides the result.
 */
package app.welderex.imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the bitmap from b, or with null from onLoadFailed and onLoadCleared.
 */
class CoroutineBitmapTarget(
    width: Int,
    height: Int,
    private val url: String,
    private val continuation: Continuation<Bitmap?>
) : CustomTarget<Bitmap>(width, height) {
    /**
     * A continuation may be resumed only once, and Glide can still call onLoadCleared after
     * onResourceReady or onLoadFailed has already resumed it.
     */
    private var resumed = false

    private fun resumeOnce(value: Bitmap?) {
        if (resumed) return
        resumed = true
        continuation.resume(value)
    }

    override fun onResourceReady(resource: Bitmap, t: Transition<in Bitmap>?) {
        // Drops any progress listener and percent record stored for this URL before handing the
        // bitmap back.
        DownloadProgressDispatcher.cleaner.forget(url)
        resumeOnce(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        DownloadProgressDispatcher.cleaner.forget(url)
        resumeOnce(null)
    }

    /**
     * Leaves progress state in place and only ends the wait if nothing has resumed it yet.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        resumeOnce(null)
    }
}
