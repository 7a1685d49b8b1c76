/*
 * Loads a haircut's image into the view model at the given size and reports the load as it goes.
 * Progress is written both to the per-cut loading map and, through updateHairCut, to the cut list.
 * A remote cut's bitmap is first saved to local storage on the dispatcher, and the bitmap is
 * applied only once that save succeeds; a local cut's bitmap is applied at once. A null bitmap
 * clears the cut's loading entry and marks the cut Complete.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.util.glide.ImageLoader
import kotlinx.coroutines.launch

internal fun SudokuViewModel2.loadHaircut(
    cut: HairCut,
    size: IntSize
) {
    viewModelScope.launch {
        imageLoader.loadBitmapAsync(cut.source.getOriginalUri(), size.width, size.height, object :
            ImageLoader.ProgressListener {

            override fun onStart() {
                // Only remote cuts are shown at 0 progress when the load starts.
                if (cut.isRemote()) {
                    loadingStateByHairCutId[cut.cutId] = LoadingState.Loading(0f)
                    updateHairCut(cut, LoadingState.Loading(0f))
                }
            }

            override fun onProgress(progress: Float) {
                // This runs for local cuts too, so the map entry is written for them as well.
                loadingStateByHairCutId[cut.cutId] = LoadingState.Loading(progress)
                updateHairCut(cut, LoadingState.Loading(progress))
            }

            override fun onResourceReady(resource: Bitmap?) {
                if (resource != null) {
                    if(cut.isRemote()) {
                        viewModelScope.launch(dispatcher) {
                            // updateBitmap is passed as the onComplete callback and ignores the
                            // new cut it receives.
                            saveDownloadBitmapToLocalStorage(this@loadHaircut, cut, { updateBitmap(resource) }, resource)
                        }
                    } else  updateBitmap(resource)
                } else {
                    loadingStateByHairCutId.remove(cut.cutId)
                    updateHairCut(cut, LoadingState.Complete)
                }
            }
        })
    }
}
