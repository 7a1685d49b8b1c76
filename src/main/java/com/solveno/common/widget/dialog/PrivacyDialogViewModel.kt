/*
 * Formats the privacy consent template with the terms and privacy phrases through the injected
 * resource handler. It exposes the result as LiveData, set once at construction.
 */
package com.solveno.common.widget.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solveno.common.R
import com.solveno.common.utils.ResourceHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PrivacyDialogViewModel @Inject constructor(private val resourceHandler: ResourceHandler) : ViewModel() {
    val privacyText = MutableLiveData<String>()

    init {

        privacyText.value = with(resourceHandler) {
            getFormattedString(
                R.string.privacy_content, getString(R.string.terms_of_service), getString(R.string.privacy_policy)
            )
        }
    }
}
