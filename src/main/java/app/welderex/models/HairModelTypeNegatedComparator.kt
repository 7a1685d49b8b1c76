package app.welderex.models

import com.britefen.welderex.data.HairModelType

/**
 * Same as HairModelTypeComparator, but with both isAsia flags inverted before comparing.
 */
class HairModelTypeNegatedComparator : Comparator<HairModelType> {
    override fun compare(a: HairModelType, b: HairModelType): Int {
        return y4.a_2.a(!a.isAsia, !b.isAsia)
    }
}
