/*
 * Follows the image load for one haircut and mirrors its progress into the view model's
 * loading-state map and the list item at the given position. onStart records zero progress, but
 * only for remote cuts. onProgress records every update. onResourceReady ends the load: a null
 * bitmap shows a toast and marks the item complete, while a real bitmap reaches the view model.
 * For remote cuts it is also saved through HairCutSavedCallback, which marks the item complete
 * once the save ends. The cutId entry is removed from the map wherever the item is set to
 * Complete.
 */
package com.britefen.welderex.ui.style

import android.graphics.Bitmap
import com.britefen.welderex.R
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.util.glide.ImageLoader
import logging.Logger
import welderex.observers.UiEvent

internal class HairCutLoadCallback(
    private val cut: HairCut,
    private val fragment: ChangeHairStyleFragment,
    private val position: Int,
    private val gender: Gender
) :
    ImageLoader.ProgressListener {
        override fun onResourceReady(bitmap: Bitmap?) {
            if (bitmap == null) {
                Logger.d("图片加载失败 ${cut.source.originalUri}")
                // Posting to the container queues the dispatch on the view's UI thread, so it runs
                // after this callback returns.
                fragment.binding.container.post {
                    fragment.mainViewModel.dispatchEvent(UiEvent.Toast(res = R.string.edit_hairstyle_load_failed))
                }
                // The load failed, so clearing the entry and setting Complete stops the progress
                // display. The early return keeps the view model from ever getting a bitmap.
                fragment.hairStyleViewModel.loadingStateHairCutIdMap.remove(cut.cutId)
                fragment.updateHairCutState(position, cut, LoadingState.Complete, gender)
                return
            }

            // Only remote cuts are saved to disk. The bitmap is applied below even when no file is
            // available (the item then stops showing progress) or the save has only just started.
            if (cut.isRemote) {
                fragment.fileUtils.getHaircutFile(cut.source.fileName)
                    ?.let { file ->
                        fragment.hairStyleViewModel.saveBitmapToLocal(
                            bitmap,
                            file,
                            callback = HairCutSavedCallback(
                                cut = cut,
                                file = file,
                                fragment = fragment,
                                position = position,
                                gender = gender
                            )
                        )
                    } ?: run {
                        fragment.hairStyleViewModel.loadingStateHairCutIdMap.remove(cut.cutId)
                        fragment.updateHairCutState(position, cut, LoadingState.Complete, gender)
                    }
            }

            // This runs for local cuts as well and does not wait for the remote save to finish.
            fragment.hairStyleViewModel.onHairBitmapChanged(cut, bitmap)
        }

        override fun onStart() {
            if (cut.isRemote) {
                val loadingState = LoadingState.Loading(progress = 0f)
                fragment.hairStyleViewModel.loadingStateHairCutIdMap[cut.cutId] = loadingState
                fragment.updateHairCutState(position, cut, loadingState, gender)
            }
        }

        /**
         * Unlike onStart there is no isRemote check here, so any progress report adds or replaces
         * the map entry for this cutId.
         */
        override fun onProgress(progress: Float) {
            val loadingState = LoadingState.Loading(progress)
            fragment.hairStyleViewModel.loadingStateHairCutIdMap[cut.cutId] = loadingState
            fragment.updateHairCutState(position, cut, loadingState, gender)
        }
    }
