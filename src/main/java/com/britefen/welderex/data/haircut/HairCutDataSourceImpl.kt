/*
 * Serves haircut lists by querying a DAO reached through a lazily built database and mapping each
 * entity to a HairCut, passing the review preference's needsUpdate value. Gender is reduced to an
 * isFemale boolean before each query, and an optional predicate filters the mapped results. Some
 * methods move DAO work to Dispatchers.IO with withContext, while others call the DAO on the
 * caller's context.
 */
package com.britefen.welderex.data.haircut

import com.britefen.welderex.data.HairCut
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutEntity
import com.britefen.welderex.data.local.AppDatabase
import com.britefen.welderex.data.local.HairCutDao
import com.britefen.welderex.ui.main.widget.Gender
import com.britefen.user.data.prefs.ReviewPreference
import com.britefen.user.data.prefs.UserPreference
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import account.isVip

/**
 * appPrefs and reviewPreference are both ReviewPreference; getHairCuts reads needsUpdateFlow from
 * one and needsUpdate from the other.
 */
@Singleton
class HairCutDataSourceImpl @Inject constructor(
    private val database: Lazy<AppDatabase>,
    private val appPrefs: ReviewPreference,
    private val userPreference: UserPreference,
    private val reviewPreference: ReviewPreference
) : HairCutDataSource {
    override suspend fun getHairCuts(
        isFemale: Boolean
    ): List<HairCut> {
        // The full list is used when the review flag is set or the user is VIP
        val canUseAll =
            (reviewPreference.needsUpdateFlow.first() ?: false) || userPreference.observeUser().first()
                ?.isVip() == true

        // For example, a null review flag and a non-VIP user give canUseAll false, so only the
        // free query runs.
        val hairCutEntities = withContext(Dispatchers.IO) {
            if (canUseAll) {
                hairCutDao.getRandomHairCuts(
                    isFemale = isFemale
                )
            } else {
                hairCutDao.getRandomFreeHairCuts(
                    isFemale = isFemale
                )
            }
        }
        // Every mapped haircut receives the same needsUpdate value, read once per entity from
        // appPrefs.
        return hairCutEntities.map {
            it.toHairCut(appPrefs.needsUpdate)
        }
    }

    override suspend fun getHairCutsByCategory(
        gender: Gender,
        category: HairCutCategory,
        filter: ((HairCut) -> Boolean)?
    ): List<HairCut> {
        // Any Gender other than Female queries the male rows.
        val isFemale = (gender == Gender.Female)
        // Curly, Personality and FreeAndRecommend have their own queries; every other category is
        // matched by its value.
        val entities = when (category) {
            HairCutCategory.Curly -> hairCutDao.getHairCutsLikeCu(isFemale)
            HairCutCategory.Personality -> hairCutDao.getPersonalHairCuts(isFemale)
            HairCutCategory.FreeAndRecommend -> hairCutDao.getFreeTopHairCuts(isFemale)
            else -> hairCutDao.getHairCutsByGenderAndCategory(
                isFemale = isFemale,
                hairCutCategory = category
            )
        }
        return entities.map {
            it.toHairCut(appPrefs.needsUpdate)
        }.filter {
            filter?.invoke(it) ?: true
        }
    }

    override suspend fun unlockHairCut(cutId: Long) {
        withContext(Dispatchers.IO) {
            hairCutDao.updateUnlock(createTime = cutId, isUnlock = true)
        }
    }

    /**
     * True only when exactly one row changed; no row with this createTime gives zero and so false.
     */
    override suspend fun updateHairCutFlag(createTime: Long, flag: Boolean): Boolean {
        val num =
            hairCutDao.updateCollected(createTime = createTime, isCollected = flag)
        return num == 1
    }

    override suspend fun getCollectedHairCuts(): List<HairCut> {
        val hairCutEntities = withContext(Dispatchers.IO) {
            hairCutDao.getCollectedHairCutsSorted()
        }
        return hairCutEntities.map {
            it.toHairCut(appPrefs.needsUpdate)
        }
    }

    override suspend fun getHairCutsByFilter(
        gender: Gender,
        filter: ((HairCut) -> Boolean)?
    ): List<HairCut> {
        val isFemale = (gender == Gender.Female)
        val entities = hairCutDao.getHairCutsSortedByPriority(
            isFemale = isFemale
        )

        return entities.map {
            it.toHairCut(appPrefs.needsUpdate)
        }.filter {
            // As in getHairCutsByCategory, a null predicate keeps every haircut.
            filter?.invoke(it) ?: true
        }
    }

    /**
     * When no file name matches, the DAO result is null and mapping is skipped, so null is
     * returned.
     */
    override suspend fun getHairCutByFileName(fileName: String): HairCut? {
        return withContext(Dispatchers.IO) {
            hairCutDao.getHairCutByFileNameMatch(fileName)
        }?.toHairCut(appPrefs.needsUpdate)
    }

    override suspend fun update(entity: HairCutEntity) {
        hairCutDao.update(entity)
    }

    override suspend fun deleteHairCut(id: Long) {
        // The DAO deletes by createTime, so the row is looked up among both genders first.
        val entities = hairCutDao.getHairCutsSortedByPriority(isFemale = true) +
            hairCutDao.getHairCutsSortedByPriority(isFemale = false)
        // The id is compared with createTime, and only the first match is deleted; with no match
        // nothing is deleted.
        entities.firstOrNull { it.createTime == id }?.let { hairCutDao.delete(it) }
    }

    /**
     * dagger.Lazy creates the database on the first get() and returns that instance afterwards, so
     * each access here reuses it.
     */
    private val hairCutDao: HairCutDao
        get() = database.get().getHairCutDao()
}
