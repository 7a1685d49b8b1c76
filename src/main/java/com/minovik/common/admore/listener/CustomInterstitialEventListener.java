/*
 * Callbacks an adapter uses to report interstitial lifecycle events, from load through show,
 * click, impression, video end and close. Each method is tagged with one or more of the
 * SupportAll, SupportGdt and SupportKs annotations.
 */
package com.minovik.common.admore.listener;

import com.minovik.common.admore.beans.annotation.SupportAll;
import com.minovik.common.admore.beans.annotation.SupportGdt;
import com.minovik.common.admore.beans.annotation.SupportKs;

public interface CustomInterstitialEventListener {
    /**
     * called when the ad is loaded
     */
    @SupportGdt
    void onAdLoad();

    /**
     * called when the ad is shown
     */
    @SupportAll
    void onAdShow();

    @SupportAll
    void onAdClick();

    @SupportAll
    void onAdClose();

    @SupportAll
    void onAdVideoEnd();

    /**
     * This is the only method here that carries two support annotations at once.
     */
    @SupportGdt
    @SupportKs
    void onAdError(String code, String msg);

    @SupportAll
    void onAdImpression();

}
