/*
 * Marks only edit-guide step two as shown and opens no dialog.
 */
package com.britefen.welderex.ui.style

internal class ShowHaircutEditStepsThreeLambda(private val fragment: ChangeHairStyleFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.setHasShowHairEditStepTwo()
    }
}
