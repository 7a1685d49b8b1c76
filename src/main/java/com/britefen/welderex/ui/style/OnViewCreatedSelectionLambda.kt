/*
 * Handles the result of a request to collect or uncollect the shown haircut.
 */
package com.britefen.welderex.ui.style

import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.welderex.HairEvent

internal class OnViewCreatedSelectionLambda(private val fragment: ChangeHairStyleFragment, private val selected: Boolean) : (Boolean) -> Unit {
    /**
     * On success the button follows the request, a success dialog shows and the main view model is
     * told the new state; on failure only a failure dialog shows and the button keeps its state.
     */
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.binding.apply {
                collectButton.isSelected = selected
            }
            ResultDialog.show(fragment.childFragmentManager, ResultDialogSuccess(selected))
            fragment.mainViewModel.dispatchMainEvent(HairEvent.HairCollectedStateChanged(selected))
        } else {
            ResultDialog.show(fragment.childFragmentManager, ResultDialogFailure(selected))
        }
    }
}
