package com.minovik.common.core.utils;

/**
 * wifi信号强度(rssi)回调
 */
public interface NetworkUtils$NetworkRssiFetchListener {
}
