package app.welderex.imageloading

import java.io.IOException
import okio.Source
import p6.d_2
import p6.h_2

class ProgressSource(source: Source, private val responseBody: ProgressResponseBody) :
    h_2(source) {

    private var bytesRead = 0L

    @Throws(IOException::class)
    override fun L(sink: d_2, byteCount: Long): Long {
        // Reads at most 8192 bytes per call, whatever byteCount asks for.
        val read = super.L(sink, 8192L)
        val fullLength = responseBody.upstreamBody.contentLength()
        // At end of stream, bytesRead is set to the full length so the dispatcher sees completion.
        if (read.toInt() == -1) {
            bytesRead = fullLength
        } else {
            bytesRead += read
        }

        responseBody.progressListener.update(responseBody.url, bytesRead, fullLength)

        return read
    }
}
