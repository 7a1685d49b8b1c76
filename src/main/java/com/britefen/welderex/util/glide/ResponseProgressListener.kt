/*
 * Callback that receives bytes read so far and the content length for a URL.
 */
package com.britefen.welderex.util.glide

import okhttp3.HttpUrl

/**
 * 响应进度响应接口
 */
interface ResponseProgressListener {
    fun update(url: HttpUrl, bytesRead: Long, contentLength: Long)
}
