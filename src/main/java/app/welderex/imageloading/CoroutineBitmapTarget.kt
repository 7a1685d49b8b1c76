package app.welderex.imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the bitmap from b, or with null from d and g.
 */
class CoroutineBitmapTarget(
    width: Int,
    height: Int,
    private val url: String,
    private val continuation: Continuation<Bitmap?>
) : o1.c_2<Bitmap>(width, height) {
    override fun b(resource: Bitmap, t: Transition<in Bitmap>?) {
        // Drops this URL's progress entries so the shared dispatcher maps do not keep them.
        DownloadProgressDispatcher.cleaner.forget(url)
        continuation.resume(resource)
    }

    override fun d(errorDrawable: Drawable?) {
        DownloadProgressDispatcher.cleaner.forget(url)
        continuation.resume(null)
    }

    override fun g(placeholder: Drawable?) {
        continuation.resume(null)
    }
}
