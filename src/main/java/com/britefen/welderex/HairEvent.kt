/*
 * Sealed set of events for the hair editing flow; the photo and model events carry a
 * SelectPhotoSource naming the screen the request came from, and the objects stand for requests
 * without arguments.
 */
package com.britefen.welderex

import android.net.Uri
import com.britefen.welderex.data.HairModelType

sealed class HairEvent {
    data class GetSelectPhotoUri(
        val uri: Uri,
        val selectPhotoSource: SelectPhotoSource
    ) : HairEvent()

    data class OnHairModelSelected(
        val hairModelType: HairModelType,
        val selectPhotoSource: SelectPhotoSource
    ) : HairEvent()

    object TakePhoto : HairEvent()
    object SelectPhoto : HairEvent()
    object OpenVipScreen : HairEvent()
    object ShowRateDialog : HairEvent()
    object ShowInterstitialAd : HairEvent()
    object ShowUnlockDialog : HairEvent()
    /**
     * Unlike the ShowInterstitialAd object, this carries an optional callback for when the ad
     * closes; data class equality compares that lambda by reference.
     */
    data class ShowInterstitialAdEvent(
        val onClose: (() -> Unit)? = null,
    ) : HairEvent()

    data class HairCollectedStateChanged(val isCollected: Boolean) : HairEvent()
}
