/*
 * Reads and writes the spu_version row that SpuConfigManager compares before it replaces
 * spu_config.
 */
package com.pelraren.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pelraren.database.bean.config.SpuVersion

/**
 * @Description: spu_version表
 */
@Dao
interface SpuVersionDao{
    /**
     * Returns a row from spu_version, or null when the table is empty.
     */
    @Query("select * from spu_version")
    fun querySpuVersion(): SpuVersion?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateSpuVersion(info: SpuVersion)

}
