/*
 * Callback for the result of initialization: success, or failure with only a message.
 */
package com.minovik.common.admore.listener;

public interface AMSDKInitListener {

    void onSuccess();

    void onInitFailed(String msg);

}
