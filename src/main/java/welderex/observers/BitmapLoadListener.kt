/*
 * Wraps a success lambda and an optional failure lambda as an image-loader listener that ignores
 * start and progress.
 */
package welderex.observers

import android.graphics.Bitmap
import com.britefen.welderex.util.glide.ImageLoader

class BitmapLoadListener(
    private val onSuccess: (Bitmap) -> Unit,
    private val onFailure: (() -> Unit)?
) : ImageLoader.ProgressListener {

    override fun onStart() {}

    override fun onProgress(progress: Float) {}

    override fun onResourceReady(bitmap: Bitmap?) {
        // A non-null bitmap goes to onSuccess; a null one calls onFailure, or nothing when it is
        // absent.
        bitmap?.apply { onSuccess(this) } ?: onFailure?.invoke()
    }
}
