package app.welderex.imageloading

import com.britefen.welderex.util.glide.ResponseProgressListener
import c6.n_2
import c6.o
import c6.w_2
import okio.BufferedSource
import p6.s

class ProgressResponseBody(
    val url: n_2,
    val upstreamBody: w_2,
    val progressListener: ResponseProgressListener
) :
    w_2() {

    private var cachedSource: s? = null

    override fun contentType(): o {
        // Throws if the upstream body has no content type.
        return this.upstreamBody.contentType()!!
    }

    override fun contentLength(): Long {
        return this.upstreamBody.contentLength()
    }

    override fun source(): BufferedSource {
        // Wrapped only once, so every reader shares one counting source and its byte total.
        if (cachedSource == null) {
            this.cachedSource = upstreamBody.source().let { s(ProgressSource(it, this)) }
        }

        return cachedSource!!
    }
}
