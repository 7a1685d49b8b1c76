/*
 * Supplies the host activity's default view-model creation extras each time it is invoked.
 */
package com.britefen.welderex.ui.style

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasLambda(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
