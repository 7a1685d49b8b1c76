/*
 * Reads an HTTP header block line by line into OkHttp Headers, stopping at the blank line.
 */
package app.net.http

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import java.io.IOException
import okio.BufferedSource

/** Reads header lines from [source] up to the first empty line. */
internal class HeaderReader(private val source: BufferedSource) {
    // 256 KiB
    private var headerLimit = 262144L

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            val line = source.readUtf8LineStrict(headerLimit)
            // The limit is a field, so whatever budget is left carries over to later calls on this
            // reader.
            headerLimit -= line.length
            if (line.isEmpty()) break
            addHeaderLenient(result, line)
        }
        return result.build()
    }

}
