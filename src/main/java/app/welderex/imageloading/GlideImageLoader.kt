/*
 * Implements ImageLoader on Glide and leaves only the RequestManager to subclasses. Each entry
 * point builds a bitmap request and passes it to a custom target: a coroutine-resuming target for
 * loadBitmap, and listener-forwarding targets for URL and resource loads. For async URL loads, an
 * adapter is registered in DownloadProgressDispatcher under the URL, so network byte counts reach
 * the listener as fractions. The URL target removes that registration when the load succeeds or
 * fails.
 */
package app.welderex.imageloading

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.britefen.welderex.util.glide.ImageLoader
import com.britefen.welderex.util.glide.UIonProgressListener
import kotlin.coroutines.suspendCoroutine

abstract class GlideImageLoader : ImageLoader {
    /**
     * Suspends until the target resumes, either with the bitmap on success or with null on failure
     * or clear. No progress adapter is registered here.
     */
    override suspend fun loadBitmap(url: String, width: Int, height: Int): Bitmap? {
        return suspendCoroutine { continuation ->
            val view: CoroutineBitmapTarget =
                CoroutineBitmapTarget(width, height, url, continuation)
            requestManager().asBitmap().load(url).into(view)
        }
    }

    override fun loadBitmapAsync(
        url: String,
        width: Int,
        height: Int,
        listener: ImageLoader.ProgressListener?
    ) {
        listener?.onStart()

        // Registered before the request starts, so the first network bytes already find it. Even a
        // null listener gets wrapped, and the entry stays until a target calls forget.
        DownloadProgressDispatcher.listeners[url] = ProgressListenerAdapter(listener)
        requestManager().asBitmap().load(url).into(UrlBitmapTarget(width, height, url, listener))
    }

    override fun loadDrawable(
        resId: Int,
        width: Int,
        height: Int,
        listener: ImageLoader.ProgressListener?
    ) {
        listener?.onStart()
        // Resource loads do not read from the network, so nothing is registered in
        // DownloadProgressDispatcher.
        requestManager().asBitmap().load(resId).into(ResourceBitmapTarget(width, height, listener))
    }

    /**
     * Decides which lifecycle Glide ties each request to; every load calls this once.
     */
    abstract fun requestManager(): RequestManager

    class UrlBitmapTarget(
        width: Int,
        height: Int,
        private val url: String,
        private val listener: ImageLoader.ProgressListener?
    ) :
        CustomTarget<Bitmap>(width, height) {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            DownloadProgressDispatcher.cleaner.forget(url)
            listener?.onResourceReady(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            DownloadProgressDispatcher.cleaner.forget(url)
            listener?.onResourceReady(null)
        }

        /**
         * Reports null but keeps progress state, which is removed only on ready or failure.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            listener?.onResourceReady(null)
        }
    }

    class ResourceBitmapTarget(
        width: Int,
        height: Int,
        private val listener: ImageLoader.ProgressListener?
    ) :
        CustomTarget<Bitmap>(width, height) {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            listener?.onResourceReady(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            listener?.onResourceReady(null)
        }

        /**
         * Unlike the URL target, a cleared load reports nothing to the listener.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    class ProgressListenerAdapter(
        private val listener: ImageLoader.ProgressListener?
    ) : UIonProgressListener {
        override fun onProgress(bytesRead: Long, contentLength: Long) {
            // Turns byte counts into a fraction; for example, 50,000 of 200,000 bytes gives 0.25.
            val progress = bytesRead.toFloat() / contentLength.toFloat()
            listener?.onProgress(progress)
        }

        /**
         * Completion reaches the caller through the targets' onResourceReady, not here.
         */
        override fun onComplete() {}
    }
}
