/*
 * Receives image-loader callbacks for one haircut and mirrors them into the view model. onStart
 * and onProgress store a Loading state under the cut id and push it to the hair list.
 * onResourceReady swaps in the loaded bitmap, saving remote cuts to local storage first on the
 * view model's dispatcher.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.util.glide.ImageLoader
import kotlinx.coroutines.launch

class LoadHaircutProgressListener(
    val cut: HairCut,
    val viewModel: SudokuViewModel
) : ImageLoader.ProgressListener {
    override fun onResourceReady(bitmap: Bitmap?) {
        if (bitmap != null) {
            if (cut.isRemote) {
                val nextBlock = { newCut: HairCut ->
                    viewModel.replaceBitmap(bitmap)
                    Unit
                }
                // replaceBitmap is handed to the save routine as nextBlock, so it runs only if
                // that routine calls it; the newCut argument is unused.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.saveDownloadBitmapToLocalStorage(cut, nextBlock, bitmap)
                }
            } else {
                viewModel.replaceBitmap(bitmap)
            }
        } else {
            // A null bitmap drops the stored progress state and marks the cut Complete in the
            // list.
            viewModel.loadingStatesByHaircutId.remove(cut.cutId)
            viewModel.updateHaircutLoadingStateInHairList(cut, LoadingState.Complete)
        }
    }

    override fun onProgress(progress: Float) {
        val loadingState = LoadingState.Loading(progress)
        viewModel.loadingStatesByHaircutId[cut.cutId] = loadingState
        viewModel.updateHaircutLoadingStateInHairList(cut, loadingState)
    }

    /**
     * Local cuts get no initial Loading(0f) state, only later progress updates.
     */
    override fun onStart() {
        if (cut.isRemote) {
            val loadingState = LoadingState.Loading(0f)
            viewModel.loadingStatesByHaircutId[cut.cutId] = loadingState
            viewModel.updateHaircutLoadingStateInHairList(cut, loadingState)
        }
    }
}
