/*
 * Binds every emitted category model to the fragment's hairCategoryView.
 */
package com.britefen.welderex.ui.sudoku

internal suspend fun SudokuFragment.collectCategories() {
    sudokuViewModel.categories.collect { model ->
        binding.hairCategoryView.setupView(model)
    }
}
