package com.britefen.welderex.ui.style

import androidx.lifecycle.Observer

/**
 * The editor's branch of the decompiler-merged PayMethodObserver (type 0): the "all move" switch
 * goes to the edit view, the all-move button and its icon alike, so they never disagree.
 */
class EditorAllMoveObserver(private val fragment: ChangeHairStyleFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.hairCutEditView.allMoved = value
        fragment.binding.allMoveButton.isSelected = value
        fragment.binding.allMoveIcon.isSelected = value
    }
}
