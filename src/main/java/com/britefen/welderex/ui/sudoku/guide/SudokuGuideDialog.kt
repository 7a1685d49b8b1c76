/*
 * A full-screen DialogFragment that dims the screen through its CustomMaskView root, highlights a
 * caller-supplied rectangle and places one of three guide panels beside it. Each show…For method
 * clears the other two flags, builds the mask path, and reapplies state if the view already
 * exists. Otherwise onCreateView applies the stored state once the binding is inflated.
 * applyGuideState does nothing until highlightRect is set. Button clicks and dismissal report back
 * through onGuideClick and onDismissListener.
 */
package com.britefen.welderex.ui.sudoku.guide

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import com.solveno.common.exts.setSafeClickListener
import com.britefen.welderex.R
import com.britefen.welderex.databinding.DialogSudokuGuideBinding

/**
 * 引导弹窗，根视图为 CustomMaskView，用于绘制高亮区域（镂空遮罩）；
 * change_photo_guide、sudoku_list_guide、center_content_guide 三个引导视图同一时刻只显示一个。
 */
@StabilityInferred(parameters = 0)
class SudokuGuideDialog() : DialogFragment() {
    /**
     * Null until onCreateView inflates the layout; the show methods check it to decide whether to
     * apply state now or leave it for onCreateView.
     */
    private var binding: DialogSudokuGuideBinding? = null

    // guide visibility (exclusive)
    private var showPhotoGuide = false
    private var showListGuide = false
    private var showCenterGuide = false

    // callbacks
    var onGuideClick: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    // 高亮区域（镂空区域）相关参数（由上层计算）
    var highlightRect: RectF? = null
    var maskDrawable: Drawable? = null
    var maskRect: RectF? = null
    var maskPath: Path = Path()
    /**
     * Passed to CustomMaskView as its highlighted flag. True cuts the path out of a full-screen
     * mask; false only fills the path with the mask color.
     */
    var fullRound: Boolean = true
    // string resource shown inside sudoku_list_guide
    var guideNumber: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.StudySeatDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DialogSudokuGuideBinding.inflate(inflater, container, false).apply {
                applyGuideState(this)
            }
        return binding!!.root
    }

    private fun applyGuideState(binding: DialogSudokuGuideBinding): DialogSudokuGuideBinding {
        // Without a highlight rectangle nothing is applied, so visibility and mask stay as
        // inflated from the layout.
        var guideRect = highlightRect ?: return binding
        binding.changePhotoGuide.isVisible = showPhotoGuide
        binding.sudokuListGuide.isVisible = showListGuide
        binding.centerContentGuide.isVisible = showCenterGuide
        // The bottom strip shows only when both the drawable and its rect are set; a drawable
        // alone still becomes the background but stays hidden.
        binding.mask.isVisible = (maskDrawable != null && maskRect != null)
        if (maskDrawable != null) binding.mask.background = maskDrawable

        // Width 0 with start and end tied to the parent stretches the strip edge to edge, pinned
        // to the bottom. A rect from y 1600 to 1920 gives height 320, and no rect gives 0.
        binding.mask.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = 0
            height = maskRect?.height()?.toInt() ?: 0
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        if (showPhotoGuide) {
            binding.root.setMaskPath(maskPath, fullRound)
            binding.photoGuideButton.setSafeClickListener {
                onGuideClick?.invoke()
            }

            // Offsets the panel so its left edge sits at the highlight's horizontal center and its
            // top at the highlight's bottom; rect (100,200,500,400) gives (300, 400).
            binding.changePhotoGuide.translationX = guideRect.centerX()
            binding.changePhotoGuide.translationY = guideRect.bottom
        }
        if (showListGuide) {
            binding.root.setMaskPath(maskPath, fullRound)
            guideNumber?.let { binding.guideNumberText.setText(it) }
            binding.listGuideButton.setSafeClickListener {
                onGuideClick?.invoke()
            }
            val listGuideView = binding.sudokuListGuide
            // The offset needs the panel's width, which is not reliable before layout or while a
            // layout is pending. In that case placement is deferred to a one-shot listener using
            // the same formula.
            if (ViewCompat.isLaidOut(listGuideView) && !listGuideView.isLayoutRequested) {
                listGuideView.translationX =
                    guideRect.right - guideRect.width() / 2 - listGuideView.width
                listGuideView.translationY = guideRect.bottom
            } else {
                listGuideView.addOnLayoutChangeListener(BottomEndAlignListener(guideRect))
            }
        }
        if (showCenterGuide) {
            binding.root.setMaskPath(maskPath, fullRound)
            binding.centerGuideButton.setSafeClickListener {
                onGuideClick?.invoke()
            }
            val centerGuideView = binding.centerContentGuide
            if (ViewCompat.isLaidOut(centerGuideView) && !centerGuideView.isLayoutRequested) {
                // Centers the panel on the highlight: rect (100,200,500,400) with a 100x50 panel
                // gives x = 100 + 150 = 250 and y = 200 + 75 = 275.
                centerGuideView.translationX =
                    guideRect.left + (guideRect.width() - centerGuideView.width) / 2
                centerGuideView.translationY =
                    guideRect.top + (guideRect.height() - centerGuideView.height) / 2
            } else {
                centerGuideView.addOnLayoutChangeListener(CenterAlignListener(guideRect))
            }
        }

        return binding
    }

    /** 公共 API：显示列表引导，带序号或提示 */
    fun showListGuideWithNumber(rect: RectF, radius: Float, number: Int) {
        guideNumber = number
        showListGuide = true
        showPhotoGuide = false
        showCenterGuide = false
        highlightRect = rect
        fullRound = true
        // build mask path for list guide
        val pth = Path()
        pth.addRoundRect(rect, radius, radius, Path.Direction.CCW)
        maskPath = pth
        if (binding != null) applyGuideState(binding!!)
    }

    /** 公共 API：显示照片引导，只负责显示照片引导相关视图 */
    fun showPhotoGuideFor(rect: RectF, radius: Float) {
        showPhotoGuide = true
        showCenterGuide = false
        showListGuide = false
        highlightRect = rect
        fullRound = true
        val pth = Path()
        pth.addRoundRect(rect, radius, radius, Path.Direction.CCW)
        maskPath = pth
        if (binding != null) applyGuideState(binding!!)
    }

    /** 公共 API：显示中心内容引导，只负责显示中心引导相关视图 */
    fun showCenterGuideFor(rect: RectF, radius: Float) {
        showCenterGuide = true
        showPhotoGuide = false
        showListGuide = false
        highlightRect = rect
        // False here makes CustomMaskView fill this path with the mask color rather than cut it
        // out of a full mask.
        fullRound = false

        // build mask path (partial rounded corners)
        val pth = Path()
        pth.addRoundRect(
            rect,
            // only the top-right corner is rounded
            arrayOf(0f, 0f, radius, radius, 0f, 0f, 0f, 0f).toFloatArray(),
            Path.Direction.CCW
        )
        maskPath = pth
        if (binding != null) applyGuideState(binding!!)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Lays content out behind the status and navigation bars and makes both bars
            // transparent, so the mask can cover the whole screen. This runs in onStart because
            // the dialog window exists by then.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            setStatusBarColor(Color.TRANSPARENT)
            setNavigationBarColor(Color.TRANSPARENT)
        }
    }

    fun setMaskDrawable(maskDrawable: Drawable?, rect: RectF?) {
        this@SudokuGuideDialog.maskDrawable = maskDrawable
        this@SudokuGuideDialog.maskRect = rect
        // Reapplies the whole state, which also re-registers click listeners and may add another
        // layout listener to a panel that has not been laid out.
        binding?.apply { applyGuideState(this) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    private class BottomEndAlignListener(val guideRect: RectF) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first so the panel is placed once, on the first layout after registration;
            // later layouts keep that translation.
            v.removeOnLayoutChangeListener(this)
            v.apply {
                translationX = guideRect.right - guideRect.width() / 2 - width
                translationY = guideRect.bottom
            }
        }
    }

    private class CenterAlignListener(val guideRect: RectF) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Same centering formula as the direct path in applyGuideState, using the width and
            // height from this layout pass.
            v.removeOnLayoutChangeListener(this)
            v.apply {
                translationX = guideRect.left + (guideRect.width() - width) / 2
                translationY = guideRect.top + (guideRect.height() - height) / 2
            }
        }
    }
}
