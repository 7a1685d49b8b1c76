package com.solveno.base.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Lays the activity out edge to edge, under transparent status and navigation bars. */
fun configureActivity(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
    activity.window.navigationBarColor = Color.TRANSPARENT
}
