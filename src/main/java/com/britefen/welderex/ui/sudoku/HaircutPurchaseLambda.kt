package com.britefen.welderex.ui.sudoku

import com.britefen.user.ui.buyProduct.startVipActivityDefault

internal class HaircutPurchaseLambda(private val fragment: SudokuFragment) : () -> Unit
 {
  // The purchase (VIP) screen, as the other screens open it.
  override fun invoke(): Unit { fragment.startVipActivityDefault()
  }
}
