/*
 * When invoked, reports load image error 1 through the hair style view model.
 */
package com.britefen.welderex.ui.style

internal class ResetViewModelStateOne(private val fragment: ChangeHairStyleFragment) :
    () -> Unit {
        override operator fun invoke() {
            fragment.hairStyleViewModel.showLoadImageError(1)
        }
    }
