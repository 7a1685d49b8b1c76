/*
 * Controls window layout, sizing, focus, theme and background for material dialogs. d inflates the
 * dialog_layout root, and a caps that layout's height and the window's width against the display
 * size. c moves focus onto a button, e picks a theme from a light/dark flag, and f paints the
 * rounded background. b and onDismiss do nothing.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import buttons.getButton
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.a_2
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.britefen.welderex.R
import utils.isValid

/**
 * Customizes the window set up for dialogs
 */
object DialogWindowBehavior: DialogBehavior{

    @SuppressLint("InflateParams")
    override fun d(
            context: Context,
            window: Window,
            inflater: LayoutInflater,
            dialog: a_2
    ): ViewGroup {
        return inflater.inflate(R.layout.dialog_layout,/* root = */null,/* attachToRoot = */false)
                as ViewGroup
    }

    override fun a(context: Context, window: Window, view: DialogLayout) {
        // Adjust-resize lets the dialog shrink when the soft keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (window.windowManager)?.let {
            val res = context.resources
            val size = android.graphics.Point()
            it.defaultDisplay.getSize(size)

            // Leaves the dialog margin above and below: a 1920px display with a 24px margin gives
            // 1872.
            view.maxHeight = size.y - (2 * res.getDimensionPixelSize(R.dimen.design_dialog_margin))

            window.attributes = WindowManager.LayoutParams().apply {
                copyFrom(window.attributes)
                // Uses the design width unless the screen minus both edge margins is narrower. For
                // example, 560 against 1080−2×32=1016 keeps 560.
                width = Math.min(res.getDimensionPixelSize(R.dimen.design_dialog_width),
                        size.x - (2 * res.getDimensionPixelSize(R.dimen.design_dialog_edge_margin)))
            }
        }
    }

    override fun b(dialog: a_2) {
    }

    override fun onDismiss() {
    }

    override fun c(dialog: a_2) {
        // Prefers the negative button and falls back to the positive one; if neither is valid,
        // nothing is focused. post defers the focus request to the button's message queue.
        val button = dialog.getButton(WhichButton.NEGATIVE).run {
            if (this.isValid) this
            else dialog.getButton(WhichButton.POSITIVE).run { if (this.isValid) this else null }
        }
        button?.let {
            it.post {
                it.requestFocus()
            }
        }

    }

    override fun e(isLight: Boolean) = if (isLight) R.style.LightAppTheme else R.style.ThemeOverlay_AppCompat_Dark

    override fun f(view: DialogLayout, @ColorInt color: Int, radius: Float) {
        // Only the top corners are rounded
        view.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }
    }
}
