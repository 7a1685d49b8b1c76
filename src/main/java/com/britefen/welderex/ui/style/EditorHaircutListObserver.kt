package com.britefen.welderex.ui.style

import androidx.lifecycle.Observer
import com.britefen.welderex.data.HairCut

/**
 * The editor's branch of the decompiler-merged HighlightObserver (type 0): the whole haircut list
 * is handed to the picker in one call.
 */
class EditorHaircutListObserver(private val fragment: ChangeHairStyleFragment) : Observer<List<HairCut>> {
    override fun onChanged(value: List<HairCut>) {
        fragment.binding.hairCutView.setHairCutList(value)
    }
}
