package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.HairEvent

internal class HaircutPurchaseLambda(private val fragment: SudokuFragment) : () -> Unit
 {
  // Navigation goes through the main view model's event stream.
  override fun invoke(): Unit { fragment.mainViewModel.onEvent(HairEvent.NavigateToPurchase)
  }
}
