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
import userext.isVip

@Singleton
class HairCutDataSourceImpl @Inject constructor(
    private val database: Lazy<AppDatabase>,
    private val appPrefs: ReviewPreference,
    private val userPreference: UserPreference,
    private val reviewPreference: ReviewPreference
) : HairCutDataSource {
    override suspend fun getRandomSudokuHaircutList(
        isFemale: Boolean
    ): List<HairCut> {
        // The full list is used when the review flag is set or the user is VIP
        val canUseAll =
            (reviewPreference.needsUpdateFlow.first() ?: false) || userPreference.observeUser().first()
                ?.isVip() == true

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
        return hairCutEntities.map {
            it.toHairCut(appPrefs.needsUpdate)
        }
    }

    override suspend fun fetchHairCutList(
        gender: Gender,
        category: HairCutCategory,
        isVipOrNeedsUpdate: ((HairCut) -> Boolean)?
    ): List<HairCut> {
        val isFemale = (gender == Gender.Female)
        // The three COLOR_ROLL categories have their own queries; every other category is matched
        // by its value.
        val entities = when (category) {
            HairCutCategory.COLOR_ROLL_CU -> hairCutDao.getHairCutsLikeCu(isFemale)
            HairCutCategory.COLOR_ROLL_PERSONAL -> hairCutDao.getPersonalHairCuts(isFemale)
            HairCutCategory.COLOR_ROLL_FREE -> hairCutDao.getFreeTopHairCuts(isFemale)
            else -> hairCutDao.getHairCutsByGenderAndCategory(
                isFemale = isFemale,
                category = category
            )
        }
        return entities.map {
            it.toHairCut(appPrefs.needsUpdate)
        }.filter {
            // A null predicate keeps every haircut; a given one drops those it rejects.
            isVipOrNeedsUpdate?.invoke(it) ?: true
        }
    }

    override suspend fun updateUnlockState(cutId: Long) {
        withContext(Dispatchers.IO) {
            // This only ever sets unlocked to true; nothing here locks a haircut again.
            hairCutDao.updateUnlock(cutId = cutId, unlocked = true)
        }
    }

    override suspend fun updateCollectionState(id: Long, collected: Boolean): Boolean {
        val num =
            hairCutDao.updateCollected(id = id, collected = collected)
        // True only if exactly one row changed; an unknown id updates none and returns false.
        return num == 1
    }

    override suspend fun fetchCollectedHairList(): List<HairCut> {
        val hairCutEntities = withContext(Dispatchers.IO) {
            hairCutDao.getCollectedHairCutsSorted()
        }
        return hairCutEntities.map {
            it.toHairCut(appPrefs.needsUpdate)
        }
    }

    override suspend fun fetchAll(
        gender: Gender,
        isVipOrNeedsUpdate: ((HairCut) -> Boolean)?
    ): List<HairCut> {
        val isFemale = (gender == Gender.Female)
        val entities = hairCutDao.getHairCutsSortedByPriority(
            isFemale = isFemale
        )

        return entities.map {
            it.toHairCut(appPrefs.needsUpdate)
        }.filter {
            // As in fetchHairCutList, a null predicate keeps every haircut.
            isVipOrNeedsUpdate?.invoke(it) ?: true
        }
    }

    override suspend fun findHairCutByName(fileName: String): HairCut? {
        return withContext(Dispatchers.IO) {
            // A null from the DAO means no match and is returned as null.
            hairCutDao.getHairCutByFileNameMatch(fileName)
        }?.toHairCut(appPrefs.needsUpdate)
    }

    override suspend fun update(entity: HairCutEntity) {
        hairCutDao.update(entity)
    }

    /**
     * Each access goes through the Lazy handle, so the database is not created until the first DAO
     * call; dagger's Lazy returns the same instance after that.
     */
    private val hairCutDao: HairCutDao
        get() = database.get().getHairCutDao()
}
