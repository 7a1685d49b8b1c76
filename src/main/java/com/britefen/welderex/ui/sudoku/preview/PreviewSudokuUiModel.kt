/*
 * Bundles the haircuts, their optional colors, the edit state, the transform, the container size
 * and the white-mask flag into one value that can travel in a Bundle.
 */
package com.britefen.welderex.ui.sudoku.preview

import android.os.Parcelable
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.ui.style.HaircutEditUiModel
import com.britefen.welderex.ui.sudoku.HairTransform
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each property type must
 * be one it can write.
 */
@Parcelize
data class PreviewSudokuUiModel(
    val hairList: List<HairCut>,
    val hairColorList: List<Int?>,
    val haircutEditUiModel: HaircutEditUiModel,
    val transform: HairTransform,
    val adjustContainerWidth: Int,
    val adjustContainerHeight: Int,
    val isShowWhiteMask: Boolean
) : Parcelable
