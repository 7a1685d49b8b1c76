/*
 * Opens the AdjustDialog for the selected haircut, packing the current edit signal, haircut, hair
 * transform, white-mask flag and optional hair color into its arguments, and attaching a result
 * callback before showing it.
 */
package com.britefen.welderex.ui.sudoku

import android.os.Bundle
import com.britefen.welderex.ui.sudoku.adjust.AdjustDialog
import kotlinx.coroutines.flow.first

internal class ShowAdjustPositionDialogLambda(
    private val fragment: SudokuFragment
) {
    suspend operator fun invoke() {
        val uiState = fragment.sudokuViewModel.uiState.value
        val selectedHairColor =
            uiState.hairColorList.getOrNull(uiState.selectedHaircutIndex)
        val selectedHairCut = uiState.getSelectedHairCut() ?: return
        // Takes the flow's first emitted value; if there is no selected haircut or that value is
        // null, nothing is shown.
        val editSignal = fragment.sudokuViewModel.editSignals.first() ?: return

        val hairTransform = fragment.sudokuViewModel.hairTransform.value
        val showWhiteMask = fragment.sudokuViewModel.hasPhotoPermission.value
        val manager = fragment.childFragmentManager
        val onShow = AdjustDialogInitializer(fragment)
        val dialog = AdjustDialog()
        val bundle = Bundle()
        bundle.putParcelable("HAIRCUT_UI_MODEL_KEY", editSignal)
        bundle.putParcelable("HAIRCUT_KEY", selectedHairCut)
        bundle.putParcelable("HAIR_TRANSFORM", hairTransform)
        bundle.putBoolean("IS_SHOW_WHITE_MASK", showWhiteMask)
        // The color is looked up with selectedHaircutIndex; an out-of-range index yields null and
        // the key is left out.
        if (selectedHairColor != null) {
            bundle.putInt("HAIR_COLOR_KEY", selectedHairColor)
        }
        dialog.arguments = bundle
        onShow(dialog)
        dialog.show(manager, "AdjustDialogFragment")
    }
}
