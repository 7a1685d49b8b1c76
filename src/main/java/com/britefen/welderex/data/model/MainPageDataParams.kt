/*
 * Parcelable main-page options; each field has a default, so MainPageDataParams() sets no gender,
 * no category and no collected filter.
 */
package com.britefen.welderex.data.model

import android.os.Parcelable
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import kotlinx.parcelize.Parcelize

@Parcelize
data class MainPageDataParams(
    val gender: Gender? = null,
    val hairCutCategory: HairCutCategory? = null,
    val isFilterCollected: Boolean = false
) : Parcelable
