/*
 * When invoked, logs a debug message and then reports load image error 2 through the hair style
 * view model.
 */
package com.britefen.welderex.ui.style

import logging.Logger

internal class ShowAlbumFailedAction(private val fragment: ChangeHairStyleFragment) :
    () -> Unit {
        override operator fun invoke() {
            Logger.d("getBitMapFromAlbum failed ")
            fragment.hairStyleViewModel.showLoadImageError(2)
        }
    }
