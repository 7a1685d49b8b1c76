/*
 * Holds the parcelable state of the sudoku screen: haircut categories and haircuts with their
 * selected indices, the model image, gender, and hair colours that default to nine nulls.
 */
package com.britefen.welderex.ui.sudoku

import android.net.Uri
import android.os.Parcelable
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import javax.annotation.concurrent.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class SudokuUiModel(
    val categories: List<HairCutCategory> = emptyList(),
    val selectedHairCategoryIndex: Int = 0,
    val modelImage: Uri = Uri.EMPTY,
    val gender: Gender = Gender.Female,
    val sudokuHairList: List<HairCut> = emptyList(),
    val selectedHaircutIndex: Int = 0,
    val hairColorList: List<Int?> = List(9) { null }
) : Parcelable {

    // Returns null instead of throwing when selectedHaircutIndex is outside sudokuHairList, for
    // example index 0 on the default empty list.
    fun getSelectedHairCut(): HairCut? {
        return sudokuHairList.getOrNull(selectedHaircutIndex)
    }
}
