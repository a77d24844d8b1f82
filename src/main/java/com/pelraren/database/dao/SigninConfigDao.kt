/*
 * Room queries on signin_config: list or observe rows, fetch one row by open_id, or clear the
 * table.
 */
package com.pelraren.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pelraren.database.bean.user.SigninConfigBean

@Dao
interface SigninConfigDao : BaseDao<SigninConfigBean> {
    @Query("select * from signin_config")
    fun queryConfigList(): List<SigninConfigBean>?

    @Query("select * from signin_config")
    fun queryConfigLiveUserList(): LiveData<SigninConfigBean>

    /**
     * Both open_id lookups use LIKE, so ASCII case is ignored and % or _ in openId act as
     * wildcards. A null openId matches no row.
     */
    @Query("select * from signin_config where open_id LIKE :openId")
    fun queryConfigLive(openId: String?): LiveData<SigninConfigBean?>

    @Query("select * from signin_config where open_id LIKE :openId")
    fun queryConfig(openId: String?): SigninConfigBean?

    @Query("delete from signin_config")
    fun clear()
}
