/*
 * Suspends while emitting a UI event into the view model's refreshSignals stream.
 */
package com.britefen.welderex.ui.sudoku

import hairstyle.UiEvent

internal suspend inline fun dispatchEventLambda(
    viewModel: SudokuViewModel,
    event: UiEvent,
) {
    viewModel.refreshSignals.emit(event)
}
