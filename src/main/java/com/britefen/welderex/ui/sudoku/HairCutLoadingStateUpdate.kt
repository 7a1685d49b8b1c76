/*
 * Applies a new loading state for one haircut in two places in SudokuViewModel: it emits a copied
 * haircut update for the scroll list, then rewrites matching entries in the sudoku list held by
 * uiState.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.LoadingState
import hairstyle.UpdateHaircutLoadingState

internal class HairCutLoadingStateUpdate(
    private val viewModel: SudokuViewModel, private val cut: HairCut,
    private val state: LoadingState
) {
    suspend operator fun invoke() {
        val id = viewModel.scrollPositionState.value.data.indexOfFirst {
            it.cutId == cut.cutId
        }
        // The update is only emitted when the cut is in the scroll data, and it carries the index
        // found there rather than the cutId.
        if (id != -1) {
            val update = cut.copy(loadingState = state)
            viewModel.haircutUpdates.emit(UpdateHaircutLoadingState(id, update))
        }

        // Replace matching entries in the sudoku list with the given haircut
        val list = viewModel.uiState.value.sudokuHairList.toMutableList()
        // Every entry with the same cutId is replaced, and uiState is written once after the loop.
        viewModel.uiState.value.sudokuHairList.forEachIndexed { i, hair ->
            if (hair.cutId == cut.cutId)
                list[i] = cut
        }
        viewModel.uiState.run {
            value = value.copy(
                sudokuHairList = list
            )
        }
    }
}
