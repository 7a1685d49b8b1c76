/*
 * Function object returning the activity's ViewModelStore, read at each call rather than at
 * construction.
 */
package com.britefen.welderex

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialViewModelsDefault2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
