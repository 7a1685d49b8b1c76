/*
 * An empty Hilt-injectable view model for the feedback screen, with no state or dependencies.
 */
package com.britefen.welderex.ui.setting.feedback

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FeedbackViewModel @Inject constructor(
) : ViewModel()
