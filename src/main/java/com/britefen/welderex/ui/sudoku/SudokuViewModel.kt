package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.DialogState
import com.britefen.welderex.data.AppPreferencesRepository
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.data.WorkRepository
import com.britefen.welderex.di.AppImageLoader
import com.britefen.welderex.di.DefaultDispatcher
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.HaircutEditUiModel
import com.britefen.welderex.util.glide.ImageLoader
import com.britefen.welderex.util.hms.FaceDetector
import com.solveno.common.utils.FileUtils
import com.solveno.common.utils.ResourceHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import guide.GuideHighlightState
import hairstyle.HairListModel
import hairstyle.LazyScrollState
import hairstyle.UiEvent
import hairstyle.UpdateHaircutLoadingState
import region.isAsia
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The 9-grid: one face (model or own photo) in nine cells, each with a haircut. The bodies of most
 * members stand in the helper files of this package (setupSudoku, onCategoryChangedLambda,
 * SudokuHairSelected, CustomPhotoUriSelected, HairTemplateSelected, loadHaircutLambda, ...).
 */
@HiltViewModel
class SudokuViewModel @Inject constructor(
    @DefaultDispatcher val dispatcher: CoroutineDispatcher,
    val hairCutRepository: HairCutRepository,
    @AppImageLoader val imageLoader: ImageLoader,
    val fileUtils: FileUtils,
    val faceDetector: FaceDetector,
    val resourceHandler: ResourceHandler,
    savedStateHandle: SavedStateHandle,
    val workRepository: WorkRepository,
    val appPreferencesRepository: AppPreferencesRepository,
) : ViewModel() {

    val initialGender = Gender.Female

    /** Set once the screen has rolled for its interstitial, so a new view does not roll again. */
    var isLoading = false

    val _uiState = MutableStateFlow(SudokuUiModel())
    val uiState get() = _uiState

    /** The category tabs of the hairstyle list under the grid. */
    val categories = HairCutCategoryFlow(_uiState)

    /** The transform of the big view (adjust dialog); the cells get it scaled to their size. */
    val hairTransform = MutableStateFlow(HairTransform())
    val bigImageSize = MutableStateFlow(IntSize.Zero)
    /** The big view's size. */
    val imageSize = MutableStateFlow(IntSize.Zero)
    /** One cell's size. */
    val previewSize = MutableStateFlow(IntSize.Zero)
    /** Show the white mask. */
    val hasPhotoPermission = MutableStateFlow(false)

    val editSignals = MutableSharedFlow<HaircutEditUiModel?>(replay = 1)
    val haircutEditUiModelFlow get() = editSignals

    /** The haircut bitmap of each of the nine cells, at cell size. */
    val bitmaps = MutableStateFlow<List<Bitmap?>>(List(9) { null })

    val scrollPositionState = MutableStateFlow(HairListModel())
    val hairListScrollState get() = scrollPositionState

    val haircutUpdates = MutableSharedFlow<UpdateHaircutLoadingState>()
    val dialogEvents = MutableSharedFlow<DialogState>()
    val refreshSignals = MutableSharedFlow<UiEvent>()
    val toastEvent get() = refreshSignals

    /** The step of the first-visit guide. */
    val guideState = MutableStateFlow(GuideHighlightState())

    val loadingStatesByHaircutId = HashMap<Long, LoadingState>()
    val haircutIdsByName = HashMap<String, Long>()

    private val scrollStates = HashMap<Pair<Gender, HairCutCategory>, LazyScrollState>()
    private val selectedCategoryIndexes = HashMap<Gender, Int>()

    /** The cell transform: the big view's transform scaled by the cell / big view size ratio. */
    val cellHairTransform = combine(
        bigImageSize.filter { it.width > 0 && it.height > 0 },
        previewSize.filter { it.width > 0 && it.height > 0 },
        hairTransform,
    ) { big, cell, transform ->
        SudokuViewModelBigContainerTransform()(SudokuViewModelBigHairScale()(big, cell), transform)
    }

    init {
        // Loads the haircut of every cell at cell size whenever the cells or their size change
        // (on the main thread, where the image loader starts its requests).
        viewModelScope.launch {
            combine(
                previewSize.filter { it.width > 0 && it.height > 0 }.distinctUntilChanged(),
                _uiState.map { it.sudokuHairList }.filter { it.isNotEmpty() }.distinctUntilChanged(),
            ) { size, cuts -> size to cuts }
                .collectLatest { (size, cuts) -> CutBitmapLoader(this@SudokuViewModel)(size, cuts) }
        }
    }

    /**
     * Whether the guide flag was unset when the screen opened: read at once, because the screen stores
     * the first visit when its enter transition ends, before setup is done.
     */
    private val isFirstVisit = viewModelScope.async { !appPreferencesRepository.hasShowSudokuListGuideFlow.first() }

    fun setup() {
        viewModelScope.launch(dispatcher) {
            setupSudoku(this)
            if (isFirstVisit.await()) {
                SudokuViewModelGuideTrigger(this@SudokuViewModel)(true, true)
            }
        }
    }

    fun updateGuideState(state: GuideHighlightState) {
        guideState.value = state
    }

    fun onGenderChanged(gender: Gender, visibleIndex: Int, visibleOffset: Int) {
        val uiModel = _uiState.value
        uiModel.categories.getOrNull(uiModel.selectedHairCategoryIndex)?.let {
            saveScrollState(uiModel.gender to it, LazyScrollState(visibleIndex, visibleOffset))
        }
        val categories = categoriesOf(gender)
        val index = selectedCategoryIndexes[gender] ?: 0
        GenderChangedModelUpdate(this, categories, index, modelImageOf(gender), gender).execute()
        viewModelScope.launch(dispatcher) { GenderChangedUpdate(this@SudokuViewModel, gender, categories[index]).execute() }
    }

    fun onCategoryChanged(category: HairCutCategory, visibleIndex: Int, visibleOffset: Int) {
        viewModelScope.launch(dispatcher) { onCategoryChangedLambda(this@SudokuViewModel, category, visibleIndex, visibleOffset) }
    }

    /** Puts the haircut into the selected cell and loads it (a remote one is downloaded and stored). */
    fun onHaircutSelected(haircut: HairCut) {
        val uiModel = _uiState.value
        val list = uiModel.sudokuHairList.toMutableList()
        if (uiModel.selectedHaircutIndex !in list.indices) return
        list[uiModel.selectedHaircutIndex] = haircut
        _uiState.value = uiModel.copy(sudokuHairList = list)
        val size = previewSize.value
        if (size.width > 0 && size.height > 0) loadHaircutLambda(haircut, this, size)
    }

    fun onSudoKuHairSelected(index: Int) = SudokuHairSelected(this, index).execute()

    fun onHairContainerSizeChanged(size: IntSize) = HairContainerSizeChanged(size, this).execute()

    @JvmName("onSudokuHairItemSizeChanged")
    fun onSudokuHairItemSizeChanged(size: IntSize) = SudokuHairItemSizeChanged(size, this).execute()

    fun onCustomPhotoSelected(uri: Uri? = null, hairModelType: Int? = null) =
        CustomPhotoUriSelected(uri, hairModelType, this).execute()

    fun onCustomModelBitmapChanged(bitmap: Bitmap, isRealPhoto: Boolean) {
        viewModelScope.launch(dispatcher) { onCustomModelBitmapChangedLambda(this@SudokuViewModel, bitmap, isRealPhoto) }
    }

    fun onHairTemplateSelected(names: List<String>) {
        viewModelScope.launch(dispatcher) { HairTemplateSelected(names, this@SudokuViewModel).execute() }
    }

    /** The catalogue of a category, with the progress of downloads still running. */
    suspend fun getHaircutList(gender: Gender, selectedCategory: HairCutCategory): MutableList<HairCut> =
        hairCutRepository.getHairCutsByCategory(gender, selectedCategory).map { cut ->
            loadingStatesByHaircutId[cut.cutId]?.let { cut.copy(loadingState = it) } ?: cut
        }.toMutableList()

    fun getScrollState(key: Pair<Gender, HairCutCategory>): LazyScrollState = scrollStates[key] ?: LazyScrollState()

    fun saveScrollState(key: Pair<Gender, HairCutCategory>, state: LazyScrollState) {
        scrollStates[key] = state
    }

    fun saveSelectedCategoryIndex(gender: Gender, index: Int) {
        selectedCategoryIndexes[gender] = index
    }

    /** The bitmap of the selected cell. */
    fun replaceBitmap(bitmap: Bitmap) {
        val list = bitmaps.value.toMutableList()
        list[_uiState.value.selectedHaircutIndex] = bitmap
        bitmaps.value = list
    }

    fun updateHaircutLoadingStateInHairList(cut: HairCut, state: LoadingState) {
        viewModelScope.launch { HairCutLoadingStateUpdate(this@SudokuViewModel, cut, state)() }
    }

    fun showDialog(state: DialogState) = dispatchCustomDialogEvent(state)

    fun dispatchCustomDialogEvent(state: DialogState) {
        viewModelScope.launch { SudokuViewModelDialogEventDispatch(this@SudokuViewModel, state)() }
    }

    fun dispatchEvent(event: UiEvent) {
        viewModelScope.launch { dispatchEventLambda(this@SudokuViewModel, event) }
    }

    suspend fun saveDownloadBitmapToLocalStorage(cut: HairCut, onResult: (HairCut) -> Unit, bitmap: Bitmap) =
        saveDownloadBitmapToLocalStorage(viewModelScope, cut, onResult, bitmap)

    /** Saves the grid image and the single images to works and the album; the callback gets (grid saved, album saved, grid file). */
    suspend fun saveImage(bitmap: Bitmap, bitmaps: List<Bitmap>, callback: ((Boolean, Boolean, java.io.File?) -> Unit)?) =
        workRepository.saveImage(bitmap, bitmaps, callback)

    internal fun categoriesOf(gender: Gender) = when (gender) {
        Gender.Male -> listOf(HairCutCategory.Short, HairCutCategory.Medium, HairCutCategory.Personality)
        Gender.Female -> listOf(HairCutCategory.Long, HairCutCategory.Medium, HairCutCategory.Short, HairCutCategory.Curly)
    }

    internal fun modelImageOf(gender: Gender): Uri = Uri.parse(
        "file:///android_asset/haircut_model_" + (if (isAsia()) "asia" else "us") + (if (gender == Gender.Male) "_male.png" else "_female.png")
    )
}
