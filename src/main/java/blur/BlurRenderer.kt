/*
 * blur prepares a scaled pixel buffer, and boxBlur averages that shared buffer along one direction
 * per call.
 */
package blur

import android.content.Context
import android.graphics.Bitmap

/**
 * Blurs a captured bitmap: scales it down by [BlurOptions.sampling], then runs a box blur of
 * [BlurOptions.radius] horizontally and vertically. The source bitmap is left as it is.
 */
object BlurRenderer {
    fun blur(context: Context, source: Bitmap, options: BlurOptions): Bitmap {
        // Sampling below 1 counts as 1, and each size is at least 1: width 1080 at sampling 4
        // gives 270, width 2 gives 1.
        val sampling = options.sampling.coerceAtLeast(1)
        val width = ((if (options.width > 0) options.width else source.width) / sampling).coerceAtLeast(1)
        val height = ((if (options.height > 0) options.height else source.height) / sampling).coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(source, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        // A negative radius becomes 0, which makes both passes return at once.
        val radius = options.radius.coerceAtLeast(0)
        boxBlur(pixels, width, height, radius, horizontal = true)
        boxBlur(pixels, width, height, radius, horizontal = false)
        // Copying gives a mutable ARGB_8888 bitmap for setPixels and keeps writes off scaled,
        // which is the source itself when the size is unchanged.
        val result = scaled.copy(Bitmap.Config.ARGB_8888, true)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        if (radius == 0) return
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        // Each row or column is copied out first so the averages read unblurred values, not ones
        // already written in this pass.
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) {
                line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            }
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0
                // The window is clipped at the ends: with radius 2 at i = 0 it spans 0..2, so n is
                // 3 instead of 5.
                val from = (i - radius).coerceAtLeast(0)
                val to = (i + radius).coerceAtMost(length - 1)
                for (j in from..to) {
                    val c = line[j]
                    // Alpha uses ushr so a set top bit stays positive.
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                }
                val n = to - from + 1
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
