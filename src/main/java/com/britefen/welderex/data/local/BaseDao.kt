package com.britefen.welderex.data.local

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Shared insert, update and delete methods for any Room entity type.
 */
interface BaseDao<T> {

    /**
     * 插入数据到数据库：增
     * 返回值：long 最新插入行的ID，按照 table 的 rowid 创建一个隐式
     *
     * 当插入已经存在的数据时即主键重复时，有三种处理方式：
     * OnConflictStrategy.REPLACE ：替换该条数据，但底层代码实现将冲突数据删除后重新插入
     * OnConflictStrategy.IGNORE ：忽略不支持插入，但是该字段设置的主键自增会向前移位
     * OnConflictStrategy.FAIL ：抛出异常
     * OnConflictStrategy.ROLLBACK ：回滚
     * OnConflictStrategy.ABORT ：中断事务，回滚已经执行过的sql语句
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: T): Long

    /**
     * REPLACE deletes a row with the same primary key, then inserts, so duplicates overwrite
     * stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entities: T)

    /**
     * 更新数据：改
     * 返回值：int ，受影响的行数
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg entities: T): Int

    /**
     * Update matches rows by primary key; entities with no stored row are skipped, not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entities: List<T>)

    /**
     * 删除数据：删
     * 返回值：int ，受影响的行数
     */
    @Delete
    suspend fun delete(vararg entities: T): Int
}
