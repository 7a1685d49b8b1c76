@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stdlib

import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
public value class ULong @PublishedApi internal constructor(
    @PublishedApi
    internal val data: Long
) : Comparable<ULong> {

    // Unsigned comparison: flipping the sign bit maps the unsigned range onto the signed one
    public override operator fun compareTo(other: ULong): Int =
        (data xor Long.MIN_VALUE).compareTo(other.data xor Long.MIN_VALUE)

    public override fun toString(): String {
        val value = data
        // Non-negative values already print as their unsigned form.
        if (value >= 0) return value.toString(10)
        // Unsigned division by 10 for values above Long.MAX_VALUE
        var quotient = ((value ushr 1) / 10) shl 1
        var remainder = value - quotient * 10
        // The remainder stays below 20, so one correction is enough: 15 becomes 5 and the quotient
        // gains 1.
        if (remainder >= 10) {
            remainder -= 10
            quotient += 1
        }
        return quotient.toString(10) + remainder.toString(10)
    }
}
