package com.britefen.ad.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor() : ViewModel() {

    /**
     * Held by the ViewModel, so pending events survive configuration changes.
     */
    val events: MutableLiveData<Event> = MutableLiveData()

    init {
        // A second instance is created but not kept
        MutableLiveData<Event>()
    }

}
