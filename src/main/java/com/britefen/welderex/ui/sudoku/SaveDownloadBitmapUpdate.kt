/*
 * Converts the given haircut to its entity form and writes it back through the repository.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut

class SaveDownloadBitmapUpdate(
    private val viewModel: SudokuViewModel,
    private val cut: HairCut
) {
    suspend fun execute() {
        viewModel.hairCutRepository.update(cut.toEntity())
    }
}
