package app.welderex.imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.transition.Transition
import com.britefen.welderex.util.glide.ImageLoader
import com.britefen.welderex.util.glide.UIonProgressListener
import kotlin.coroutines.suspendCoroutine

/**
 * Subclasses supply the RequestManager, which ties every load to that context's or fragment's
 * Glide lifecycle.
 */
abstract class GlideImageLoader : ImageLoader {
    override suspend fun loadBitmap(url: String, width: Int, height: Int): Bitmap? {
        // Suspends until the target resumes; callers get null when no bitmap arrives.
        return suspendCoroutine { continuation ->
            val view: CoroutineBitmapTarget =
                CoroutineBitmapTarget(width, height, url, continuation)
            var request = requestManager().j().c().J(url)
            request = request.s() as com.bumptech.glide.e<Bitmap>
            request.D(view, request)
        }
    }

    override fun loadBitmapAsync(
        url: String,
        width: Int,
        height: Int,
        listener: ImageLoader.ProgressListener?
    ) {
        listener?.onStart()

        // Registered before the request starts so the first progress update finds it; a second
        // load of the same URL replaces this entry.
        DownloadProgressDispatcher.listeners[url] = ProgressListenerAdapter(listener)
        var request = requestManager().j().c().J(url)
        request = request.s() as com.bumptech.glide.e<Bitmap>
        request.D(UrlBitmapTarget(width, height, url, listener), request)
    }

    override fun loadDrawable(
        resId: Int,
        width: Int,
        height: Int,
        listener: ImageLoader.ProgressListener?
    ) {
        listener?.onStart()
        // Resource loads register no progress listener, so their target has no URL entry to
        // forget.
        var request = requestManager().j().c().H(resId)
        request = request.s() as com.bumptech.glide.e<Bitmap>
        request.D(ResourceBitmapTarget(width, height, listener), request)
    }

    abstract fun requestManager(): RequestManager

    class UrlBitmapTarget(
        width: Int,
        height: Int,
        private val url: String,
        private val listener: ImageLoader.ProgressListener?
    ) :
        o1.c_2<Bitmap>(width, height) {
        override fun b(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            DownloadProgressDispatcher.cleaner.forget(url)
            listener?.onResourceReady(resource)
        }

        override fun d(errorDrawable: Drawable?) {
            DownloadProgressDispatcher.cleaner.forget(url)
            listener?.onResourceReady(null)
        }

        override fun g(placeholder: Drawable?) {
            listener?.onResourceReady(null)
        }
    }

    class ResourceBitmapTarget(
        width: Int,
        height: Int,
        private val listener: ImageLoader.ProgressListener?
    ) :
        o1.c_2<Bitmap>(width, height) {
        override fun b(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            listener?.onResourceReady(resource)
        }

        override fun d(errorDrawable: Drawable?) {
            listener?.onResourceReady(null)
        }

        override fun g(placeholder: Drawable?) {}
    }

    class ProgressListenerAdapter(
        private val listener: ImageLoader.ProgressListener?
    ) : UIonProgressListener {
        override fun onProgress(bytesRead: Long, contentLength: Long) {
            // Fraction from 0 to 1: 512 of 2048 bytes gives 0.25. A contentLength of 0 gives
            // Infinity or NaN.
            val progress = bytesRead.toFloat() / contentLength.toFloat()
            listener?.onProgress(progress)
        }

        /**
         * Completion reaches the caller through the bitmap target, not through this adapter.
         */
        override fun onComplete() {}
    }
}
