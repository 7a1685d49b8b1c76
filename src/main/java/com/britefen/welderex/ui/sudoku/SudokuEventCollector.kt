/*
 * Routes photo picks from the shared event stream into the sudoku view model, acting only on
 * events whose source is the sudoku screen; other events are ignored.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.SelectPhotoSource
import com.britefen.welderex.HairEvent
import kotlinx.coroutines.flow.FlowCollector

class SudokuEventCollector(private val fragment: SudokuFragment) :
FlowCollector<HairEvent> {
  override suspend fun emit(value: HairEvent) {
    when (value) {
      is HairEvent.GetSelectPhotoUri -> {
        if (value.selectPhotoSource === SelectPhotoSource.SudokuScreen) {
          fragment.sudokuViewModel.onCustomPhotoSelected(uri = value.uri)
        }
      }

      is HairEvent.OnHairModelSelected -> {
        if (value.selectPhotoSource === SelectPhotoSource.SudokuScreen) {
          // A preset hair model is passed by its image resource id instead of a uri.
          fragment.sudokuViewModel.onCustomPhotoSelected(hairModelType = value.hairModelType.imageResId)
        }
      }

      else -> Unit
    }
  }
}
