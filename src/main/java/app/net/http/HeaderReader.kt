package app.net.http

import c6.m_2
import java.io.IOException
import okio.BufferedSource

/** Reads header lines from [source] up to the first empty line. */
internal class HeaderReader(private val source: BufferedSource) {
    // 256 KiB
    private var headerLimit = 262144L

    @Throws(IOException::class)
    fun readHeaders(): m_2 {
        val result = m_2.a_2()
        while (true) {
            val line = source.r(headerLimit)
            // The 256 KiB budget is shared by all header lines. After a 100-character line, 262044
            // remains.
            headerLimit -= line.length
            if (line.isEmpty()) break
            result.b(line)
        }
        return result.d()
    }

}
