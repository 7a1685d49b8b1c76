/*
 * Empty interface with no declared operations.
 */
package com.minovik.common.core.api;

public interface DeviceInfoApiService {

}
