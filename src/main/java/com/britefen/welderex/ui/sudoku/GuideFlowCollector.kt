/*
 * Drives the four-step guide of the sudoku screen from each emitted highlight state. The `when`
 * picks the first set flag in the order photo, hair list, template, decorate, measures the target
 * views on screen and tells the guide dialog what to highlight. Each step's click callback posts
 * the next step's state, and the decorate step's callback ends the guide; every emission is logged
 * at the end.
 */
package com.britefen.welderex.ui.sudoku

import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.britefen.welderex.R
import com.britefen.welderex.ui.sudoku.guide.SudokuGuideDialog
import guide.GuideHighlightState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import ui.DensityUtils

class GuideFlowCollector(private val fragment: SudokuFragment) :
  FlowCollector<GuideHighlightState> {
  override suspend fun emit(value: GuideHighlightState) {
    // Views that are not laid out yet get a listener; the state is logged either way.
    run guide@{
      // Only one branch runs per emission; a state with no flag set, such as the default one,
      // shows nothing and is only logged.
      when {
        value.showPhotoGuide -> {
          val currentBinding = fragment.binding
          val root = currentBinding.root
          val changePhotoBtn = currentBinding.changePhotoButton
          val decorate = currentBinding.decorateView
          // The checks go root, then button, then decorate view, so this branch adds at most one
          // listener per emission.
          if (!root.isLaidOut || root.isLayoutRequested) {
            root.addOnLayoutChangeListener(GuideLayoutListener(fragment))
            return@guide
          }
          if (!changePhotoBtn.isLaidOut || changePhotoBtn.isLayoutRequested) {
            changePhotoBtn.addOnLayoutChangeListener(GuideLayoutListener(fragment))
            return@guide
          }
          if (!decorate.isLaidOut || decorate.isLayoutRequested) {
            decorate.addOnLayoutChangeListener(GuideLayoutListener(fragment))
            return@guide
          }
          val rootRect: RectF = fragment.getViewRectOnScreen(root)
          val decorateRect: RectF = fragment.getViewRectOnScreen(decorate)
          // The mask keeps the decorate view's left, top and right but reaches down to the root's
          // bottom; decorate at (0, 200, 1080, 1500) with root bottom 2200 gives (0, 200, 1080,
          // 2200).
          val maskRect = RectF(decorateRect.left, decorateRect.top, decorateRect.right, rootRect.bottom)
          val maskDrawable = ContextCompat.getDrawable(
            fragment.requireContext(),
            R.drawable.guide_mask_rect_top
          )
          val gd: SudokuGuideDialog = fragment.getGuideDialog()
          gd.setMaskDrawable(maskDrawable, maskRect)
          gd.showPhotoGuideFor(
            fragment.getViewRectOnScreen(changePhotoBtn),
            (changePhotoBtn.height.toFloat() / 2.0f),
          )
          // Clicking the highlight advances to the hair list step.
          gd.onGuideClick = FinishPhotoGuideLambda(fragment)
        }

        value.showHairListGuide -> {
          val hairListRoot = fragment.sudokuBinding.root
          if (!hairListRoot.isLaidOut || hairListRoot.isLayoutRequested) {
            hairListRoot.addOnLayoutChangeListener(GuideLayoutListener(fragment))
            return@guide
          }
          val gd: SudokuGuideDialog = fragment.getGuideDialog()
          gd.showListGuideWithNumber(
            rect = fragment.getViewRectOnScreen(hairListRoot),
            radius = DensityUtils.dpToPx(8),
            number = 2131820963,
          )
          gd.onGuideClick = TemplateGuideLambda(fragment)
        }

        value.showTemplateGuide -> {
          val currentBinding = fragment.binding
          val templateBtn = currentBinding.templateButton
          if (!templateBtn.isLaidOut || templateBtn.isLayoutRequested) {
            templateBtn.addOnLayoutChangeListener(GuideLayoutListener(fragment))
            return@guide
          }
          val gd: SudokuGuideDialog = fragment.getGuideDialog()
          gd.showListGuideWithNumber(
            rect = fragment.getViewRectOnScreen(templateBtn),
            radius = (templateBtn.height.toFloat() / 2.0f),
            number = R.string.guide_instruction_template,
          )
          gd.onGuideClick = DecorateGuideLambda(fragment)
        }

        value.showDecorateGuide -> {
          val root = fragment.binding.root
          if (!root.isLaidOut || root.isLayoutRequested) {
            root.addOnLayoutChangeListener(GuideLayoutListener(fragment))
            return@guide
          }
          val rootRect: RectF = fragment.getViewRectOnScreen(root)
          val decorateView = fragment.binding.decorateView
          if (!decorateView.isLaidOut || decorateView.isLayoutRequested) {
            decorateView.addOnLayoutChangeListener(GuideLayoutListener(fragment))
            return@guide
          }
          val gd: SudokuGuideDialog = fragment.getGuideDialog()
          // Passing null for both means this step draws no mask drawable, unlike the photo step.
          gd.setMaskDrawable(null, null)
          val decorateRect: RectF = fragment.getViewRectOnScreen(decorateView)
          // Changes the returned rect in place so the highlight runs from the decorate view's top
          // down to the root's bottom.
          decorateRect.set(decorateRect.left, decorateRect.top, decorateRect.right, rootRect.bottom)
          gd.showCenterGuideFor(
            decorateRect, gd.resources.getDimension(
              R.dimen.guide_highlight_padding
            )
          )
          // Last step: the callback dismisses this dialog and finishes the guide.
          gd.onGuideClick = DismissGuideLambda(gd, fragment)
        }
      }
    }
    // Timber applies this tag to the next log call only, so the debug line below is tagged
    // guideFlow.
    Timber.tag("guideFlow")
    Timber.d("$value")
  }
}
