/*
 * Copies an AdjustResult's size, hair transform and photo-permission flag into the sudoku
 * fragment's view model, logging the first two, then closes the dialog that produced the result.
 */
package com.britefen.welderex.ui.sudoku

import adjust.AdjustResult
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog
import timber.log.Timber

internal class AdjustPositionResultCallback(
    private val fragment: SudokuFragment,
    private val dialog: AdjustDialog
) : (AdjustResult) -> Unit {
    override fun invoke(result: AdjustResult) {
        val size = result.size
        Timber.tag("hairTransform").d("onAdjustHairContainerSizeChanged size: $size")
        fragment.sudokuViewModel.bigImageSize.value = size
        val hairTransform = result.hairTransform
        Timber.tag("hairTransform").d("hairTransform: $hairTransform")
        fragment.sudokuViewModel.hairTransform.value = hairTransform
        fragment.sudokuViewModel.hasPhotoPermission.value = result.hasPhotoPermission
        // Dismissal comes last, after all three view-model values are written.
        dialog.dismiss()
    }
}
