/*
 * Handles an ad unlock of one haircut, taking the updated unlock count and ending with a toast
 * that shows it.
 */
package com.britefen.welderex.ui.sudoku

import com.britefen.welderex.data.HairCut
import ui.showFragmentToastMessage

internal class HaircutUnlockLambda(
  private val fragment: SudokuFragment,
  private val cut: HairCut,
  private val index: Int
) : (Int) -> Unit {
  override fun invoke(adUnlockCount: Int) {
    val hairCuts: MutableList<HairCut> = fragment.binding.hairCategoryView.hairCutAdapter.data
    val currentCut: HairCut? = hairCuts.getOrNull(index)
    // Only when the stored position still holds the same cutId is the cut marked unlocked,
    // redrawn, saved and selected; otherwise only the toast appears.
    if (currentCut != null && currentCut.cutId == cut.cutId) {
      val unlocked: HairCut =
        cut.copy(isUnlock = true)
      hairCuts[index] = unlocked
      fragment.binding.hairCategoryView.hairCutAdapter.notifyItemChanged(
        index,
        3
      )
      fragment.mainViewModel.saveUnlockHairCut(unlocked)
      fragment.sudokuViewModel.onHaircutSelected(unlocked)
    }
    fragment.showFragmentToastMessage(
      fragment.getString(
        2131820756,
        adUnlockCount
      )
    )
  }
}
