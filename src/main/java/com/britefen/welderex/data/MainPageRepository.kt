/*
 * Declares suspend reads of MainItem lists: all items, items for a Gender, or items for a Gender
 * and a HairCutCategory, the last two taking a nullable HairCut predicate.
 */
package com.britefen.welderex.data

import com.britefen.welderex.ui.main.adapter.MainItem
import com.britefen.welderex.ui.main.widget.Gender

interface MainPageRepository {
    suspend fun getMainItems(): List<MainItem>

    suspend fun getMainItemsByGender(
        gender: Gender,
        filter: ((HairCut) -> Boolean)?
    ): List<MainItem>

    suspend fun getMainItemsByCategory(
        gender: Gender,
        category: HairCutCategory,
        filter: ((HairCut) -> Boolean)?
    ): List<MainItem>
}
