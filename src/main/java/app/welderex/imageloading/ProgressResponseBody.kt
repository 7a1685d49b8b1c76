/*
 * Wraps an OkHttp response body so that reading it reports progress. contentType and contentLength
 * pass through to the upstream body, while source returns a buffered ProgressSource over the
 * upstream source. The source is created once and then reused, so every read of the body goes
 * through a single counter.
 */
package app.welderex.imageloading

import com.britefen.welderex.util.glide.ResponseProgressListener
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    val url: HttpUrl,
    val upstreamBody: ResponseBody,
    val progressListener: ResponseProgressListener
) :
    ResponseBody() {

    private var cachedSource: BufferedSource? = null

    override fun contentType(): MediaType {
        return this.upstreamBody.contentType()!!
    }

    override fun contentLength(): Long {
        return this.upstreamBody.contentLength()
    }

    override fun source(): BufferedSource {
        if (cachedSource == null) {
            this.cachedSource = upstreamBody.source().let { ProgressSource(it, this).buffer() }
        }

        return cachedSource!!
    }
}
