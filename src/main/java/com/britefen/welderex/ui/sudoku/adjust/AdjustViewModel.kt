/*
 * Drives a haircut adjustment screen. It reads the haircut, display model, mask flag, hair
 * transform and colour from saved state and exposes them as flows for the UI. Once the container
 * has a non-zero size, the display model is transformed to that size and paired in
 * adjustUiModelFlow with a bitmap of the haircut's original image, loaded at the same size.
 * Gesture callbacks from the edit view only replace fields of hairTransformState. Compare mode
 * publishes a null bitmap, while the last loaded bitmap is kept so it can be restored.
 */
package com.britefen.welderex.ui.sudoku.adjust

import android.graphics.Bitmap
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import adjust.AdjustState
import adjust.HairData
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.di.AppImageLoader
import com.britefen.welderex.ui.style.HaircutEditUiModel
import com.britefen.welderex.ui.style.transform
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.britefen.welderex.ui.sudoku.HairTransform
import com.britefen.welderex.util.glide.ImageLoader
import com.britefen.welderex.util.hms.FaceDetector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class AdjustViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    @AppImageLoader private val imageLoader: ImageLoader,
    val faceDetector: FaceDetector
) : ViewModel(), HairCutEditView.OnTransformEventListener {
    /**
     * All flow mapping and bitmap loading here run on this IO dispatcher.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val haircutFlow: Flow<HairCut> = stateHandle.getLiveData<HairCut>("HAIRCUT_KEY").asFlow()

    /**
     * 注意！！！！！！此处的uiModelFlow未跟随大小重新计算【坐标转换】
     */
    // Taken out of the handle, so its photo bitmap is not written to the saved state.
    private val haircutUiModelFlow: Flow<HaircutEditUiModel?> = MutableStateFlow(stateHandle.remove<HaircutEditUiModel>("HAIRCUT_UI_MODEL_KEY"))

    val containerSizeFlow = MutableStateFlow(IntSize.Zero)

    /**
     * Zero-width or zero-height sizes are dropped, so a size of 1080x0 emits nothing. Each later
     * size is paired again with the model and transformed anew.
     */
    private val _haircutEditUiModelFlow = containerSizeFlow
        .filter { it.width > 0 && it.height > 0 }
        .combineTransform(haircutUiModelFlow.filterNotNull()) { size, uiModel ->
            val adjustUiModel = uiModel.transform(size, faceDetector)
            emit(adjustUiModel)
        }.flowOn(dispatcher)

    /**
     * These keys must already be present in the saved state, or construction throws on the
     * non-null assertion.
     */
    private val _maskToggleStateFlow = MutableStateFlow(AdjustState(isWhiteMask = stateHandle.get<Boolean>("IS_SHOW_WHITE_MASK")!!))
    val maskToggleStateFlow = _maskToggleStateFlow

    /**
     * 当前发型位置
     */
    val hairTransformState = MutableStateFlow(stateHandle.get<HairTransform>("HAIR_TRANSFORM")!!)

    /** 当前选中的发色颜色 */
    val hairColorFlow = stateHandle.getStateFlow<Int?>("HAIR_COLOR_KEY", null)

    /**
     * The last bitmap is replayed to new collectors, and combine below emits nothing until this
     * flow has emitted at least once.
     */
    private val bitmapStateFlow = MutableSharedFlow<Bitmap?>(replay = 1)

    /**
     * 调整界面需要的数据（包括：当前发型数据和裁片图）
     */
    val adjustUiModelFlow: Flow<HairData> = bitmapStateFlow.combine(_haircutEditUiModelFlow) { bitmap, uiModel ->
        HairData(uiModel, bitmap)
    }.flowOn(dispatcher)

    /**
     * Keeps the latest loaded bitmap even while compare mode publishes null, so leaving compare
     * mode can emit it again.
     */
    private var haircutBitmap: Bitmap? = null

    /**
     * Bumped for every load request. A finished load is published only if no newer request has
     * started, so a slow load for an old size or haircut cannot replace a newer bitmap.
     */
    @Volatile
    private var loadGeneration = 0

    init {
        viewModelScope.launch(dispatcher) { // 协同
            // Repeated identical sizes or haircuts are skipped here, so they do not start another
            // load.
            val containerSizeFlow2 = containerSizeFlow.filter { it.width > 0 && it.height > 0 }.distinctUntilChanged()
            val haircutFlow2 = haircutFlow.distinctUntilChanged()
            // Runs only for its side effect, and the empty collect keeps it alive for the
            // ViewModel's lifetime. For example, resizing from 1080x1920 to 1080x1800 moves the
            // generation from 1 to 2, and the first load's result is then discarded.
            containerSizeFlow2.combine(haircutFlow2) { size, haircut -> // 发型大小变化，立即刷新
                val generation = ++loadGeneration
                viewModelScope.launch(dispatcher) { // 异步
                    imageLoader.loadBitmapAsync(
                        haircut.source.originalUri,
                        size.width,
                        size.height,
                        object : ImageLoader.ProgressListener {
                            override fun onStart() {
                            }

                            override fun onProgress(progress: Float) {
                            }

                            // A null resource is ignored, so the previously published bitmap stays
                            // in place.
                            override fun onResourceReady(resource: Bitmap?) {
                                resource?.also {
                                    viewModelScope.launch(dispatcher) {
                                        if (generation != loadGeneration) return@launch
                                        haircutBitmap = resource
                                        // In compare mode the bitmap is only stored.
                                        // toggleCompareEnableState emits it later.
                                        if (!_maskToggleStateFlow.value.isCompare) {
                                            bitmapStateFlow.emit(it)
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            }.collect {
            }
        }
    }

    /**
     * Each callback copies the current transform and changes only its own fields, so the other
     * offsets and scales survive.
     */
    override fun onHairTranslate(offsetX: Float, offsetY: Float) {
        hairTransformState.value = hairTransformState.value.copy(hairOffsetX = offsetX, hairOffsetY = offsetY)
    }

    override fun onGlobalTranslate(globalOffsetX: Float, globalOffsetY: Float) {
        hairTransformState.value = hairTransformState.value.copy(globalOffsetX = globalOffsetX, globalOffsetY = globalOffsetY)
    }

    override fun onModelScale(globalScale: Float) {
        hairTransformState.value = hairTransformState.value.copy(globalScale = globalScale)
    }

    /**
     * The passed value is stored as hairScale.
     */
    override fun onHairScale(alpha: Float) {
        hairTransformState.value = hairTransformState.value.copy(hairScale = alpha)
    }

    /**
     * Both the model transform and the bitmap load listen to containerSizeFlow, so one size change
     * refreshes both.
     */
    fun onHairContainerSizeChanged(size: IntSize) {
        viewModelScope.launch {
            containerSizeFlow.emit(size)
        }
    }

    fun toggleCompareEnableState() {
        viewModelScope.launch {
            // The flag is flipped from the current value. Emitting null makes adjustUiModelFlow
            // produce HairData without a bitmap. Turning compare off emits haircutBitmap, which is
            // still null if no load has finished.
            val isCompare = !_maskToggleStateFlow.value.isCompare
            _maskToggleStateFlow.value = _maskToggleStateFlow.value.copy(isCompare = isCompare)
            bitmapStateFlow.emit(
                if (isCompare) {
                    null
                } else {
                    haircutBitmap
                }
            )
        }
    }

    /**
     * Only the flag changes. No bitmap or model is emitted again.
     */
    fun toggleShowWhiteMaskState() {
        viewModelScope.launch {
            val isWhiteMask = !_maskToggleStateFlow.value.isWhiteMask
            _maskToggleStateFlow.value = _maskToggleStateFlow.value.copy(isWhiteMask = isWhiteMask)
        }
    }
}
