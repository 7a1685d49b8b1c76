/*
 * Turns one GridSpacing into per-item offsets for a fixed three-column grid, working out each
 * item's column and row from its adapter position. With fractional spacing, the first column or
 * row takes the full value on its leading side and the last takes it on its trailing side, with
 * the middle items sharing it evenly. With fixed spacing, the value is split so that every cell
 * gets the same total offset.
 */
package com.britefen.welderex.ui.main.work

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import grid.GridSpacing
import grid.SpacingValue

class WorkGridItemDecoration(private val spacing: GridSpacing) : RecyclerView.ItemDecoration() {
    private val spanCount = 3

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // item position
        val headerCount = 0
        val position = parent.getChildAdapterPosition(view) + headerCount
        // For example, position 4 gives column 1 and row 1.
        val column = position % spanCount

        val itemHeaderCount = 0
        // Items subtracted from the adapter count before rows are counted.
        val size = parent.adapter!!.itemCount + headerCount - itemHeaderCount
        // count - 1 is the index of the last row
        val count = (size + spanCount - 1) / spanCount
        val row = position / spanCount

        when (spacing.horizontal) {
            is SpacingValue.FractionalSpacing -> {
                // Worked example with a value of 30: columns 0, 1 and 2 get left offsets of 30, 15
                // and 0 and right offsets of 0, 15 and 30, so each inner gap is 15.
                outRect.left =
                    (spacing.horizontal.value * (spanCount - 1 - column)) / (spanCount - 1)
                outRect.right = (spacing.horizontal.value * column) / (spanCount - 1)
            }

            is SpacingValue.FixedSpacing -> {
                // Worked example with a value of 30: left offsets are 0, 10 and 20 and right
                // offsets are 20, 10 and 0, so each cell loses 20 and each inner gap is 30.
                outRect.left =
                    (spacing.horizontal.value * column) / spanCount
                outRect.right =
                    spacing.horizontal.value - ((spacing.horizontal.value * (column + 1)) / spanCount)
            }
        }

        when (spacing.vertical) {
            is SpacingValue.FractionalSpacing -> {
                // This uses the same pattern as the horizontal fractional case, but across rows,
                // dividing by the last row index.
                outRect.top = (spacing.vertical.value * (count - 1 - row)) / (count - 1)
                outRect.bottom = (spacing.vertical.value * row) / (count - 1)
            }

            is SpacingValue.FixedSpacing -> {
                // This uses the same pattern as the horizontal fixed case, splitting the value
                // over count rows.
                outRect.top = (spacing.vertical.value * row) / count
                outRect.bottom =
                    spacing.vertical.value - ((spacing.vertical.value * (row + 1)) / count)
            }
        }
    }
}
