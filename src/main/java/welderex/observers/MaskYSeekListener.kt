/*
 * Turns seek bar progress into a vertical mask offset, shown in a label and applied to the
 * hair-cut edit view.
 */
package welderex.observers

import android.annotation.SuppressLint
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.britefen.welderex.ui.style.ChangeHairStyleFragment

class MaskYSeekListener(private val fragment: ChangeHairStyleFragment) : OnSeekBarChangeListener {
    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 250 is the zero offset
        val y = progress - 250
        fragment.binding.maskYText.text = "y: $y"
        // Recomputes progress minus 250 instead of reusing y, so both expressions must change
        // together if the zero point moves.
        fragment.binding.hairCutEditView.maskTranslationY = progress - 250
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
