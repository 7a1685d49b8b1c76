package com.britefen.ad.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.ValueHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor() : ViewModel() {

    /**
     * Held by the ViewModel, so pending events survive configuration changes.
     */
    val events: MutableLiveData<ValueHolder<Int>> = MutableLiveData()

    init {
        // The splash moves on once: the fragment's observer jumps to the main page.
        events.value = ValueHolder(0)
    }

}
