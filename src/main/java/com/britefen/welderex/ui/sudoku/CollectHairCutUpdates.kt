/*
 * Applies single-item haircut updates to the category adapter in place, refreshing only the
 * changed row.
 */
package com.britefen.welderex.ui.sudoku

internal suspend fun SudokuFragment.collectHairCutUpdates() {
    sudokuViewModel.haircutUpdates.collect { update ->
        val hairCutView = binding.hairCategoryView
        val index = update.index
        val haircut = update.haircut
        // An out-of-range index skips only this update, not the rest of the collection.
        if (index >= hairCutView.hairCutAdapter.data.size) return@collect
        // Only replace the item if the position still holds the same haircut
        val current = hairCutView.hairCutAdapter.data.getOrNull(index)
        // For example, if item 3 now holds another cutId, the stale update is dropped.
        if (current?.cutId != haircut.cutId) return@collect
        hairCutView.hairCutAdapter.data[index] = haircut
        // The non-null payload routes the change to a partial payload bind.
        hairCutView.hairCutAdapter.notifyItemChanged(index, 2)
    }
}
