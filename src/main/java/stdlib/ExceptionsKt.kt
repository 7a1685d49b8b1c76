@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stdlib

import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.internal.HidesMembers

/**
 * Adds the specified exception to the list of exceptions that were
 * suppressed to deliver this [Throwable].
 */
@SinceKotlin("1.4")
@HidesMembers
public fun Throwable.addSuppressed(exception: Throwable) {
    // Self-suppression is skipped, so a throwable never lists itself.
    if (this !== exception) c5.b_2.a.a(this, exception)
}

/**
 * Reads the value as unsigned: the high 53 bits are scaled by 2048, then the low 11 bits are
 * added.
 */
@PublishedApi
internal fun ulongToDouble(value: Long): Double =
    (value ushr 11).toDouble() * (1L shl 11) + (value and ((1L shl 11) - 1)).toDouble()
