/*
 * Marks the sudoku screen as the photo source in the main view model; the clicked TextView is
 * ignored.
 */
package com.britefen.welderex.ui.sudoku

import android.widget.TextView
import com.britefen.welderex.SelectPhotoSource

internal class PhotoSourceClickLambda(private val fragment: SudokuFragment) : (TextView) ->
Unit {
  override fun invoke(it: TextView) {
    fragment.mainViewModel.setSelectPhotoSource(SelectPhotoSource.SudokuScreen)
  }
}
