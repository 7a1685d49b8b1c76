/*
 * Listener for native ads that adds a click callback to AdListener's events.
 */
package com.minovik.common.admore.listener;

public interface AMNativeListener  extends AdListener {
    /**
     * 广告点击
     */
    void onNativeAdClicked();
}
