/*
 * Paints an opaque white layer over the view and cuts a filled half-ellipse out of it, leaving
 * white only outside a quarter-ellipse curve in the bottom-left corner. onSizeChanged sets the
 * ellipse bounds that draw then uses.
 */
package com.britefen.welderex.ui.sudoku

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {
    val paint = Paint(1)
    val bounds = RectF()
    var path = Path()

    init {
        paint.color = 0
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // The offscreen layer makes SRC_IN composite against this white fill alone, so the cut
        // clears only the fill and not pixels drawn earlier.
        val saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)

        canvas.drawColor(-1)

        // Colour 0 under SRC_IN yields alpha 0, so the half-ellipse left of its chord at x = w
        // becomes transparent.
        canvas.drawArc(bounds, 90f, 180f, false, paint)

        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The ellipse is centred at (w, 0) with radii w and h, so only its lower-left quarter lies
        // inside the view.
        bounds.left = 0f
        bounds.right = 2f * w
        bounds.top = -h.toFloat()
        bounds.bottom = h.toFloat()
        path.addArc(bounds, 90f, 180f)
    }
}
