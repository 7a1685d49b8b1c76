/*
 * Tracks a drag by the centroid of all active pointers and, on every move, reports the accumulated
 * offset to the optional callback.
 */
package app.ui

import android.view.MotionEvent

class TouchGestureTracker(
    // <offsetX, offsetY>
    private val listener: ((offsetX: Float, offsetY: Float)->Unit)?
) {
    private var downX = 0f
    private var downY = 0f
    var moveX = 0f
    var moveY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    fun onTouchEvent(event: MotionEvent) {
        val actionMasked = event.actionMasked
        // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is left out of
        // both the sum and the divisor.
        val actionUp = actionMasked == MotionEvent.ACTION_POINTER_UP
        var x = 0f
        var y = 0f
        for (i in 0 until event.pointerCount) {
            if (!actionUp || event.actionIndex != i) {
                x += event.getX(i)
                y += event.getY(i)
            }
        }
        x = if (actionUp) x / (event.pointerCount - 1) else x / event.pointerCount
        y = if (actionUp) y / (event.pointerCount - 1) else y / event.pointerCount
        when (event.actionMasked) {
            // Re-anchoring whenever the pointer count changes keeps the centroid's jump from
            // moving the offset, and the current total becomes the new base.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                downX = x
                downY = y
                offsetX = moveX
                offsetY = moveY
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, down at 100 with a base of 20, then a move to 130, gives moveX 50.
                moveX = x - downX + offsetX
                moveY = y - downY + offsetY
                listener?.invoke(moveX, moveY)
            }
        }
    }
}
