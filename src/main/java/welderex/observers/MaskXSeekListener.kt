/*
 * Turns seek bar progress into a horizontal mask offset for the hair-cut edit view and echoes it
 * in a label.
 */
package welderex.observers

import android.annotation.SuppressLint
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.britefen.welderex.ui.style.ChangeHairStyleFragment

class MaskXSeekListener(private val fragment: ChangeHairStyleFragment) : OnSeekBarChangeListener {
    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress 250 is the zero offset
        val x = progress - 250
        fragment.binding.maskXText.text = "x: $x"
        fragment.binding.hairCutEditView.maskTranslationX = x
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
