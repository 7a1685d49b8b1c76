/*
 * Pairs with the natural-order object so that reversing either one returns the other, never
 * allocating a new comparator.
 */
package comparison

import java.util.Comparator

/** Compares comparables in descending natural order. */
internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
