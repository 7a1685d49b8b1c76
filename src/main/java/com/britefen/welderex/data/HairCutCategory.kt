/*
 * Lists the haircut categories, each tied to a string resource for its label and to a sortOrder
 * used to rank them.
 */
package com.britefen.welderex.data

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.britefen.welderex.R
import kotlinx.parcelize.Parcelize

@Parcelize
@Immutable
enum class HairCutCategory(@StringRes val labelRes: Int, val sortOrder: Int) :
    Parcelable {

    Long(sortOrder = 0, labelRes = R.string.HairCutCategory_long),
    Medium(sortOrder = 1, labelRes = R.string.haircut_category_medium),
    Short(sortOrder = 2, labelRes = R.string.haircut_category_short),
    Curly(sortOrder = 3, labelRes = R.string.HairCutCategory_curly),
    Personality(sortOrder = 4, labelRes = R.string.haircut_category_personality),
    FreeAndRecommend(sortOrder = 5, labelRes = R.string.haircut_category_freeAndRecommend),
    /**
     * Other has sortOrder -1, so an ascending sort by sortOrder puts it before Long (0), while
     * every other category keeps its declared position.
     */
    Other(sortOrder = -1, labelRes = R.string.haircut_category_other),
}
