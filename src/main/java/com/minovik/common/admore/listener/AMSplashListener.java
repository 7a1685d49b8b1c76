/*
 * Listener for splash ads that adds shown and dismissed callbacks to AdListener's events.
 */
package com.minovik.common.admore.listener;

public interface AMSplashListener extends AdListener {
    /**
     * 广告展示
     */
    void onSplashShown();


    /**
     * 广告点击关闭
     */
    void onSplashDismissed();


}
