package com.britefen.welderex.ui.style

import androidx.lifecycle.Observer
import com.britefen.welderex.R

/**
 * The editor's branch of the decompiler-merged BargainMaskObserver (type 0): one Boolean drives
 * the white mask, the mask button's selection and its label (edit_release while the mask shows,
 * edit_shift while hidden).
 */
class EditorWhiteMaskObserver(private val fragment: ChangeHairStyleFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.hairCutEditView.showHairMask = value
        fragment.binding.hairMaskButton.isSelected = value
        fragment.binding.hairMaskButton.text =
            if (value) fragment.getString(R.string.edit_release) else fragment.getString(R.string.edit_shift)
    }
}
