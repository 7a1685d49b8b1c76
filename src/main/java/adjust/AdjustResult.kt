package adjust

import androidx.compose.ui.unit.IntSize
import com.britefen.welderex.ui.sudoku.HairTransform

/** What AdjustDialog hands back on confirm: the big view's size, the transform in it, and the white-mask flag. */
data class AdjustResult(
    val size: IntSize,
    val hairTransform: HairTransform,
    val hasPhotoPermission: Boolean,
)
