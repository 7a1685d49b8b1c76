package app.welderex.models

import com.britefen.welderex.data.HairModelType

/**
 * Orders types by isAsia alone; no other field is compared.
 */
class HairModelTypeComparator : Comparator<HairModelType> {
    override fun compare(a: HairModelType, b: HairModelType): Int {
        return y4.a_2.a(a.isAsia, b.isAsia)
    }
}
