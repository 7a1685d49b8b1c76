/*
 * Orders HairModelType values by negated isAsia, so entries with isAsia true sort first, the
 * reverse of HairModelTypeComparator.
 */
package app.welderex.models

import com.britefen.welderex.data.HairModelType

class HairModelTypeNegatedComparator : Comparator<HairModelType> {
    override fun compare(a: HairModelType, b: HairModelType): Int {
        return compareValues(!a.isAsia, !b.isAsia)
    }
}
