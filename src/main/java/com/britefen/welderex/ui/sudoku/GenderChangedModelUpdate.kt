package com.britefen.welderex.ui.sudoku

import android.net.Uri
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender

/**
 * Updates the model part of the UI state when the gender is switched.
 */
class GenderChangedModelUpdate(
    private val viewModel: SudokuViewModel,
    private val categories: List<HairCutCategory>,
    private val index: Int,
    private val modelImage: Uri,
    private val gender: Gender
) {
    fun execute() {
        // All four fields go in one copy, so observers never see the new gender with the old
        // categories or model image.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            categories = categories,
            selectedHairCategoryIndex = index,
            modelImage = modelImage,
            gender = gender
        )
    }
}
