/*
 * Picks a bundled model photo by gender and by region (isAsia) and decodes it from the app assets
 * into a Bitmap, with the asset stream closed by use after decoding.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.britefen.welderex.data.HairCutRepository
import com.britefen.welderex.ui.main.widget.Gender
import region.isAsia

internal suspend fun HairCutRepository.loadModelBitmap(gender: Gender): Bitmap {
    // Any gender other than Male falls through to the female assets.
    val modelImageAssetPath = if (gender == Gender.Male) {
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
    return context.assets.open(modelImageAssetPath).use { BitmapFactory.decodeStream(it) }
}
