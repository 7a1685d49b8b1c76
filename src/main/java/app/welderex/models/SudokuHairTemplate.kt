/*
 * Holds a gender, a list of strings and a drawable resource id used as the preview image.
 */
package app.welderex.models

import androidx.annotation.DrawableRes
import com.britefen.welderex.ui.main.widget.Gender

data class SudokuHairTemplate(
    val gender: Gender,
    val data: List<String>,
    @DrawableRes val previewImage: Int
)
