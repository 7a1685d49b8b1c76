package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.style.widget.HairCutCategoryUiModel
import kotlinx.coroutines.flow.FlowCollector

class HairCutCategoryCollector(
    private val collector: FlowCollector<HairCutCategoryUiModel>
) : FlowCollector<SudokuUiModel> {
    /**
     * Styles always start empty with updateStyles true, so each upstream model makes the consumer
     * reload styles for the selected category.
     */
    override suspend fun emit(value: SudokuUiModel) {
        collector.emit(
            HairCutCategoryUiModel(
                categories = value.categories,
                styles = ArrayList(),
                modelImage = value.modelImage,
                currentCategoryIndex = value.selectedHairCategoryIndex,
                gender = value.gender,
                updateStyles = true,
            )
        )
    }
}
