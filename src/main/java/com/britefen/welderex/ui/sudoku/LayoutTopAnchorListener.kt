package com.britefen.welderex.ui.sudoku

import android.view.View
import com.britefen.welderex.databinding.FragmentSudokuBinding

/** One-shot layout listener that passes the hair list's top to the root layout. */
class LayoutTopAnchorListener(private val binding: FragmentSudokuBinding) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself before acting, so later layout passes never move the anchor
        // again.
        v.removeOnLayoutChangeListener(this)
        // This is read inside the callback because hairList.top only holds its laid-out position
        // once layout has run.
        binding.root.setTopAnchor(binding.hairList.top)
    }
}
