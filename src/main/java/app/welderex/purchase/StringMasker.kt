/*
 * Cuts characters 10 to 14 out of a string through the shared Masker; strings under 15 characters
 * throw.
 */
package app.welderex.purchase

class StringMasker {
    class Masker {
        fun removeSegment(encodeStr: String): String {

            val prefix = encodeStr.substring(0, 10) // 区间[0,10)的子串
            val suffix = encodeStr.substring(15)   // 区间[15,length)的子串

            return prefix + suffix
        }
    }

    companion object {
        val instance = Masker()
    }
}
