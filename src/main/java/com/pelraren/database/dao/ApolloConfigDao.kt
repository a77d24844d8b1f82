/*
 * Room access to apollo_config, adding a key lookup and a table wipe to the BaseDao writes.
 */
package com.pelraren.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pelraren.database.bean.config.ApolloConfig

@Dao
interface ApolloConfigDao:BaseDao<ApolloConfig> {
    /**
     * The stored config_key is the LIKE pattern, and id is the text tested against it.
     */
    @Query("select * from apollo_config where :id LIKE config_key")
    fun queryById(id: String): LiveData<ApolloConfig>

    @Query("delete from apollo_config")
    fun clear()
}
