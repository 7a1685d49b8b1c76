/*
 * Spacing decoration for a fixed four-column grid. Each item's column and row come from its
 * adapter position. Those indices split the GridSpacing values into left, right, top and bottom
 * offsets. Fractional spacing divides by the highest index, and fixed spacing divides by the
 * column or row count.
 */
package com.britefen.welderex.ui.style.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import grid.GridSpacing
import grid.SpacingValue

class GridItemDecoration(
    private val spacing: GridSpacing
) : RecyclerView.ItemDecoration() {

    /**
     * Fixed at four and not taken from the layout manager, so other span counts get wrong offsets.
     */
    private val spanCount: Int = 4

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        val row = position / spanCount
        val maxHorizontalIndex = spanCount - 1
        // Example: 10 items gives (10 - 1) / 4 = 2.
        val maxVerticalIndex = (parent.adapter!!.itemCount - 1) / spanCount

        when (spacing.horizontal) {
            is SpacingValue.FractionalSpacing -> {
                // Example with value 30: column 0 gets left 30 and right 0. Column 3 gets left 0
                // and right 30.
                outRect.left = (maxHorizontalIndex - column) * spacing.horizontal.value / maxHorizontalIndex
                outRect.right = (column) * spacing.horizontal.value / maxHorizontalIndex
            }

            is SpacingValue.FixedSpacing -> {
                // Example with value 40: column 1 gets left 40/4 = 10 and right 40 - 80/4 = 20.
                outRect.left = column * spacing.horizontal.value / spanCount
                outRect.right = spacing.horizontal.value - (column + 1) * spacing.horizontal.value / spanCount
            }
        }

        when (spacing.vertical) {
            is SpacingValue.FractionalSpacing -> {
                // The floor of 1 avoids dividing by zero when all items fit in one row.
                outRect.top = (maxVerticalIndex - row) * spacing.vertical.value / maxVerticalIndex.coerceAtLeast(1)
                outRect.bottom = (row) * spacing.vertical.value / maxVerticalIndex.coerceAtLeast(1)
            }

            is SpacingValue.FixedSpacing -> {
                // Divides by the row count. With 10 items there are 3 rows.
                outRect.top = row * spacing.vertical.value / (maxVerticalIndex + 1)
                outRect.bottom = spacing.vertical.value - (row + 1) * spacing.vertical.value / (maxVerticalIndex + 1)
            }
        }
    }
}
