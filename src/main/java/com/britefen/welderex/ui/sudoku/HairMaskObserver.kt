/*
 * Feeds the photo-permission flag to HairMaskCollector while the view is started, stopping on stop
 * and restarting on start.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun SudokuFragment.observeHairMask() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sudokuViewModel.hasPhotoPermission.collect(HairMaskCollector(this@observeHairMask))
    }
}
