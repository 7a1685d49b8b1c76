/*
 * Opens the preview dialog with a snapshot of the current sudoku state, passed as a parcelable
 * argument under a fixed key.
 */
package com.britefen.welderex.ui.sudoku

import android.os.Bundle
import com.britefen.welderex.ui.style.HaircutEditUiModel
import com.britefen.welderex.ui.sudoku.preview.PreviewSudokuDialog
import com.britefen.welderex.ui.sudoku.preview.PreviewSudokuUiModel
import kotlinx.coroutines.flow.first

internal suspend fun showPreviewSudoku(fragment: SudokuFragment) {
  // Suspends until editSignals emits once; a null first value returns without showing anything.
  val editModel: HaircutEditUiModel =
    fragment.sudokuViewModel.editSignals.first() ?: return
  // The remaining values are read once here, so later changes do not reach the open dialog.
  val state: SudokuUiModel = fragment.sudokuViewModel.uiState.value
  val dialogModel =
    PreviewSudokuUiModel(
      state.sudokuHairList,
      state.hairColorList,
      editModel,
      fragment.sudokuViewModel.hairTransform.value,
      fragment.sudokuViewModel.bigImageSize.value.width,
      fragment.sudokuViewModel.bigImageSize.value.height,
      fragment.sudokuViewModel.hasPhotoPermission.value
    )
  val dialog = PreviewSudokuDialog()
  dialog.arguments = Bundle().apply {
    putParcelable("PREVIEW_SUDOKU_UI_MODEL_KEY", dialogModel)
  }
  dialog.show(fragment.childFragmentManager, "PreviewSudokuDialog")
}
