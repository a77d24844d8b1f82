/*
 * Room access to spu_config: look up a config by product name or vCode, list every row, or empty
 * the table.
 */
package com.pelraren.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.pelraren.database.bean.config.SpuConfig

/**
 * @Description: 设备表
 */
@Dao
interface SpuConfigDao : BaseDao<SpuConfig> {

    /**
     * Here the stored product_name is the LIKE pattern, and the argument is the text tested
     * against it.
     */
    @Query("select * from spu_config where :productName LIKE product_name")
    fun queryByProductName(productName: String): SpuConfig?

    @Query("select * from spu_config where :code LIKE v_code")
    fun queryByVCode(code: String): SpuConfig?

    @Query("delete from spu_config")
    fun deleteAll(): Int

    @Query("select * from spu_config")
    fun queryAll(): List<SpuConfig>?

    @Query("delete from spu_config")
    fun clear()

}
