/*
 * Listener for banner ads that adds a close callback to AdListener's events.
 */
package com.minovik.common.admore.listener;

public interface AMBannerListener extends AdListener {
    /**
     * banner广告点击关闭
     */
    void onBannerClosed();
}
