@file:JvmName("Transitions")

package com.base.common

import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Enter and return transitions of a screen fragment (obfuscated elsewhere as `f_2.a(fragment, mask)`,
 * the neighbour of `f_2.d`, [initStatusBar]): it slides in forward and back out along the X axis, as
 * the activities do (`ui.applyMaterialTransitions`).
 */
fun Fragment.initTransitions() {
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
}
