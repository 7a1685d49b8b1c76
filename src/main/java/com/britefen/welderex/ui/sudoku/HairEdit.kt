/*
 * Puts the view-based HairCutEditView inside a Compose layout so a haircut can be shown and edited
 * over a model picture. AndroidView builds the view once through the factory. It reruns the update
 * block whenever the parameters change, which copies each input into the view and then redraws it.
 * A preview loads two asset bitmaps and shows the item at a fixed width.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.welderex.ui.style.HaircutEditUiModel
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.google.android.material.composethemeadapter.MdcTheme

@Composable
fun HairEditItem(
    haircutEditUiModel: HaircutEditUiModel?,
    haircutImage: Bitmap?,
    modifier: Modifier = Modifier,
    hairTransform: HairTransform? = null,
    showAnimation: Boolean = false,
    isShowHairMask: Boolean = false,
    allMoved: Boolean = false,
    canTouch: Boolean = false
) {
    AndroidView(
        factory = { context ->
            HairCutEditView(context)
        },
        modifier = modifier.aspectRatio(0.75f),
        update = { hairCutEditView ->
            hairCutEditView.run {
                isEnabled = canTouch
                setShowHairMask(isShowHairMask)
                setAllMoved(allMoved)
                // When the transform is null, this call is skipped and the view keeps the
                // transform it already had.
                hairTransform?.apply { setupSave(this) }
                setupHair(haircutImage, showAnimation)
                haircutEditUiModel?.let { setupData(it) }
                // Requests a redraw so the view shows the state set above.
                invalidate()
            }
        }
    )
}

@Composable
@Preview(name = "ScreenPreviews")
private fun PreviewHairEditItem() {
    val assetManager = LocalContext.current.assets
    val hairBitmap = BitmapFactory.decodeStream(
        assetManager.open("female/1002_W_Top_F_Ba_Me_Tm_57.png")
    )
    val modelBitmap = BitmapFactory.decodeStream(
        assetManager.open("haircut_model_asia_female.png")
    )

    MdcTheme {
        HairEditItem(
            haircutEditUiModel = HaircutEditUiModel(modelBitmap, Gender.Female, false, 0f, 0f, 1f),
            haircutImage = hairBitmap,
            modifier = Modifier.width(250.dp)
        )
    }
}
