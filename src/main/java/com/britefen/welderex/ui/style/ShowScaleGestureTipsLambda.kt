/*
 * Tells the main view model to set its scale gesture tips flag.
 */
package com.britefen.welderex.ui.style

internal class ShowScaleGestureTipsLambda(private val fragment: ChangeHairStyleFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainViewModel.setShowScaleGestureTips()
    }
}
