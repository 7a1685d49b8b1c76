package com.britefen.welderex.ui.style

import androidx.lifecycle.Observer
import com.britefen.welderex.ui.style.widget.HairCutCategoryUiModel

/**
 * The editor's branch of the decompiler-merged ProductSelectObserver (type 0): the picker is set
 * up from the new category model. (The merged branch first called `MainViewModel.onCategoryChanged()`,
 * which the code declares nowhere and nothing else tells of.)
 */
class EditorCategoryObserver(private val fragment: ChangeHairStyleFragment) : Observer<HairCutCategoryUiModel> {
    override fun onChanged(value: HairCutCategoryUiModel) {
        fragment.binding.hairCutView.setupView(value)
    }
}
