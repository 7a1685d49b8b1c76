/*
 * Builds the first sudoku screen state from a gender-specific category list, the region-specific
 * model photo as an asset URI and the gender's haircut stream, and publishes it to uiState before
 * the haircut list loads. Index 0 is both stored and used as the selection, so the first category
 * is always selected at start. The list and the model bitmap load in a coroutine launched in the
 * given scope, so this function returns without waiting for them.
 */
package com.britefen.welderex.ui.sudoku

import android.net.Uri
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import region.isAsia

suspend fun SudokuViewModel.setupSudoku(scope: CoroutineScope) {
    val categories = when (initialGender) {
        Gender.Male ->  listOf(
            HairCutCategory.Short,
            HairCutCategory.Medium,
            HairCutCategory.Personality
        )

        Gender.Female ->  listOf(
            HairCutCategory.Long,
            HairCutCategory.Medium,
            HairCutCategory.Short,
            HairCutCategory.Curly
        )
    }

    val selectedCategory = categories[0]
    saveSelectedCategoryIndex(initialGender, 0)

    val modelImageAssetPath = if (initialGender == Gender.Male) {
        if (isAsia()) {
            "haircut_model_asia_male.png"
        } else {
            "haircut_model_us_male.png"
        }
    } else {
        if (isAsia()) {
            "haircut_model_asia_female.png"
        } else {
            "haircut_model_us_female.png"
        }
    }
    val modelImage = Uri.parse("file:///android_asset/$modelImageAssetPath")

    val stream = if (initialGender == Gender.Female) {
        hairCutRepository.getHairCuts(true)
    } else {
        hairCutRepository.getHairCuts(false)
    }
    val sudokuUiModel = SudokuUiModel(
        gender = initialGender,
        categories = categories,
        selectedHairCategoryIndex = 0,
        modelImage = modelImage,
        sudokuHairList = stream
    )

    uiState.value = sudokuUiModel
    scope.launch {
        setupHaircutList(
            selectedCategory = selectedCategory,
            sudokuUiModel = sudokuUiModel
        )
    }
}
