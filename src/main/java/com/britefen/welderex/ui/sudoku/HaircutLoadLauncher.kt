/*
 * Starts loading a haircut at a given size by launching loadHaircut in the view model's scope on
 * the view model's dispatcher.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.launch

class HaircutLoadLauncher(
    private val model: SudokuViewModel2,
) {
    suspend operator fun invoke(hairCutSize: Pair<HairCut, IntSize>) {
        // Launch returns at once, so invoke does not wait for the load to finish, and the job is
        // cancelled together with the view model scope.
        model.viewModelScope.launch(model.dispatcher) {
            loadHaircut(model, hairCutSize.first, hairCutSize.second)
        }
    }
}
