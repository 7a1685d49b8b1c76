/*
 * Replaces the category view's whole haircut list on each scroll-state emission, logging its size
 * first.
 */
package com.britefen.welderex.ui.sudoku

import timber.log.Timber

internal suspend fun SudokuFragment.collectHairList() {
    sudokuViewModel.hairListScrollState.collect { state ->
        Timber.tag("hairListModelLiveData").d("hair data size is ${state.data.size}")
        binding.hairCategoryView.setHairCutList(state.data)
    }
}
