/*
 * Switches the selected haircut category for the current gender. It first saves the old category's
 * scroll position and the new index. Two child coroutines then load the new category's haircut
 * list with its saved scroll position, and write the new selected index into the UI state.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCutCategory
import hairstyle.HairListModel
import hairstyle.LazyScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.onCategoryChangedLambda(
    viewModel: SudokuViewModel,
    category: HairCutCategory,
    visibleIndex: Int,
    visibleOffset: Int,
) {
    // Matches by identity (===), so an equal but distinct category instance gives -1 and the call
    // returns with nothing saved.
    val categoryIndex = viewModel.uiState.value.categories.indexOfFirst {
        it === category
    }
    if (categoryIndex == -1) return
    val uiModel = viewModel.uiState.value
    // The old category is read from the snapshot before the selected index changes, so the scroll
    // state is stored under the category being left.
    val (gender, oldCategory) = uiModel.run {
        gender to categories[selectedHairCategoryIndex]
    }
    viewModel.saveScrollState(
        gender to oldCategory,
        LazyScrollState(visibleIndex, visibleOffset)
    )
    viewModel.saveSelectedCategoryIndex(gender, categoryIndex)
    this.launch {
        val hairList = viewModel.getHaircutList(gender, category)
        val hairListResult = viewModel.getScrollState(gender to category).run {
            HairListModel(
                data = hairList,
                visibleIndex = this.visibleIndex,
                visibleOffset = this.visibleOffset
            )
        }
        viewModel.scrollPositionState.value = (hairListResult)
    }
    this.launch {
        // Copies the snapshot taken at the start, so any other uiState changes made since then are
        // replaced.
        viewModel.uiState.value = uiModel.copy(selectedHairCategoryIndex = categoryIndex)
    }
}
