/*
 * Parcelable snapshot of the hair-cut picker state: categories, hair list, model image, selected
 * index, gender and grid flag. The @Parcelize annotation lets it travel through a Bundle.
 */
package com.britefen.welderex.ui.style.widget

import android.net.Uri
import android.os.Parcelable
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import kotlinx.parcelize.Parcelize

@Parcelize
data class HairCutCategoryUiModel(
    val categories: List<HairCutCategory>,
    val hairList: List<HairCut>,
    val modelImage: Uri,
    val selectedIndex: Int,
    val gender: Gender,
    val isGridLayout: Boolean = false
) : Parcelable
