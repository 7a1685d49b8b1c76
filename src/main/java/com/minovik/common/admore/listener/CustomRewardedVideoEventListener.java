package com.minovik.common.admore.listener;

import com.minovik.common.admore.beans.annotation.SupportAll;

/**
 * Every event here carries SupportAll, unlike the interstitial listener, where load and error are
 * limited to some networks.
 */
public interface CustomRewardedVideoEventListener {
    /**
     * called when the ad is loaded
     */

    @SupportAll
    void onAdLoad();

    /**
     * called when the ad is shown
     */

    @SupportAll
    void onAdShow();

    @SupportAll
    void onAdClick();

    @SupportAll
    void onAdError(String code, String message);

    @SupportAll
    void onAdClose();

    @SupportAll
    void onAdReward();

}
