/*
 * Fills the haircut page for a category. It loads the list for the current gender and restores the
 * scroll position saved in haircutCache under the gender and category. It then publishes the list
 * state and emits an edit model built from a photo asset chosen by gender and region.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.BitmapFactory
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.HaircutEditUiModel
import hairstyle.HairCutListState
import hairstyle.LazyScrollState
import logging.Logger
import util.AdNativeCallback

internal suspend fun SudokuViewModel2.setupHaircutPage(
    category: HairCutCategory,
    uiModel: SudokuUiModel
) {
    // load the cut list for category
    val list = getHaircutList(gender, category)

    // read the scroll state
    val key = uiModel.gender to category
    // The key uses uiModel.gender, while the list uses the view model's gender property. A missing
    // entry starts the list at index 0 with offset 0.
    val scrollState: LazyScrollState = haircutCache[key] ?: LazyScrollState(0, 0)
    Logger.tag("SudokuViewModel")
    Logger.d("getScrollState key is $key, value $scrollState")

    // update ui
    haircutPageState.value =
        HairCutListState(list, scrollState.visibleIndex, scrollState.visibleOffset)

    val bitmap = hairCutRepository.context.assets.open(
            when {
                gender == Gender.Male -> {
                    if (AdNativeCallback.isAsianRegion()) "haircut_model_asia_male.png" else "haircut_model_us_male.png"
                }

                else -> {
                    if (AdNativeCallback.isAsianRegion()) "haircut_model_asia_female.png" else "haircut_model_us_female.png"
                }
            }
    ).use { BitmapFactory.decodeStream(it) }
    loadSizeEvents.emit(HaircutEditUiModel.factory.create(bitmap))
}
