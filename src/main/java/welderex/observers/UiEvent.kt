/*
 * Sealed UI events: a toast holding text or a string resource id, both optional, and dialog
 * events.
 */
package welderex.observers

import androidx.annotation.StringRes

sealed class UiEvent{
    data class Toast(val message: String? = null, @StringRes val res: Int? = null): UiEvent()

    sealed class DialogEvent: UiEvent() {
        data class ShowUnlockDialog(val times: Int): DialogEvent()

    }
}
