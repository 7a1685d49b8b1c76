/*
 * Always returns the fragment it was created with.
 */
package com.britefen.welderex.ui.style

import androidx.fragment.app.Fragment

internal class FragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
