@file:JvmName("StatusBar")

package com.base.common

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/**
 * Status-bar style of the screen a fragment shows (obfuscated elsewhere as `f_2.d(fragment, style)`):
 * style 0 draws dark status-bar icons over a light page, any other style light icons over a dark one.
 */
fun Fragment.initStatusBar(style: Int) {
    val window = requireActivity().window
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = style == 0
}
