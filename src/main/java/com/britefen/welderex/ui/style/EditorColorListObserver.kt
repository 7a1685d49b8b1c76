package com.britefen.welderex.ui.style

import androidx.lifecycle.Observer

/**
 * The editor's branch of the decompiler-merged StyleListObserver (type 0): the colour list replaces
 * all items of the colour adapter.
 */
class EditorColorListObserver(private val fragment: ChangeHairStyleFragment) : Observer<List<Int>> {
    override fun onChanged(value: List<Int>) {
        fragment.colorListAdapter.setList(value)
    }
}
