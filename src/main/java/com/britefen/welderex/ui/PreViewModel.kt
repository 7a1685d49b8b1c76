/*
 * Loads a color array from the resource handler once, on the IO dispatcher at creation, and
 * publishes it as a list through colorFlow.
 */
package com.britefen.welderex.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solveno.common.utils.ResourceHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class PreViewModel @Inject constructor(
    private val resourceHandler: ResourceHandler
) : ViewModel() {
    /**
     * A replay of one hands the loaded list to collectors that subscribe after it was emitted.
     */
    val colorFlow = MutableSharedFlow<List<Int>>(1);

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val list = resourceHandler.getIntArray().toList();
            Logger.tag("HiltPreviewActivity")
            Logger.debug("color list size ${list.size}")
            colorFlow.emit(list)
        }
    }
}
