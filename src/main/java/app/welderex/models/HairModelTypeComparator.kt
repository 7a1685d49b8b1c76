/*
 * Orders HairModelType values by isAsia with false before true, so entries with isAsia true sort
 * last.
 */
package app.welderex.models

import com.britefen.welderex.data.HairModelType

class HairModelTypeComparator : Comparator<HairModelType> {
    override fun compare(a: HairModelType, b: HairModelType): Int {
        return compareValues(a.isAsia, b.isAsia)
    }
}
