/*
 * Lists the four preset head models, each pairing a Gender with an Asia flag and a drawable.
 * HairCutRepository sorts values() into its default list with a comparator chosen from
 * AppConfig.isCN.
 */
package com.britefen.welderex.data

import androidx.annotation.DrawableRes
import com.britefen.welderex.R
import com.britefen.welderex.ui.main.widget.Gender

enum class HairModelType(
    val gender: Gender,
    val isAsia: Boolean,
    @DrawableRes
    val imageResId: Int
) {
    AsiaFemale(
        Gender.Female,
        true,
        R.drawable.ic_main_model_girl_asia
    ),
    AsiaMale(
        Gender.Male,
        true,
        R.drawable.ic_main_model_boy_asia
    ),
    UsFemale(
        Gender.Female,
        false,
        R.drawable.ic_main_model_girl_us
    ),
    UsMale(
        Gender.Male,
        false,
        R.drawable.ic_main_model_boy_us
    ),
}
