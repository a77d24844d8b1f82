/*
 * Room queries on tab_user: list or observe users, fetch one user by open_id, or clear the table.
 */
package com.pelraren.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.pelraren.database.bean.user.UserBean

/**
 * @Description: 用户表
 */
@Dao
interface UserDao : BaseDao<UserBean> {
    @Query("select * from tab_user")
    fun queryUserList(): List<UserBean>?

    @Query("select * from tab_user")
    fun queryLiveUserList(): LiveData<UserBean>

    /**
     * Both open_id lookups use LIKE, so ASCII case is ignored and % or _ in openId act as
     * wildcards. A null openId matches nothing.
     */
    @Query("select * from tab_user where open_id LIKE :openId")
    fun queryLiveUser(openId: String?): LiveData<UserBean?>

    @Query("select * from tab_user where open_id LIKE :openId")
    fun queryUser(openId: String?): UserBean?

    @Query("delete from tab_user")
    fun clear()
}
