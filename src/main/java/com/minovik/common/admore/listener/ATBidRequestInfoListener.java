/*
 * Empty interface, so an implementer has no methods to provide.
 */
package com.minovik.common.admore.listener;

public interface ATBidRequestInfoListener {

}
