/*
 * Marks both edit-guide steps one and two as shown, then opens the scale gesture tips dialog.
 */
package com.britefen.welderex.ui.style

internal class ShowHaircutEditStepsOneLambda(private val fragment: ChangeHairStyleFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.setHasShowHairEditStepOne()
        fragment.mainViewModel.setHasShowHairEditStepTwo()
        fragment.showScaleGestureTipsDialog()
    }
}
