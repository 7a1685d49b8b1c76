package ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Runs [onFirstDown] when the view is pressed and [onLastUpAction] when it is released. */
class PressTouchListener(
    private val onFirstDown: () -> Unit,
    private val onLastUpAction: () -> Unit,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onFirstDown()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onLastUpAction()
        }
        return true
    }
}

typealias PressReleaseTouchListener = PressTouchListener
