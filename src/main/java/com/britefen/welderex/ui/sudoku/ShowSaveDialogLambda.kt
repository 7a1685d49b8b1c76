/*
 * Builds an off-screen copy of the sudoku grid, mirrors each on-screen HairCutEditView's model,
 * transform, bitmap and color onto it with backgrounds cleared, renders it to a bitmap, and opens
 * a SaveDialogFragment carrying that bitmap. The copy is sized and placed from the on-screen
 * grid's current bounds, so that grid must already be laid out.
 */
package com.britefen.welderex.ui.sudoku

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import com.britefen.welderex.R
import com.britefen.welderex.databinding.WidgetSudokuHairListPreviewBinding
import com.britefen.welderex.ui.style.widget.HairCutEditView
import com.britefen.welderex.ui.sudoku.save.SaveDialogFragment

internal class ShowSaveDialogLambda(private val fragment: SudokuFragment) {
    operator fun invoke() {
        val hairListPreviewBinding = WidgetSudokuHairListPreviewBinding.bind(
            LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.widget_sudoku_hair_list_preview, null, false)
        )
        // No parent lays the grid out, so it is measured to the on-screen grid's size and gets its
        // bounds by hand before it is drawn.
        hairListPreviewBinding.sudokuContainer.measure(
            View.MeasureSpec.makeMeasureSpec(fragment.sudokuBinding.sudokuContainer.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(fragment.sudokuBinding.sudokuContainer.height, View.MeasureSpec.EXACTLY)
        )
        // The bounds reuse the on-screen grid's position in its parent, not the origin.
        hairListPreviewBinding.sudokuContainer.layout(
            fragment.sudokuBinding.sudokuContainer.left,
            fragment.sudokuBinding.sudokuContainer.top,
            fragment.sudokuBinding.sudokuContainer.right,
            fragment.sudokuBinding.sudokuContainer.bottom
        )
        // Copy each on-screen cell's state onto the off-screen preview grid before rendering it.
        hairListPreviewBinding.sudokuContainer.children
            .filterIsInstance<HairCutEditView>().forEachIndexed { index, hairCutEditView ->
                val targetHairCutEditView =
                    fragment.sudokuBinding.sudokuContainer.getChildAt(index) as HairCutEditView
                // The index counts only HairCutEditView children of the preview, while getChildAt
                // counts every child of the on-screen grid, so both grids must hold the same
                // children in the same order.
                targetHairCutEditView.haircutEditUiModel?.let {
                    hairCutEditView.setupData(it)
                }
                targetHairCutEditView.hairTransform?.let {
                    hairCutEditView.applyHairTransform(it)
                }
                // Null fields on the source cell are skipped, leaving the preview cell as inflated
                // for that field.
                targetHairCutEditView.haircutBitmap?.let {
                    hairCutEditView.updateHaircut(it, false)
                }
                hairCutEditView.hairColor = targetHairCutEditView.hairColor
                // Clearing the background keeps cell backgrounds out of the rendered bitmap.
                hairCutEditView.background = null
            }
        val hairBitmap = fragment.getBitmapFromView(hairListPreviewBinding.sudokuContainer)
        val manager = fragment.childFragmentManager
        val onShow = SaveDialogInitializer(fragment)
        val dialog = SaveDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("HAIR_BITMAP_KEY", hairBitmap)
        dialog.arguments = bundle
        // Handlers are attached before show() so the dialog holds them from the start.
        onShow(dialog)
        dialog.show(manager, "SaveDialogFragment")
    }
}
