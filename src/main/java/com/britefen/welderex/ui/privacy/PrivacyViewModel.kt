/*
 * Builds the consent text off the main thread and publishes it through content.
 * getPrivacyMainContent appends a lead-in string formatted with the app name, then two bold
 * clickable labels in the primary colour that call the caller's lambdas, then a suffix. Each call
 * launches a new build and replaces the earlier value.
 */
package com.britefen.welderex.ui.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solveno.common.utils.ResourceHandler
import com.britefen.welderex.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PrivacyViewModel @Inject constructor(
    private val resourceHandler: ResourceHandler,
) : ViewModel() {
    /**
     * Written only here and exposed read-only as content.
     */
    private val mutableContent = MutableLiveData<CharSequence>()
    val content: LiveData<CharSequence> = mutableContent

    fun getPrivacyMainContent(
        onUserAgreementClick: () -> Unit,
        onPrivacyPolicyClick: () -> Unit
    ) {
        // This runs on the Default dispatcher, not main, so the result must go out through
        // postValue rather than setValue.
        viewModelScope.launch(Dispatchers.Default) {
            val primaryColor = resourceHandler.getPrimaryColor()
            val userAgreement = object : ClickableSpan() {
                // super applies the default link styling, then the underline is switched off while
                // the colour is kept.
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.isUnderlineText = false
                }

                override fun onClick(view: View) {
                    onUserAgreementClick()
                }
            }
            val privacyPolicy = object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.isUnderlineText = false
                }

                override fun onClick(view: View) {
                    onPrivacyPolicyClick()
                }
            }
            val appName = resourceHandler.getString(R.string.app_name)

            // Each label gets three nested spans over the same range: bold, colour and click. The
            // lead-in and suffix text stay plain.
            val content = buildSpannedString {
                append(resourceHandler.getFormattedString(R.string.privacy, appName))
                bold {
                    color(primaryColor) {
                        inSpans(userAgreement) {
                            append("\u300a\u670d\u52a1\u534f\u8bae\u300b")
                        }
                    }
                }
                bold {
                    color(primaryColor) {
                        inSpans(privacyPolicy) {
                            append("\u300a\u9690\u79c1\u653f\u7b56\u300b")
                        }
                    }
                }
                append(resourceHandler.getString(R.string.privacy_suffix))
            }
            // If several builds post before the main thread runs, observers receive only the last
            // one.
            mutableContent.postValue(content)
        }
    }
}
