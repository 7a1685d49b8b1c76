/*
 * One-off UI events; ShowToast carries a string resource, feedback_title by default.
 */
package hairstyle

import com.britefen.welderex.R

sealed class UiEvent{
    data class ShowToast(
        val messageRes: Int = R.string.feedback_title
    ): UiEvent()
}
