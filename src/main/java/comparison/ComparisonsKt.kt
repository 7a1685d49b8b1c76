package comparison

import kotlin.SinceKotlin

/** Compares two nullable comparables, ordering null before any non-null value. */
@Suppress("UNCHECKED_CAST")
public inline fun <T : Comparable<T>> Comparable<T>?.compareTo(other: Comparable<T>?): Int {
    // The identity check comes first, so two nulls compare as equal.
    if (this === other) return 0
    if (this == null) return -1
    if (other == null) return 1
    // Both values are non-null here, and the result is this value's own compareTo.
    return (this as Comparable<Any>).compareTo(other as Any)
}

/** Returns the largest of given values. */
@SinceKotlin("1.4")
public fun maxOf(a: Float, vararg other: Float): Float {
    var max = a
    // Math.max propagates NaN and ranks 0.0 above -0.0.
    for (e in other) max = Math.max(max, e)
    return max
}

/** Returns the smallest of given values.*/
@SinceKotlin("1.4")
public fun minOf(a: Float, vararg other: Float): Float {
    var min = a
    // Math.min propagates NaN and ranks -0.0 below 0.0.
    for (e in other) min = Math.min(min, e)
    return min
}
