/*
 * Holds the parcelable state of the haircut-change screen and builds that state from a chosen
 * haircut. The factory sets the gender from the haircut's female flag and replaces mixed
 * categories with the haircut's own length style. It then picks one of four model image file names
 * by gender and by whether the region is Asia.
 */
package com.britefen.welderex.ui.style

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import region.isAsia
import kotlinx.parcelize.Parcelize

/**
 * 界面状态
 */
@Parcelize
data class ChangeHairCutScreenModel(
    val gender: Gender,
    val hairCutCategory: HairCutCategory,
    val modelImagePath: String = "",
    val personImagePath: String = "",
    @DrawableRes val personImageResId: Int? = null,
    val isNeedCheckCustomBitmapValid: Boolean = false,
    val initialHaircut: HairCut? = null,
    val isFilterCollected: Boolean = false,
) : Parcelable {
    companion object Factory2 {
        fun create(
            hairCut: HairCut,
            hairCutCategory: HairCutCategory,
            isFilterCollected: Boolean
        ): ChangeHairCutScreenModel {
            val gender = if (hairCut.isFemale) Gender.Female else Gender.Male
            // 混合分类时使用发型自身的分类
            val category = when (hairCutCategory) {
                // For example, a haircut opened from FreeAndRecommend is stored under its
                // hairLengthStyle, so the screen gets a concrete category instead of the mixed
                // one.
                HairCutCategory.FreeAndRecommend, HairCutCategory.Other -> {
                    hairCut.hairLengthStyle
                }

                else -> {
                    hairCutCategory
                }
            }

            // Only a file name is stored here, not a full path; a female haircut outside Asia
            // yields "haircut_model_us_female.png".
            val modelImageFileName = if (gender == Gender.Male) {
                if (isAsia()) {
                    "haircut_model_asia_male.png"
                } else {
                    "haircut_model_us_male.png"
                }
            } else {
                if (isAsia()) {
                    "haircut_model_asia_female.png"
                } else {
                    "haircut_model_us_female.png"
                }
            }
            // personImagePath, personImageResId and isNeedCheckCustomBitmapValid keep their
            // constructor defaults here.
            return ChangeHairCutScreenModel(
                gender = gender,
                hairCutCategory = category,
                modelImagePath = modelImageFileName,
                initialHaircut = hairCut,
                isFilterCollected = isFilterCollected
            )
        }
    }
}
