/*
 * Listener for rewarded video ads, built on AdListener. Load failures and play failures arrive
 * through separate callbacks that each carry an AdError. Every success event except
 * onRewardVideoEnd passes the AdSource that produced it.
 */
package com.minovik.common.admore.listener;

import com.minovik.common.admore.beans.AdSource;

import ad.AdError;

/**
 * Implementers must supply every method, because none has a default body.
 */
public interface AMRewardVideoListener extends AdListener {
    /**
     * 广告加载结束广告可以开始播放
     */
    void onRewardVideoLoaded(AdSource adSource);


    /**
     * 广告加载失败
     */
    void onRewardVideoLoadError(AdError adError);

    /**
     * 渲染成功
     */
    void onRewardVideoShown(AdSource adSource);

    /**
     * 广告的视频播放结束回调
     */
    void onRewardVideoEnd();


    /**
     * 播放失败
     */
    void onRewardVideoPlayError(AdError adError);

    /**
     * RewardVideo的点击事件回调
     */
    void onRewardVideoClicked(AdSource adSource);

    /**
     * 广告点击关闭
     */
    void onRewardVideoClosed(AdSource adSource);


    /**
     * rv的奖励回调
     */
    void onRewardVideoRewarded(AdSource adSource);


}
