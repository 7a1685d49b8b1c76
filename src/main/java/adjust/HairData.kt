package adjust

import android.graphics.Bitmap
import com.britefen.welderex.ui.style.HaircutEditUiModel

/** The face model and the haircut bitmap that AdjustDialog's edit view shows. */
data class HairData(
    val model: HaircutEditUiModel,
    val haircutBitmap: Bitmap?,
)
