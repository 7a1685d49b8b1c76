package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.ui.style.widget.HairCutCategoryUiModel
import kotlinx.coroutines.flow.FlowCollector

class HairCutCategoryCollector(
    private val collector: FlowCollector<HairCutCategoryUiModel>
) : FlowCollector<SudokuUiModel> {
    /**
     * Styles always start empty; the list of the selected category follows on its own flow.
     */
    override suspend fun emit(value: SudokuUiModel) {
        collector.emit(
            HairCutCategoryUiModel(
                categories = value.categories,
                hairList = ArrayList(),
                modelImage = value.modelImage,
                selectedIndex = value.selectedHairCategoryIndex,
                gender = value.gender,
            )
        )
    }
}
