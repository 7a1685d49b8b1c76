/*
 * Receives byte counts from ProgressSource and forwards them to the listener registered under the
 * same URL string. Intermediate updates are thinned to whole-percent changes, and each callback is
 * posted to the main thread. Listeners and last percents live in companion maps shared by every
 * instance. GlideImageLoader.loadBitmapAsync fills the listener map, and the targets call
 * cleaner.forget when a load ends.
 */
package app.welderex.imageloading

import android.os.Handler
import android.os.Looper
import com.britefen.welderex.util.glide.ResponseProgressListener
import com.britefen.welderex.util.glide.UIonProgressListener
import okhttp3.HttpUrl
import java.util.concurrent.ConcurrentHashMap

/**
 * 按 URL 分发图片下载进度，并在主线程回调对应的监听器。
 */
class DownloadProgressDispatcher : ResponseProgressListener {

    val handler = Handler(Looper.getMainLooper())

    override fun update(url: HttpUrl, bytesRead: Long, contentLength: Long) {
        // HttpUrl's string form is used as the key, so a URL that HttpUrl writes differently from
        // the string registered by the loader finds no listener and is ignored.
        val key = url.toString()
        val listener: UIonProgressListener? = listeners[key]
        if (listener == null) {
            return
        }

        // When the full length is reached, the entry is removed here. This call still uses its
        // local listener, but later reads for the URL return early.
        if (contentLength >= 0 && contentLength <= bytesRead) {
            cleaner.forget(key)
        }

        listener.onComplete()

        // 开始和结束时总是回调，中间只在百分比变化时回调
        var shouldDispatch = true
        // Example: 30,000 of 200,000 bytes gives 15.0, so 15 is stored and dispatched. A later
        // 30,500 bytes gives 15.25, which truncates to 15, and that update is skipped.
        if (bytesRead != 0L && contentLength != bytesRead) {
            val percent = 100.0f * bytesRead / contentLength / 1
            val newProgress = percent.toLong()
            val lastProgress: Long? = lastPercents[key]
            shouldDispatch = false
            if (lastProgress == null || newProgress != lastProgress) {
                lastPercents[key] = newProgress
                shouldDispatch = true
            }
        }
        if (shouldDispatch) {
            handler.post { listener.onProgress(bytesRead, contentLength) }
        }
    }

    class ProgressCleaner {
        /**
         * 进行与外部关联的资源清理，否则这里保存的监听器与进度记录不会被释放。
         */
        fun forget(url: String?) {
            listeners.remove(url)
            lastPercents.remove(url)
        }
    }

    companion object {
        val cleaner: ProgressCleaner = ProgressCleaner()

        /**
         * Shared by every instance; entries stay until forget is called for that URL. Concurrent,
         * because the network read thread and the main thread both read and write them.
         */
        val lastPercents = ConcurrentHashMap<String, Long>()
        /**
         * Keyed by URL string, so a later registration for the same URL replaces the earlier
         * listener.
         */
        val listeners = ConcurrentHashMap<String, UIonProgressListener>()
    }
}
