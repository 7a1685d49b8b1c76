/*
 * Extends AMEventInterface and adds no methods of its own.
 */
package com.minovik.common.admore.listener;

public interface CustomAdapterDownloadListener extends AMEventInterface  {
}
