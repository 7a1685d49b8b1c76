/*
 * Marks edit-guide step one as shown, then opens the scale gesture tips dialog.
 */
package com.britefen.welderex.ui.style

internal class ShowHaircutEditStepsTwoLambda(private val fragment: ChangeHairStyleFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.setHasShowHairEditStepOne()
        fragment.showScaleGestureTipsDialog()
    }
}
