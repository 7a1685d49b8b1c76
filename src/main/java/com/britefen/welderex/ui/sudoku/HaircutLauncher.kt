/*
 * Starts loading one haircut at its paired size in a new coroutine on the view model's scope and
 * dispatcher, returning without waiting for the load.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import com.britefen.welderex.data.HairCut
import kotlinx.coroutines.launch

internal class HaircutLauncher(private val model: SudokuViewModel) {
    suspend operator fun invoke(it: Pair<HairCut, IntSize>) {
        model.viewModelScope.launch(model.dispatcher) {
            loadHaircut(it.first, model, it.second)
        }
    }
}
