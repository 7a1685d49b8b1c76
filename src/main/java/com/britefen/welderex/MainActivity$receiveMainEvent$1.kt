/*
 * Runs the closed interstitial event's own onClose callback, if the event has one.
 */
package com.britefen.welderex

internal class ShowInterstitialOnClose(private val event: HairEvent) :
    () -> Unit {
    override fun invoke() {
        val showInterstitialAdEvent = event as HairEvent.ShowInterstitialAdEvent
        showInterstitialAdEvent.onClose?.invoke()
    }
}
