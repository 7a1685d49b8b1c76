/*
 * Empty interface with no members, so implementers need no methods.
 */
package com.minovik.common.core.utils.location;

public interface LocationApiService {

}
