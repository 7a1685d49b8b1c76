/*
 * Returns the host activity's view-model store, so view models obtained through it are scoped to
 * the activity.
 */
package com.britefen.welderex.ui.style

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
