/*
 * When invoked, reports load image error 3 through the hair style view model.
 */
package com.britefen.welderex.ui.style

internal class SetViewModelStateThree(private val fragment: ChangeHairStyleFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.hairStyleViewModel.showLoadImageError(3)
    }
}
