/*
 * Serves hair-cut data by forwarding each HairCutDataSource call to the injected localDataSource,
 * so callers can depend on either the interface or this singleton. Results change on the way
 * through in only one place: getHairCutsByCategory checks them against the in-memory
 * unlockedHairCutIds set. The class also lazily builds a default list of head models, ordered by a
 * comparator chosen from AppConfig.isCN.
 */
package com.britefen.welderex.data

import android.content.Context
import com.britefen.welderex.data.haircut.HairCutDataSource
import com.britefen.welderex.ui.main.widget.Gender
import app.welderex.models.HairModelTypeComparator
import app.welderex.models.HairModelTypeNegatedComparator
import config.AppConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HairCutRepository @Inject constructor(
    val localDataSource: HairCutDataSource,
    @ApplicationContext val context: Context
) : HairCutDataSource {

    /**
     * Resolves to localDataSource on every read, because there is no second source to switch to
     * here.
     */
    val dataSource: HairCutDataSource
        get() = localDataSource

    /**
     * Held only in memory on the singleton, so its contents last for the life of the process and
     * are shared by every caller.
     */
    val unlockedHairCutIds = mutableSetOf<Long>()

    /**
     * Evaluated once, on the first access to value. AppConfig.isCN is read at that moment, and the
     * cached order is not rebuilt if it changes later.
     */
    val defaultHairStyleUiModelList: Lazy<List<HairModelType>> = lazy {
        if (AppConfig.isCN) {
            HairModelType.values()
                .sortedWith(HairModelTypeNegatedComparator())
                .toList()
        } else {
            HairModelType.values()
                .sortedWith(HairModelTypeComparator())
                .toList()
        }
    }

    /**
     * Of all the reads, only this one applies unlockedHairCutIds. The other reads return the data
     * source's values unchanged.
     */
    override suspend fun getHairCutsByCategory(
        gender: Gender,
        category: HairCutCategory,
        filter: ((HairCut) -> Boolean)?
    ): List<HairCut> {
        // For example, a cut with isFree false, isUnlock false and cutId 7 comes back with
        // isUnlock true only if 7 is in the set.
        return localDataSource.getHairCutsByCategory(
            gender,
            category,
            filter
        ).map {
            // Cuts that are neither free nor unlocked are marked as unlocked when their id is in unlockedHairCutIds
            if (it.isFree || it.isUnlock || !unlockedHairCutIds.contains(it.cutId)) it else it.copy(isUnlock = true)
        }
    }

    override suspend fun getHairCuts(fromRemote: Boolean): List<HairCut> {
        return localDataSource.getHairCuts(fromRemote)
    }

    override suspend fun deleteHairCut(id: Long) = localDataSource.deleteHairCut(id)

    override suspend fun updateHairCutFlag(
        id: Long,
        isCollected: Boolean
    ): Boolean = localDataSource.updateHairCutFlag(id, isCollected)

    override suspend fun getCollectedHairCuts(): List<HairCut> {
        return localDataSource.getCollectedHairCuts()
    }

    override suspend fun getHairCutsByFilter(
        gender: Gender,
        filter: ((HairCut) -> Boolean)?
    ): List<HairCut> {
        return localDataSource.getHairCutsByFilter(
            gender,
            filter
        )
    }

    override suspend fun getHairCutByFileName(fileName: String): HairCut? {
        return localDataSource.getHairCutByFileName(fileName)
    }

    override suspend fun update(entity: HairCutEntity) {
        localDataSource.update(entity)
    }

    /**
     * Calls update, so both names end up in localDataSource.update.
     */
    suspend fun updateHairCut(entity: HairCutEntity) = update(entity)

    override suspend fun unlockHairCut(cutId: Long) = localDataSource.unlockHairCut(cutId)
}
