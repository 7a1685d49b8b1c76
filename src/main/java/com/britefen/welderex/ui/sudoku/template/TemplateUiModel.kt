/*
 * Parcelable bundle of a haircut edit model, haircut entries that may be null, and bitmaps;
 * @Parcelize generates its parceling code.
 */
package com.britefen.welderex.ui.sudoku.template

import android.graphics.Bitmap
import android.os.Parcelable
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.ui.style.HaircutEditUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TemplateUiModel(
    val haircutEditUiModel: HaircutEditUiModel,
    val haircutList: List<HairCut?>,
    val bitmapList: List<Bitmap>,
) : Parcelable
