/*
 * Callback for the result of initialization, where a failure carries both an error code and a
 * message.
 */
package com.minovik.common.admore.listener;

public interface AdnInitCallback {

    /**
     * 初始化失败
     */
    void onInitFailed(String errCode, String errMsg);

    /**
     * 初始化成功
     */
    void onSuccess();
}
