/*
 * Rebuilds the haircut list for a gender and category pair, and restores the scroll position saved
 * for that pair.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import hairstyle.HairListModel

/**
 * Refreshes the haircut list and its scroll position after the gender changed.
 */
class GenderChangedUpdate(
    private val viewModel: SudokuViewModel,
    private val gender: Gender,
    private val category: HairCutCategory
) {
    suspend fun execute() {
        val hairCutList = viewModel.getHaircutList(gender, category)
        // Scroll state is keyed by the (gender, category) pair, so each combination keeps its own
        // visible index and offset.
        val scrollState = viewModel.getScrollState(Pair(gender, category))
        viewModel.scrollPositionState.value = HairListModel(
            hairCutList,
            scrollState.visibleIndex,
            scrollState.visibleOffset
        )
    }
}
