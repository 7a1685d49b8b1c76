/*
 * Room queries over the HAIRCUT table. Reads filter rows by isFemale together with flags, category
 * or file name. Writes flip isUnlock or isCollected for the rows matching a createTime.
 * Whole-entity insert, update and delete come from BaseDao, so this interface only adds targeted
 * SQL.
 */
package com.britefen.welderex.data.local

import androidx.room.Dao
import androidx.room.Query
import com.britefen.welderex.data.HairCutCategory
import com.britefen.welderex.data.HairCutEntity

@Dao
interface HairCutDao : BaseDao<HairCutEntity> {

    /**
     * 查询对应性别下免费&精选头发
     */
    @Query("SELECT * FROM HAIRCUT WHERE isFemale = :isFemale AND isFree = 1 AND isTop = 1")
    suspend fun getFreeTopHairCuts(isFemale: Boolean): List<HairCutEntity>

    /**
     * 随机顺序获取HairCut
     */
    @Query("SELECT * FROM HAIRCUT WHERE isFemale = :isFemale ORDER BY RANDOM() limit :limit")
    suspend fun getRandomHairCuts(isFemale: Boolean): List<HairCutEntity>

    /**
     * 按排序顺序获取HairCut
     */
    @Query("SELECT * FROM HAIRCUT WHERE isFemale = :isFemale ORDER BY priority")
    suspend fun getHairCutsSortedByPriority(isFemale: Boolean): List<HairCutEntity>

    /**
     * Matches the name as given or with a female/ or male/ prefix, so "a.png" also finds
     * "male/a.png". Any % or _ in the argument acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM HAIRCUT where fileName LIKE :fileName or fileName LIKE ( 'female/' || :fileName) or fileName LIKE ( 'male/' || :fileName)")
    suspend fun getHairCutByFileNameMatch(fileName: String): HairCutEntity?

    @Query("SELECT * FROM HAIRCUT WHERE isFemale = :isFemale AND hairLengthStyle = :hairCutCategory")
    suspend fun getHairCutsByGenderAndCategory(
        isFemale: Boolean,
        hairCutCategory: HairCutCategory
    ): List<HairCutEntity>

    @Query("SELECT * FROM HAIRCUT WHERE isFemale = :isFemale AND isPersonal = :isPersonal")
    suspend fun getPersonalHairCuts(isFemale: Boolean): List<HairCutEntity>

    @Query("SELECT * FROM HAIRCUT WHERE isFemale = :isFemale AND isFree = :isFree ORDER BY RANDOM() limit :limit")
    suspend fun getRandomFreeHairCuts(isFemale: Boolean): List<HairCutEntity>

    /**
     * In LIKE, _ stands for any single character, so "male/Cut1" matches through "Cut", and so
     * does a literal "Cu_".
     */
    @Query("SELECT * FROM HAIRCUT WHERE isFemale = :isFemale AND fileName LIKE '%Cu_%'")
    suspend fun getHairCutsLikeCu(isFemale: Boolean): List<HairCutEntity>

    /**
     * Every row sharing this createTime is changed, not just one.
     */
    @Query("UPDATE haircut SET isUnlock = :isUnlock WHERE createTime == :createTime ")
    suspend fun updateUnlock(createTime: Long, isUnlock: Boolean)

    /**
     * Returns the number of rows changed; 0 means no row had this createTime.
     */
    @Query("UPDATE haircut SET isCollected = :isCollected WHERE createTime == :createTime ")
    suspend fun updateCollected(createTime: Long, isCollected: Boolean): Int

    /**
     * Covers both genders, in ascending priority.
     */
    @Query("SELECT * FROM HAIRCUT WHERE isCollected = 1 ORDER BY priority")
    suspend fun getCollectedHairCutsSorted(): List<HairCutEntity>
}
