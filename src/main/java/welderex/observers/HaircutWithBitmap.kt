/*
 * Pairs a haircut with an optional bitmap and an animation flag that defaults to true.
 */
package welderex.observers

import android.graphics.Bitmap
import com.britefen.welderex.data.HairCut

data class HaircutWithBitmap(val hairCut: HairCut, val bitmap: Bitmap?, val isShowAnimation: Boolean = true)
