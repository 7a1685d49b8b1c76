package com.minovik.common.turbo.callback;

/**
 * Register callback
 */
public interface RegisterCallback {

}
