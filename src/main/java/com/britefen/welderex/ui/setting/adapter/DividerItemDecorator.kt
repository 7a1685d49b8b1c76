/*
 * Draws a divider drawable below the visible child rows, spanning the list's width inside its left
 * and right padding.
 */
package com.britefen.welderex.ui.setting.adapter

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * 两边有padding的分隔线
 */
class DividerItemDecorator(val divider: Drawable) :
    RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        // With 4 children this gives 2, and the inclusive loop draws under children 0, 1 and 2.
        // With one child the range 0..-1 is empty, so nothing is drawn.
        val childCount = parent.childCount - 2 // 最后一个不画线
        for (i in 0..childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each line starts at the child's bottom edge plus its bottom margin and is as tall as
            // the drawable's intrinsic height.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom: Int = dividerTop + divider.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }
    }
}
