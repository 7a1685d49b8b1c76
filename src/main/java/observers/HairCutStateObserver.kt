package observers

import androidx.lifecycle.Observer
import com.britefen.welderex.ui.style.ChangeHairStyleFragment
import welderex.observers.HaircutWithBitmap

/**
 * Draws the chosen hairstyle's bitmap (null while comparing) over the photo, with the grow/stars
 * animation when the value asks for it, and shows the heart as that hairstyle's collected state.
 */
class HairCutStateObserver(private val fragment: ChangeHairStyleFragment) : Observer<HaircutWithBitmap> {
    override fun onChanged(value: HaircutWithBitmap) {
        fragment.binding.hairCutEditView.updateHaircut(value.bitmap, value.isShowAnimation)
        fragment.binding.collectButton.isSelected = value.hairCut.isCollected
    }
}
