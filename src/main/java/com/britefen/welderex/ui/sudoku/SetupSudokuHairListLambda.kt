/*
 * Runs SetupSudokuHairListCollector in a fresh coroutine each time the view lifecycle reaches
 * STARTED, cancelling it when the view drops below STARTED.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class SetupSudokuHairListLambda(
    private val fragment: SudokuFragment
) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SetupSudokuHairListCollector(fragment)(this)
        }
    }
}
