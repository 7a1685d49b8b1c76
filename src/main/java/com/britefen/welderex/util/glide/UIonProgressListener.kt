/*
 * Callback for byte progress, plus a signal when loading completes.
 */
package com.britefen.welderex.util.glide

/**
 * UI进度监听器
 */
interface UIonProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long)
    fun onComplete()
}
