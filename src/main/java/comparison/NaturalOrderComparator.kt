/*
 * Orders comparables by their natural compareTo, and reversing it yields the descending singleton.
 */
package comparison

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
