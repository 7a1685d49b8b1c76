/*
 * Declares the cache manager type, a disk-space IOException subclass and an empty listener
 * interface.
 */
package com.minovik.common.core.utils.cache;

import java.io.IOException;

public interface CacheManagerInterface {

    class NoMoreDiskSpaceException extends IOException {
        private static final long serialVersionUID = 1L;
    }

    interface OnProgressListener {
    }

}
