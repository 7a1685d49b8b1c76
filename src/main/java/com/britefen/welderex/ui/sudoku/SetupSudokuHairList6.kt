/*
 * Shows or dismisses one result dialog in the child fragment manager as dialog events arrive while
 * the view is started. Each show event replaces any dialog held in resultDialog, and a hide event
 * dismisses it and clears the field.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.welderex.DialogState
import com.britefen.welderex.R
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SudokuFragment.setupSudokuHairList6() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sudokuViewModel.dialogEvents.collectLatest {
            if (it.isShow) {
                // The old dialog is dismissed first so it is not left open and untracked once the
                // field is overwritten below.
                if (this@setupSudokuHairList6.resultDialog != null) {
                    resultDialog?.dismiss()
                    resultDialog = null
                }
                this@setupSudokuHairList6.resultDialog = ResultDialog.show(
                    childFragmentManager
                ) {
                    // Other DialogState kinds fall to else, which leaves the dialog shown with no
                    // content set.
                    when (it) {
                        is DialogState.SuccessState -> {
                            // Success and failure both pass the state's autoDismiss flag along
                            // with a 1000 ms delay.
                            setAutoDismiss(it.autoDismiss, 1000L)
                            setContent(
                                message = it.content,
                                iconRes = R.drawable.ic_success
                            )
                        }

                        is DialogState.FailedState -> {
                            setAutoDismiss(it.autoDismiss, 1000L)
                            setContent(
                                message = it.content,
                                iconRes = R.drawable.ic_error
                            )
                        }

                        is DialogState.LoadingState2 -> {
                            // The loading state sets a spinning message and no auto-dismiss here.
                            setContentAndSpin(
                                message = it.content,
                            )
                        }

                        else -> Unit
                    }
                }
            } else {
                // Clearing the field as well stops a later show event from dismissing a dialog
                // that is already closed.
                resultDialog?.dismiss()
                resultDialog = null
            }
        }
    }
}
