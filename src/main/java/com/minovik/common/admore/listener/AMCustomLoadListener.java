/*
 * Callbacks that bracket a custom load: first a start, then either success or a failure with a
 * code and message.
 */
package com.minovik.common.admore.listener;

public interface AMCustomLoadListener {
    void onLoadStart();

    void onLoadSuccess();

    void onLoadFailed(String code, String msg);
}
