/*
 * Supplies the host activity's default view-model factory, looking up the activity on each call,
 * so the fragment must be attached.
 */
package com.britefen.welderex.ui.style

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryLambda(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
