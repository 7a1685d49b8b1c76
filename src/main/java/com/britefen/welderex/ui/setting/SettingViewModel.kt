/*
 * Holds the setting screen's rows as a LiveData list of adapter items that a view can observe.
 */
package com.britefen.welderex.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solveno.common.utils.ResourceHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.adapter.AdapterItem

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val resourceHandler: ResourceHandler
) : ViewModel() {

    /**
     * Starts with no value, so observers get no callback until a list is posted.
     */
    private val mutableItems = MutableLiveData<List<AdapterItem>>()
    val items: MutableLiveData<List<AdapterItem>> = mutableItems
}
