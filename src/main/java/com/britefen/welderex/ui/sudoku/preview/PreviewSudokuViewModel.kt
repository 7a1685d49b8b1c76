/*
 * Reads a preview UI model out of the saved state once and derives the hair list, container size,
 * transform and haircut edit model from it for a nine-cell grid preview. The flows that combine
 * with sizeState wait until a positive item size is written there. haircutEditFlow fits the edit
 * model to that size with the face detector, and hairTransformFlow rescales the container
 * transform to it. At init, each haircut's bitmap is loaded at the item size into its own slot of
 * bitmapsState.
 */
package com.britefen.welderex.ui.sudoku.preview

import android.graphics.Bitmap
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.di.AppImageLoader
import com.britefen.welderex.ui.style.transform
import com.britefen.welderex.util.glide.ImageLoader
import com.britefen.welderex.util.hms.FaceDetector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PreviewSudokuViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val faceDetector: FaceDetector,
    @AppImageLoader val imageLoader: ImageLoader,
) : ViewModel() {
    // Taken out of the handle, so the photo bitmap in it is not written to the saved state.
    val uiModelFlow =
        MutableStateFlow(savedStateHandle.remove<PreviewSudokuUiModel>("PREVIEW_SUDOKU_UI_MODEL_KEY"))
            .filterNotNull()

    val hairCutsFlow = uiModelFlow.map { it.hairList }

    /**
     * Starts at zero, so every flow that filters for positive width and height stays idle until a
     * real size is written here.
     */
    val sizeState = MutableStateFlow(IntSize.Zero)

    /**
     * Container size used as the denominator in hairTransformFlow: a 1000x800 container and a
     * 250x200 item size give a scale of 0.25 on each axis.
     */
    val sizeFlow =
        uiModelFlow.map {
            IntSize(it.adjustContainerWidth, it.adjustContainerHeight)
        }.flowOn(Dispatchers.Default)

    val transformFlow = uiModelFlow.map { it.transform }.flowOn(Dispatchers.Default)

    val haircutEditFlow =
        combine(sizeState.filter { it.width > 0 && it.height > 0 }, uiModelFlow.map { it.haircutEditUiModel }) { size, uiModel ->
            uiModel.transform(size, faceDetector)
        }.flowOn(Dispatchers.Default)

    // Scales the container transform by the ratio of the item size to the container size
    val hairTransformFlow =
        combine(
            sizeFlow.filter { it.width > 0 && it.height > 0 }
                .combine(sizeState.filter { it.width > 0 && it.height > 0 }) { s1, s2 ->
                    s2.width * 1.0f / s1.width to s2.height * 1.0f / s1.height
                },
            transformFlow,
        ) { pair, transform ->
            transform.scaled(pair.first, pair.second)
        }.flowOn(Dispatchers.Default)

    /**
     * Holds one nullable slot per cell, indexed by the haircut's position in hairList, and a slot
     * stays null until its bitmap arrives.
     */
    val bitmapsState = MutableStateFlow<List<Bitmap?>>(List(9) { null })

    init {
        // Loading runs on Dispatchers.Default and is cancelled along with viewModelScope.
        viewModelScope.launch(Dispatchers.Default) {
            // A new size or a new hair list restarts loading for the whole list, and
            // distinctUntilChanged keeps a repeated size from reloading it.
            combine(
                sizeState.filter { it.width > 0 && it.height > 0 }
                    .distinctUntilChanged(),
                hairCutsFlow.filter { it.isNotEmpty() },
            ) { size, hairCuts ->
                Timber.tag("SudokuViewModel")
                Timber.d("load right hair item size is  $size, list size is ${hairCuts.size}")
                hairCuts.withIndex().forEach { (index, hairCut) ->
                    imageLoader.loadBitmapAsync(
                        hairCut.source.originalUri,
                        size.width,
                        size.height,
                        object : ImageLoader.ProgressListener {
                            override fun onStart() {

                            }

                            override fun onResourceReady(bitmap: Bitmap?) {
                                // A null result is ignored, so that slot keeps its previous value.
                                bitmap?.let {
                                    // A fresh list is assigned because StateFlow emits only when
                                    // the new value is not equal to the current one.
                                    val value = bitmapsState.value.toMutableList()
                                    Timber.tag("SudokuViewModel")
                                    Timber.d("hair load complete for index $index")
                                    value[index] = bitmap
                                    bitmapsState.value = value
                                }
                            }

                            override fun onProgress(progress: Float) {

                            }
                        }
                    )
                }
            }.collect()
        }
    }
}
