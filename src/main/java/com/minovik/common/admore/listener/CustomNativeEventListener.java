/*
 * Declares no callbacks, so an implementer has nothing to provide.
 */
package com.minovik.common.admore.listener;

public interface CustomNativeEventListener {

}
