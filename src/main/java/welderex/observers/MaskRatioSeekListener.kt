/*
 * Maps seek bar progress to the hair-cut edit view's mask ratio and echoes the value in a text
 * label.
 */
package welderex.observers

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.britefen.welderex.ui.style.ChangeHairStyleFragment

class MaskRatioSeekListener(private val fragment: ChangeHairStyleFragment) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Ratio starts at 0.5; the mask gets it cut to two decimals
        val scale = progress * 1f / 100f *1.5f + 0.5f
        val scaleValue = (scale * 100).toInt() / 100f
        // The label shows the untruncated scale, so it can show more decimals than the ratio given
        // to the mask.
        fragment.binding.maskRatioText.text = "$scale"
        fragment.binding.hairCutEditView.maskRatio = scaleValue
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
