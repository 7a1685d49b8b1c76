/*
 * Callback that saves the sudoku preview image, and optionally one image per haircut. It posts a
 * loading dialog, builds the bitmaps on the fragment, and hands them to the view model's
 * saveImage. The result callback then shows a success or failure dialog and always restores the
 * main default state.
 */
package com.britefen.welderex.ui.sudoku

import androidx.lifecycle.lifecycleScope
import com.solveno.common.widget.dialog.ResultDialog
import com.britefen.welderex.DialogState
import com.britefen.welderex.R
import com.britefen.welderex.ui.style.widget.SaveSuccessDialog
import kotlinx.coroutines.launch
import files.handleSavedFile

internal class SaveSudokuImageAction(
    private val fragment: SudokuFragment,
    private val withHaircuts: Boolean,
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.mainViewModel.postUiData(
                DialogState.LoadingState2(
                    fragment.getString(
                        R.string.adding_watermark
                    )
                )
            )
            val sudokuBitmap = fragment.generateSudokuPreviewBitmap()
            // When withHaircuts is false, an empty list is passed, so only the preview bitmap goes
            // to saveImage.
            val singleHaircutBitmaps = if (withHaircuts) {
                fragment.generateSingleHaircutBitmap()
            } else {
                emptyList()
            }
            fragment.sudokuViewModel.saveImage(
                sudokuBitmap,
                singleHaircutBitmaps
            ) { sudokuSaved, haircutsSaved, file ->
                if (sudokuSaved && haircutsSaved) {
                    // Reached only when both the preview and the haircut saves report success, and
                    // it clears the work data.
                    fragment.mainViewModel.updateWorkData(emptyList())

                    SaveSuccessDialog.show(fragment.childFragmentManager) {
                        it.onConfirm = {
                            file?.let {
                                // If saveImage reported a null file, confirming does nothing.
                                fragment.handleSavedFile(it)
                            }
                        }

                        it.onDismissCallback = {
                            if (fragment.mainViewModel.isAdEnabled() &&
                                !fragment.mainViewModel.isHuaweiChannel()
                            ) {
                                fragment.adManager.get()
                                    .dismissAd()
                            }
                        }
                    }
                } else {
                    ResultDialog.show(fragment.childFragmentManager) {
                        // The failure dialog closes itself after 1000 ms.
                        setAutoDismiss(true, 1000L)
                        setContent(
                            messageRes = R.string.save_failed,
                            iconRes = R.drawable.ic_error
                        )
                    }
                }
                // Runs after either branch and replaces the loading state posted at the start.
                fragment.mainViewModel.showDefaultState()
            }
        }
    }
}
