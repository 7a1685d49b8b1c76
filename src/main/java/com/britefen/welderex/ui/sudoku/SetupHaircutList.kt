/*
 * Loads the haircuts for the selected category, restores the saved scroll position into
 * scrollPositionState, then decodes the model bitmap on the IO dispatcher and emits it as the
 * first edit state.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.style.HaircutEditUiModel
import hairstyle.HairListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SudokuViewModel.setupHaircutList(
    selectedCategory: HairCutCategory,
    sudokuUiModel: SudokuUiModel,
) {
    // The list is keyed by initialGender while the scroll key uses sudokuUiModel.gender;
    // setupSudoku builds that model with initialGender, so the two keys match.
    val haircutList = getHaircutList(
        gender = initialGender,
        selectedCategory = selectedCategory
    )

    // 当前类别所有发型
    val scrollState = getScrollState(Pair(sudokuUiModel.gender, selectedCategory))
    scrollPositionState.value = HairListModel(
        haircutList,
        scrollState.visibleIndex,
        scrollState.visibleOffset,
    )

    val modelBitmap = withContext(Dispatchers.IO) {
        hairCutRepository.loadModelBitmap(initialGender)
    }

    // The emitted edit state pairs the model bitmap and gender with false and the values 0f, 0f
    // and 1f.
    editSignals.emit(
        HaircutEditUiModel(
            modelBitmap,
            initialGender,
            false,
            0f,
            0f,
            1f
        )
    )
}
