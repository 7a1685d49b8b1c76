/*
 * Drives a nine-cell grid of haircut images. It holds the UI state, derives the category strip
 * from that state, and loads one bitmap per grid cell. Three coroutines start in init. The second
 * reloads every cell at the container size once a positive size and a non-empty haircut list both
 * exist. The third reloads only the selected cell at the item size once that haircut's loading
 * state is Complete. Both replace the whole bitmaps list so that collectors see a new value, and
 * no load starts until layout sets a positive size.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solveno.common.utils.FileUtils
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.data.LoadingState
import com.britefen.welderex.di.AppImageLoader
import com.britefen.welderex.di.DefaultDispatcher
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.widget.HairCutCategoryUiModel
import com.britefen.welderex.util.glide.ImageLoader
import com.britefen.welderex.util.hms.FaceDetector
import dagger.hilt.android.lifecycle.HiltViewModel
import hairstyle.HairCutListState
import hairstyle.LazyScrollState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.LogHolder

/**
 * The injected dispatcher runs all three init coroutines, while categoryModels runs its mapping on
 * Dispatchers.Default.
 */
@HiltViewModel
class SudokuViewModel2 @Inject constructor(
    @DefaultDispatcher val dispatcher: CoroutineDispatcher,
    private val hairCutRepository: HairCutRepository,
    @AppImageLoader private val imageLoader: ImageLoader,
    private val fileUtils: FileUtils,
    private val faceDetector: FaceDetector
) : ViewModel() {
    //初始性别
    private val gender = Gender.Female

    /**
     * Emitted once from init; with no replay, the value reaches only collectors already subscribed
     * at that moment.
     */
    private val initEvents = MutableSharedFlow<Unit>()

    /**
     * One slot per grid cell, all null until a load finishes; slots are addressed by position in
     * sudokuHairList or by selectedHaircutIndex.
     */
    private val bitmaps = MutableStateFlow<List<Bitmap?>>(MutableList(9) {
        null
    })

    /**
     * Per-haircut loading states that getHaircutList overlays onto repository results; ids absent
     * here keep the repository's state.
     */
    private val loadingStateByHairCutId = HashMap<Long, LoadingState>()

    private val loadSizeEvents: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    /**
     * Both sizes start at Zero and are ignored by the loaders until width and height are both
     * positive, so IntSize(0, 300) never triggers a load.
     */
    private val itemSize = MutableStateFlow(IntSize.Zero)
    private val containerSize = MutableStateFlow(IntSize.Zero)


    private val uiState = MutableStateFlow(
        SudokuUiModel()
    )

    /**
     * Rebuilt on every uiState emission: the category at position selectedHairCategoryIndex is
     * Selected and every other is Unselected, so an index outside the list leaves all of them
     * unselected.
     */
    val categoryModels: Flow<HairCutCategoryUiModel> =
        uiState.map { uiState ->
            //用来构建对应的类目信息
            val categories =
                HairCutCategory.getHairCutCategoryList(Gender.Female)
            // selectedHairCategoryIndex is compared with positions in the Female category list,
            // which is rebuilt on every uiState emission.
            val selectedIndex = uiState.selectedHairCategoryIndex
            val stateList =
                categories.mapIndexed { index, category ->
                    val selectedState = if (selectedIndex == index) {
                        SelectedState.Selected
                    } else {
                        SelectedState.Unselected
                    }
                    val hairCutCategoryState =
                        HairCutCategoryState(category = category, selectedState = selectedState)
                    hairCutCategoryState
                }
            HairCutCategoryUiModel(stateList)
        }.flowOn(Dispatchers.Default)

    /**
     * Page data plus scroll position; updateHairCut keeps scrollIndex and scrollOffset when it
     * swaps one item.
     */
    private val haircutPageState = MutableStateFlow(HairCutListState())

    private val haircutCache = HashMap<Pair<Gender, HairCutCategory>, LazyScrollState>()

    init {
        viewModelScope.launch(dispatcher) {
            initEvents.emit(Unit)
        }

        viewModelScope.launch(dispatcher) {
            // distinctUntilChanged stops a repeated identical size from reloading every cell.
            val combineSizeEvent =
                containerSize.distinctUntilChanged().filter {
                    LogHolder.forest.tag("SudokuViewModel")
                    LogHolder.forest.debug("filter size is $it")
                    it.width > 0 && it.height > 0
                }

            val hairCutListFlow = uiState
                .map { it.sudokuHairList }
                .filter { it.isNotEmpty() }
            // combine re-runs this block whenever either the size or the list changes, so each
            // change hands a fresh load for every item to imageLoader.
            combine(combineSizeEvent, hairCutListFlow) { size, hairCutList ->
                LogHolder.forest.tag("SudokuViewModel")
                LogHolder.forest.debug("load right hair item size is  $size")
                hairCutList.forEachIndexed { index, hairCut ->
                    imageLoader.loadBitmapAsync(hairCut.source.loadModel(), size.width, size.height, object : ImageLoader.ProgressListener {
                        override fun onStart() {
                        }

                        override fun onProgress(percentage: Float) {
                        }

                        override fun onResourceReady(bitmap: Bitmap?) {
                            bitmap?.let {
                                val newBitmapList = bitmaps.value.toMutableList()
                                LogHolder.forest.tag("SudokuViewModel")
                                LogHolder.forest.debug("hair load complete for index $index")
                                // index is the haircut's position in the list, so the bitmap lands
                                // in the matching grid cell; copying the list first gives the
                                // StateFlow a new list instead of a mutated one.
                                newBitmapList[index] = it
                                bitmaps.value = newBitmapList
                            }
                        }
                    })

                }
            }.collect()
        }

        // Sub load data
        viewModelScope.launch(dispatcher) {

             // Only the selected haircut passes, and only once its loadingState is Complete;
             // distinctUntilChanged drops repeats of the same value, such as emissions where only
             // unrelated uiState fields changed.
             val haircutFlow = uiState
                 .map { it.sudokuHairList.getOrNull(it.selectedHaircutIndex) }
                 .filterNotNull()
                 .distinctUntilChanged()
                 .filter { it.loadingState == LoadingState.Complete }
            val itemSizeFlow = itemSize.filter { it.width > 0 && it.height > 0 }

            combine(
                haircutFlow,
                 itemSizeFlow
            ) { hairCut, size ->
                 hairCut to size
            }.collectLatest { (hairCut, size) ->
                imageLoader.loadBitmapAsync(hairCut.source.loadModel(), size.width, size.height, object : ImageLoader.ProgressListener {
                    override fun onStart() {
                    }

                    override fun onProgress(percentage: Float) {
                    }

                    override fun onResourceReady(bitmap: Bitmap?) {
                        bitmap?.let {
                            // The selection may move while the load runs; comparing cutId discards
                            // a bitmap that no longer belongs to the selected item, so it is not
                            // written into another cell.
                            val current = uiState.value.sudokuHairList.getOrNull(uiState.value.selectedHaircutIndex)
                            if (current?.cutId == hairCut.cutId) replaceBitmap(it)
                        }
                    }
                })
            }
        }
    }

    /**
     * Does nothing when cut is not in the page data. Otherwise it replaces that entry with a copy
     * carrying state, then replaces every grid entry with the same cutId, which makes uiState
     * emit.
     */
    private fun updateHairCut(
        cut: HairCut,
        state: LoadingState
    ) {
        val lazyScrollState = haircutPageState.value
        val index = lazyScrollState.data.indexOfFirst { it.cutId == cut.cutId }
        if (index != -1) {
            val haircutWithState = cut.copy(loadingState = state)
            val newData = lazyScrollState.data.toMutableList().also {
                it[index] = haircutWithState
            }
            haircutPageState.value = HairCutListState(
                data = newData,
                lazyScrollState.scrollIndex,
                lazyScrollState.scrollOffset
            )
            val newItems = uiState.value.sudokuHairList.toMutableList()
            uiState.value.sudokuHairList.forEachIndexed { index, hairCut ->
                if (hairCut.cutId == cut.cutId) {
                    newItems[index] = cut
                }
            }
            uiState.value = uiState.value.copy(sudokuHairList = newItems)
        }
    }

    /**
     * Uses selectedHaircutIndex as read at call time, not at the time the load started.
     */
    private fun replaceBitmap(bitmap: Bitmap) {
        val selectedIndex = uiState.value.selectedHaircutIndex
        val newBitmapList = bitmaps.value.toMutableList()
        newBitmapList[selectedIndex] = bitmap
        bitmaps.value = newBitmapList
    }

    /**
     * Fetches the category's haircuts from the repository, then overlays any loading state
     * recorded for the same cutId in loadingStateByHairCutId; Complete is used only if that lookup
     * yields null.
     */
    private suspend fun getHaircutList(
        gender: Gender,
        category: HairCutCategory
    ): List<HairCut> {
        LogHolder.forest.tag("SudokuViewModel")
        LogHolder.forest.debug("getHaircutList, gender $gender, category: $category")
        val haircuts = hairCutRepository.getHairCutsByCategory(gender, category)
        val currentLocalLoadingStateCache =
            haircuts.map { cut ->
                if (loadingStateByHairCutId.containsKey(cut.cutId)) {
                    val loadState =
                        loadingStateByHairCutId[cut.cutId] ?: LoadingState.Complete
                    LogHolder.forest.error("container key: ${cut.cutId} and loadState is $loadState")
                    cut.copy(loadingState = loadState)
                } else {
                    cut
                }
            }
        return currentLocalLoadingStateCache.toMutableList()
    }
}
