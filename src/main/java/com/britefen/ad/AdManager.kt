package com.britefen.ad

interface AdManager {

    fun loadAd(onSuccess: () -> Unit, onFailed: () -> Unit)

    fun showAd(onClosed: (() -> Unit)?)

    /**
     * Callers may dismiss without a callback; onDismissed defaults to null.
     */
    fun dismissAd(onDismissed: (() -> Unit)? = null)

    interface AdEventListener
}
