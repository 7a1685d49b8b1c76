/*
 * A ConstraintLayout that paints a translucent mask behind its children. It either covers the
 * whole view and cuts a hole along a path, or just fills that path with the mask color.
 * setMaskPath first switches the paint between these two modes, then stores the path and
 * invalidates. onDraw reads the mode flag to choose how to draw.
 */
package com.britefen.welderex.ui.sudoku.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import logging.Logger

@StabilityInferred(parameters = 0)
class CustomMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    private var maskColor: Int = Color.parseColor("#99000000")
    private var path = Path()
    /**
     * Starts true to match the hole-cutting paint set up above, and must always change together
     * with the paint's color and xfermode.
     */
    private var highlighted = true

    init {
        // ViewGroups skip onDraw by default, so without this the mask would never be painted.
        setWillNotDraw(false)
    }

    private fun setHighLightPath(highlighted: Boolean) {
        this.highlighted = highlighted
        if (highlighted) {
            // 设置画笔透明，模式使用 PorterDuff.Mode.SRC_IN
            paint.color = Color.TRANSPARENT
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        } else {
            // 设置画笔遮罩颜色，无混合模式
            paint.color = maskColor
            paint.xfermode = null
        }
    }

    fun setMaskPath(path:Path, highlighted: Boolean) {
        setHighLightPath(highlighted)
        this.path = path
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        Logger.tag("CustomMaskView")
        Logger.d("onDraw ")

        if (highlighted) {

            // 保存图层
            val saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)

            // 绘制遮罩层
            canvas.drawColor(maskColor)

            // 绘制镂空区域
            canvas.drawPath(path, paint)

            // 恢复图层
            canvas.restoreToCount(saveCount)
        } else {
            // 直接以遮罩颜色绘制路径
            canvas.drawPath(path, paint)
        }

        // Children are drawn after onDraw, so guide panels appear above the mask.
        super.onDraw(canvas)
    }
}
