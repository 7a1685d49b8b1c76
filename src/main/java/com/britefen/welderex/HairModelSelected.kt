/*
 * Turns a chosen hair model type into an editor request: the type's gender and the region pick the
 * model image and the starting category, and the result is posted to the view model as a
 * MainToHairStyleEdit event.
 */
package com.britefen.welderex

import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairModelType
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel
import region.isAsia

class HairModelSelected(
  val type: HairModelType, val model: MainViewModel
) {
  operator fun invoke() {
    val gender = type.gender
    val modelImagePath = if (gender == Gender.Male) {
      if (isAsia()) "haircut_model_asia_male.png" else "haircut_model_us_male.png"
    } else {
      if (isAsia()) "haircut_model_asia_female.png" else "haircut_model_us_female.png"
    }
    // Males start on short cuts and females on long ones; the region check above only affects
    // which image asset is used.
    val hairCutCategory = if (gender == Gender.Male) HairCutCategory.Short else HairCutCategory.Long
    val changeHairCutScreenModel = ChangeHairCutScreenModel(
      gender = gender,
      hairCutCategory = hairCutCategory,
      modelImagePath = modelImagePath,
      personImageResId = type.imageResId,
      isNeedCheckCustomBitmapValid = true,
      isFilterCollected = false
    )
    model.postEvent(ScreenEvent.MainToHairStyleEdit(changeHairCutScreenModel))
  }
}
