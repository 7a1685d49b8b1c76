/*
 * Starts loading a custom model image from a URI, a drawable id, or both, at the size held in the
 * view model's imageSize. Both loads report to one PhotoLoadCallback. Its onResourceReady passes a
 * non-null bitmap to onCustomModelBitmapChanged, or shows a failure dialog when the bitmap is
 * null.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import android.net.Uri
import com.britefen.welderex.DialogState
import com.britefen.welderex.R
import com.britefen.welderex.util.glide.ImageLoader

class CustomPhotoUriSelected(
    private val uri: Uri?,
    private val hairId: Int?,
    private val viewModel: SudokuViewModel
) {
    fun execute() {
        // A custom photo and a template cannot both be missing
        if (uri == null && hairId == null)
            return

        // Sizes that are zero or negative are passed on as Int.MIN_VALUE
        val size = viewModel.imageSize.value
        // For example, a width of 0 becomes Int.MIN_VALUE, while a width of 320 is passed on as
        // 320.
        val safeWidth = if (size.width > 0) size.width else Int.MIN_VALUE
        val safeHeight = if (size.height > 0) size.height else Int.MIN_VALUE

        // Both loads share this one callback instance, so when uri and hairId are both set,
        // onResourceReady can run twice.
        val callback = PhotoLoadCallback(viewModel)

        if (uri != null) {
            viewModel.imageLoader.loadBitmapAsync(
                uri.toString(),
                safeWidth,
                safeHeight,
                callback
            )
        }

        if (hairId != null) {
            viewModel.imageLoader.loadDrawable(
                hairId,
                safeWidth,
                safeHeight,
                callback
            )
        }
    }

    class PhotoLoadCallback(
        private val viewModel: SudokuViewModel
    ) : ImageLoader.ProgressListener {
        /**
         * Start and progress events are ignored.
         */
        override fun onStart() {}

        override fun onProgress(percent: Float) {}

        override fun onResourceReady(bitmap: Bitmap?) {
            if (bitmap != null) {
                viewModel.onCustomModelBitmapChanged(bitmap, true)
            } else {
                viewModel.showDialog(
                    DialogState.FailedState(
                        true,
                        viewModel.resourceHandler.getString(R.string.msg_failure)
                    )
                )
            }
        }
    }
}
