/*
 * Function object returning the activity's default CreationExtras, so the lookup waits until a
 * caller invokes it.
 */
package com.britefen.welderex

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivitySpecialViewModelsDefault3(
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
