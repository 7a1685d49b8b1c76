/*
 * Parcelable MainPageType with an optional HairCutCategory that defaults to null; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.britefen.welderex.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MainPageModel(
    val type: MainPageType,
    val category: HairCutCategory? = null
) : Parcelable {
    companion object
}
