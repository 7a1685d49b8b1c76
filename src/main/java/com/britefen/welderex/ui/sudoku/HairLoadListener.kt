/*
 * Takes the result of one bitmap load and writes it into the view model's bitmap list at a fixed
 * index, ignoring start and progress events.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import com.britefen.welderex.util.glide.ImageLoader
import timber.log.Timber

class HairLoadListener(private val model: SudokuViewModel, private val index: Int): ImageLoader.ProgressListener {
    override fun onStart() {
        // No-op
    }

    override fun onProgress(progress: Float) {
    }

    override fun onResourceReady(resource: Bitmap?) {
        if (resource != null) {
            // A copy is edited and then reassigned, so the held list is never changed in place.
            val bitmaps = model.bitmaps.value.toMutableList()
            Timber.tag("SudokuViewModel").d("hair load complete for index $index")
            // The list must already have an entry at this index, because setting an element does
            // not grow a list.
            bitmaps[index] = resource
            model.bitmaps.value = bitmaps
        }
    }
}
