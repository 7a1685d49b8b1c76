package com.britefen.welderex.ui.style

import androidx.lifecycle.Observer
import com.britefen.welderex.ui.main.widget.Gender

/**
 * The editor's branch of the decompiler-merged FragmentValueObserver (type 0): each gender change
 * reloads the list data for that gender.
 */
class EditorGenderObserver(private val fragment: ChangeHairStyleFragment) : Observer<Gender> {
    override fun onChanged(value: Gender) {
        fragment.hairStyleViewModel.updateHairCutListData(value)
    }
}
