/*
 * Sets up horizontal Material shared-axis window transitions and launches activities by reified
 * type. The launch helpers call applyMaterialTransitions on the current activity just before
 * starting, so the window transitions are in place when the platform runs the switch. A separate
 * helper clears fullscreen mode on a window.
 */
package ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.google.android.material.transition.platform.MaterialSharedAxis

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Activity.applyMaterialTransitions() {
    // Duration comes from an integer resource looked up by its raw ID and is shared by both
    // transitions.
    val duration = resources.getInteger(2131361841).toLong()
    window.run {
        allowEnterTransitionOverlap = true
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            setDuration(duration)
            // Excluding the system bar backgrounds keeps the status and navigation bars still
            // while the content slides.
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }
        // Forward false reverses the slide direction for the return.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            setDuration(duration)
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)
        }
    }
}

fun Window.configureWindowFlags() {
    // Clearing FLAG_FULLSCREEN alone can leave the theme fullscreen, so FLAG_FORCE_NOT_FULLSCREEN
    // is added as well.
    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
}

inline fun <reified T : Activity> Activity.startActivity() {
    val intent = Intent(this, T::class.java)
    applyMaterialTransitions()
    startActivity(intent)
}

inline fun <reified T : Activity> Activity.startActivityForResult(
    requestCode: Int,
    bundle: Bundle?
) {
    val intent = Intent(this, T::class.java)
    // A null bundle is replaced by an empty one, so putExtras always gets a value.
    intent.putExtras(bundle ?: Bundle())
    applyMaterialTransitions()
    startActivityForResult(intent, requestCode)
}
