/*
 * Sealed dialog state: each variant says whether the dialog shows and what text it carries, and
 * success and failure also carry autoDismiss, true by default.
 */
package com.britefen.welderex

sealed class DialogState(
    open val isShow: Boolean,
    open val content: String?,
) {
    data class LoadingState2 private constructor(
        override val isShow: Boolean,
        override val content: String?
    ) : DialogState(isShow, content) {
        /**
         * Hidden loading state with no text.
         */
        constructor() : this(false, null)
        /**
         * Any text, even null, gives a shown loading state.
         */
        constructor(content: String?) : this(true, content)
    }

    data class SuccessState(
        override val isShow: Boolean = true,
        override val content: String? = null,
        val autoDismiss: Boolean = true,
    ) : DialogState(isShow, content)

    data class FailedState(
        override val isShow: Boolean = true,
        override val content: String? = null,
        val autoDismiss: Boolean = true,
    ) : DialogState(isShow, content)
}
