/*
 * Inflates a layout using this group for context and layout params, but leaves the view
 * unattached.
 */
package view.inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    return layoutInflater.inflate(layoutResId, this, false)
}
