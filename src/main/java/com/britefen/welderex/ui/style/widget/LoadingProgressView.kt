/*
 * Draws a rounded full-size mask with a centered ring whose filled arc follows progress from 0 to
 * 1. onSizeChanged builds both rectangles, and onDraw skips each until it exists, so nothing is
 * drawn before the view is sized. Setting progress, directly or through animator, triggers a
 * redraw.
 */
package com.britefen.welderex.ui.style.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.britefen.welderex.R
import ui.DensityUtils

/**
 * 发型加载进度状态控件
 *
 * 支持背景遮罩及中心环形进度渲染
 */
class LoadingProgressView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attr, defStyleAttr) {

    // 画笔
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 遮罩背景颜色
    private val maskColor by lazy {
        ContextCompat.getColor(context, R.color.black6)
    }

    // 进度条底色
    private val progressBaseColor by lazy {
        ContextCompat.getColor(context, R.color.color_F3F3F3)
    }

    // 进度条填充色
    private val progressColor by lazy {
        ContextCompat.getColor(context, R.color.color_665CDD)
    }

    // 遮罩矩形
    private var maskRect: RectF? = null

    // 环形进度画弧矩形
    private var progressRect: RectF? = null

    // 环形进度条画线宽度
    private val strokeWidth = DensityUtils.dp2px(5)

    // 遮罩圆角半径
    private val radius by lazy {
        context.resources.getDimension(R.dimen.x8)
    }

    /**
     * 进度 property，set 时更新 UI
     */
    @Keep
    var progress: Float = 0f
        set(value) {
            field = value
            // Requests a redraw so onDraw uses the new sweep.
            invalidate()
        }

    // 属性动画，驱动 progress 从 0 到 1
    val animator = ObjectAnimator.ofFloat(
        this, "progress", 0f, 1f
    ).apply {
        // The animator sets progress through its "progress" property name, which is why the
        // property is kept from shrinking; it runs 0 to 1 over 10 seconds once started.
        duration = 10 * 1000L // 10s
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制遮罩
        maskRect?.let {
            paint.apply {
                color = maskColor
                style = Paint.Style.FILL
                // The fill width does not matter for FILL; this resets what the ring pass left.
                strokeWidth = 1f
            }
            canvas.drawRoundRect(it, radius, radius, paint)
        }

        // 绘制进度
        progressRect?.let {
            paint.apply {
                strokeCap = Paint.Cap.ROUND
                color = progressBaseColor
                style = Paint.Style.STROKE
                // Qualified because inside paint.apply a plain strokeWidth would name the Paint's
                // own property.
                strokeWidth = this@LoadingProgressView.strokeWidth
            }
            // 进度条底色
            canvas.drawArc(it, 0f, 360f, false, paint)

            // 进度条填充色
            paint.color = progressColor
            // Starts at 12 o'clock (-90°) and sweeps 360 × progress, so progress 0.25 fills a 90°
            // quarter clockwise.
            canvas.drawArc(it, -90f, 360f * progress, false, paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a 200×100 view: viewSize 100, progressSize 50, halfSize 25, ring box (75, 25, 125,
        // 75) centered at (100, 50).
        val viewSize = if (w > h) h else w
        val progressSize = viewSize / 2
        maskRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val halfSize = progressSize / 2f
        progressRect = RectF(
            width / 2f - halfSize, height / 2f - halfSize,
            width / 2f + halfSize, height / 2f + halfSize
        )
    }
}
