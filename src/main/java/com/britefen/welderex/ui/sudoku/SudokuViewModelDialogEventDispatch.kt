package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.DialogState

/** Emits a prebuilt DialogState into the ViewModel's dialogEvents SharedFlow. */
internal class SudokuViewModelDialogEventDispatch(
    private val viewModel: SudokuViewModel,
    private val dialogEvent: DialogState,
) {
    /**
     * The same DialogState instance is emitted on every call.
     */
    suspend operator fun invoke() { viewModel.dialogEvents.emit(dialogEvent) }
}
