/*
 * Declares suspend operations for reading haircuts by gender, category, caller predicate, file
 * name or collected state, and for updating, deleting, unlocking and flagging them, so callers
 * need a coroutine.
 */
package com.britefen.welderex.data.haircut

import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutEntity
import com.britefen.welderex.ui.main.widget.Gender

interface HairCutDataSource {
    suspend fun getHairCuts(isFemale: Boolean): List<HairCut>

    suspend fun getHairCutsByFilter(
        gender: Gender,
        filter: ((HairCut) -> Boolean)?
    ): List<HairCut>

    suspend fun getHairCutsByCategory(
        gender: Gender,
        category: HairCutCategory,
        filter: ((HairCut) -> Boolean)? = null
    ): List<HairCut>

    suspend fun getHairCutByFileName(fileName: String): HairCut?

    suspend fun update(entity: HairCutEntity)

    /**
     * Deletion is keyed by id, while updateHairCutFlag is keyed by createTime.
     */
    suspend fun deleteHairCut(id: Long)

    /**
     * 根据createTime更新标志
     */
    suspend fun updateHairCutFlag(createTime: Long, flag: Boolean): Boolean

    suspend fun unlockHairCut(cutId: Long)

    suspend fun getCollectedHairCuts(): List<HairCut>
}
