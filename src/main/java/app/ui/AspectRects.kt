/*
 * Writes into the caller's RectF the largest centered rectangle of the given width-to-height ratio
 * that fits a width×height area, and returns it.
 */
package app.ui

import android.graphics.RectF

object AspectRects {

    fun cropToAspect(width: Int, height: Int, aspect: Float, dstRect: RectF): RectF {
        val widthF = width.toFloat()
        val heightF = height.toFloat()
        // If the area is wider than the target ratio, equal strips are cut from left and right;
        // otherwise from top and bottom. For example, 400×200 at ratio 1 gives left 100 and right
        // 300.
        if (widthF / heightF >= aspect) {
            dstRect.run {
                left = (widthF - aspect * heightF) / 2
                top = 0f
                right = widthF - left
                bottom = heightF
            }
        } else {
            dstRect.run {
                left = 0f
                top = (heightF - widthF / aspect) / 2
                right = widthF
                bottom = heightF - top
            }
        }
        return dstRect
    }
}
