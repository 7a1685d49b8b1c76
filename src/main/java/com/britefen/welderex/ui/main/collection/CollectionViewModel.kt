/*
 * Empty Hilt view model with no dependencies, state or methods.
 */
package com.britefen.welderex.ui.main.collection

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CollectionViewModel @Inject constructor(

) : ViewModel() {
}
