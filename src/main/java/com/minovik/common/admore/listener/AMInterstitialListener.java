package com.minovik.common.admore.listener;

import com.minovik.common.admore.beans.AdSource;

import ad.AdError;

/**
 * Interstitial callbacks. Only the error and play-state events carry no AdSource, so their
 * handlers cannot tell which source fired them.
 */
public interface AMInterstitialListener extends AdListener {
    /**
     * 广告加载结束广告可以开始播放
     */
    void onInterstitialLoaded(AdSource adSource);

    /**
     * 渲染成功
     */
    void onInterstitialShown(AdSource adSource);


    /**
     * Called when an interstitial ad is clicked.
     */
    void onInterstitialClicked(AdSource adSource);

    /**
     * 播放失败
     */
    void onInterstitialError(AdError adError);

    /**
     * 播放关闭
     */
    void onInterstitialClosed(AdSource adSource);

    /**
     * 广告展示
     */

    void onInterstitialImpression(AdSource adSource);

    /**
     * 广告播放暂停状态回调
     *
     * @param playing 是否正在播放。false为暂停，true为继续播放
     */
    void onInterstitialPlayStateChanged(boolean playing);

    /**
     * 广告的视频播放结束回调
     */
    void onInterstitialVideoEnd(AdSource adSource);


}
