/*
 * Counts bytes as the wrapped source is read. After every read, it reports the running total and
 * the upstream content length to the body's listener, under the body's URL.
 */
package app.welderex.imageloading

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(source: Source, private val responseBody: ProgressResponseBody) :
    ForwardingSource(source) {

    private var bytesRead = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, 8192L)
        val fullLength = responseBody.upstreamBody.contentLength()
        // At end of stream the total is set to the full length, so the final update reports
        // bytesRead equal to contentLength.
        if (read.toInt() == -1) {
            bytesRead = fullLength
        } else {
            bytesRead += read
        }

        responseBody.progressListener.update(responseBody.url, bytesRead, fullLength)

        return read
    }
}
