/*
 * Spaces items of view type 4 in a three-column grid and leaves other view types without offsets.
 * The row and column of each type-4 item are counted from the first type-4 position in the
 * adapter. Each axis is then split across the cells, either as FixedSpacing or as
 * FractionalSpacing.
 */
package com.britefen.welderex.ui.main.hair

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import grid.GridSpacing
import grid.SpacingValue

class HairStyleGridItemDecoration(
    private val spacing: GridSpacing,
) : RecyclerView.ItemDecoration() {
    private val spanCount = 3
    /**
     * Recomputed on every getItemOffsets call, and it falls back to the item's own position when
     * no type-4 item is found.
     */
    private var firstItemPosition: Int? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Returns with no offsets when the RecyclerView has no adapter.
        val itemType =
            parent.adapter?.getItemViewType(position) ?: return

        if (itemType != 4) {
            return
        }

        // The first type-4 position in the current adapter data is looked up on each call, and grid
        // cells are counted from it.
        val adapter = parent.adapter!!
        firstItemPosition = (0 until adapter.itemCount).firstOrNull {
            adapter.getItemViewType(it) == 4
        } ?: position

        // If the first type-4 item is at position 2, position 7 gives offset 5, which is row 1 and
        // column 2.
        val offset = position - firstItemPosition!!
        val row = offset / spanCount
        val col = offset % spanCount

        val itemCount =
            parent.adapter!!.itemCount
        // Counts from the first type-4 item, takes off two more items, then divides by the span
        // count.
        val rows = (itemCount - firstItemPosition!! - 2) / spanCount

        // 水平方向（列）之间的间距
        when (spacing.horizontal) {
            is SpacingValue.FixedSpacing -> {
                // With value 12, columns 0, 1 and 2 get left/right of 0/8, 4/4 and 8/0, so each
                // inner gap adds up to 12 and the outer edges get none.
                outRect.left = col * spacing.horizontal.value / spanCount
                outRect.right =
                    (spacing.horizontal.value - (col + 1) * spacing.horizontal.value / spanCount)
            }

            is SpacingValue.FractionalSpacing -> {
                // Column 0 gets the full value on its left, column 2 gets it on its right, and
                // column 1 gets half on each side.
                outRect.left = (spanCount - 1 - col) * spacing.horizontal.value / (spanCount - 1)
                outRect.right = col * spacing.horizontal.value / (spanCount - 1)
            }
        }

        // 垂直方向（行）之间的间距
        when (spacing.vertical) {
            is SpacingValue.FixedSpacing -> {
                outRect.top = row * spacing.vertical.value / (rows + 1)
                outRect.bottom =
                    spacing.vertical.value - (row + 1) * spacing.vertical.value / (rows + 1)
            }

            is SpacingValue.FractionalSpacing -> {
                // maxOf keeps the divisor at 1 or more, so a rows value of 0 does not divide by
                // zero.
                outRect.top = (rows - row) * spacing.vertical.value / maxOf(rows, 1)
                outRect.bottom = row * spacing.vertical.value / maxOf(rows, 1)
            }
        }
    }
}
