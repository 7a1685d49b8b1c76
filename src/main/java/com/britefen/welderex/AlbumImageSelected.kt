/*
 * Opens the hair style editor for a photo picked from the album, passing its uri as the person
 * image with fixed male and short-cut defaults and asking that the custom bitmap be validated.
 */
package com.britefen.welderex

import android.net.Uri
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.ChangeHairCutScreenModel

class AlbumImageSelected(val uri: Uri, val model: MainViewModel) {
  operator fun invoke() {
    val changeHairCutScreenModel = ChangeHairCutScreenModel(
      gender = Gender.Male,
      hairCutCategory = HairCutCategory.Short,
      personImagePath = uri.toString(),
      isNeedCheckCustomBitmapValid = true,
      isFilterCollected = false
    )
    model.postEvent(ScreenEvent.MainToHairStyleEdit(changeHairCutScreenModel))
  }
}
