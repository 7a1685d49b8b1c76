/*
 * Fills the layout's background with a vertical two-colour gradient that sits beneath its
 * children. onSizeChanged sizes the rectangle to the whole view and rebuilds the shader to span
 * its height. updateGradient can later shorten the painted rectangle to a given height, stretch
 * the gradient to match, and request a redraw. onDraw binds whichever shader was set last to the
 * shared paint on every pass.
 */
package com.britefen.welderex.ui.sudoku

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@StabilityInferred(parameters = 0)
class CustomBackgroundConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    init {
        setWillNotDraw(false) // 关键：让 ViewGroup 执行 onDraw
    }

    val paint = Paint(1)
    val bounds = Rect()
    private val startColor by lazy { Color.parseColor("#FFBB94ED") }
    private val endColor by lazy { Color.parseColor("#FF5B3D9E") }
    /**
     * The gradient is replaced rather than mutated on each size change or updateGradient call.
     * CLAMP holds the end colours beyond its span.
     */
    var gradient: LinearGradient? = null

    init {
        Paint(1).apply {
            color = 0
            setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        }
    }

    private val defaultDimColor by lazy { Color.parseColor("#99000000") }

    init {
        defaultDimColor
        Path()
    }

    /**
     * Only bounds.bottom changes, so the width comes from the last onSizeChanged. For example,
     * height 300 in a 500px-tall view paints rows 0 to 300, light at the top and dark at 300.
     * Before any size change, bounds has zero width and nothing shows.
     */
    fun updateGradient(height: Int) {
        bounds.bottom = height
        gradient = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    /**
     * The gradient is drawn before super.onDraw, and children are drawn after onDraw, so
     * everything else lands on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        paint.setShader(gradient)
        canvas.drawRect(bounds, paint)
        super.onDraw(canvas)
    }

    /**
     * Resets bounds to the full view, discarding any shorter height set by updateGradient. Unlike
     * updateGradient, it does not call invalidate itself.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        bounds.left = 0
        bounds.top = 0
        bounds.right = w
        bounds.bottom = h

        gradient = LinearGradient(
            0f,
            0f,
            0f,
            h.toFloat(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )

        super.onSizeChanged(w, h, oldw, oldh)
    }
}
