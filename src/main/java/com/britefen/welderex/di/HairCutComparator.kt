package com.britefen.welderex.di

import com.britefen.welderex.data.HairCutEntity

internal class HairCutComparator : Comparator<HairCutEntity> {
    /**
     * Ascending by priority; ties return 0, so sortedWith keeps tied entries in their input
     * order.
     */
    override fun compare(left: HairCutEntity, right: HairCutEntity): Int {
        return compareValues(left.priority, right.priority)
    }
}
