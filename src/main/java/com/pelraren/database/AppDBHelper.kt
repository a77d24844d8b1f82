/*
 * Wraps AppDatabase DAO calls for the user record, sign-in config and remote config rows. Writes
 * are launched on Dispatchers.IO in GlobalScope and return at once, while reads return the DAO's
 * LiveData directly so observers get later changes. Every call reaches the database through
 * AppDatabase.get, so callers pass only a Context. Because writes are fire-and-forget, a read
 * issued right after one may not yet see it.
 */
package com.pelraren.database

import android.content.Context

import androidx.lifecycle.LiveData

import com.pelraren.database.bean.config.ApolloConfig
import com.pelraren.database.bean.user.SigninConfigBean
import com.pelraren.database.bean.user.UserBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Description: 数据库操作类
 **/
object AppDBHelper {

   /**
    * 插入个人信息(单条)
    */
   fun insertUserInfo(context: Context, user: UserBean) {
        GlobalScope.launch(Dispatchers.IO) {
            // Clearing before adding leaves the user table holding just the user passed in,
            // matching the single-row reads below.
            AppDatabase.get(context).userDao().clear()
            AppDatabase.get(context).userDao().add(user)
        }
    }


    /**
     * 删除个人信息
     */
    fun deleteUserInfo(context: Context){
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.get(context).userDao().clear()
        }
    }


    /**
     * 更新个人信息(单条)
     */
    fun updateUserInfo(context: Context, user: UserBean) {
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.get(context).userDao().update(user)
        }
    }


    /**
     * 获取个人信息(单条)
     */
    fun getUserInfo(context: Context): LiveData<UserBean> {
        return AppDatabase.get(context).userDao().queryLiveUserList()
    }

    /**
     * 插入个人积分配置(单条)
     */
    fun insertSigninConfig(context: Context, config: SigninConfigBean) {
        GlobalScope.launch(Dispatchers.IO) {
            // Same clear-then-add order as the user insert, so the table keeps only the config
            // just passed.
            AppDatabase.get(context).SigninConfigDao().clear()
            AppDatabase.get(context).SigninConfigDao().add(config)
        }
    }


    /**
     * 获取个人积分配置(单条)
     */
    fun getUserSignin(context: Context): LiveData<SigninConfigBean> {
        return AppDatabase.get(context).SigninConfigDao().queryConfigLiveUserList()
    }


    /**
     * 获取web远程配置
     */
    fun getWebConfig(context: Context): LiveData<ApolloConfig> {
        // Each remote config row is looked up by a fixed id string; this getter and the two below
        // differ only in that id.
        return AppDatabase.get(context).apolloConfigDao().queryById("m-web-configappConfig")
    }

    fun getDeviceConfig(context: Context): LiveData<ApolloConfig>{
        return AppDatabase.get(context).apolloConfigDao().queryById("app-feature-configdevice_config")
    }

    fun getGMaxPelraRenNames(context: Context): LiveData<ApolloConfig>{
        return AppDatabase.get(context).apolloConfigDao().queryById("app-feature-configgmax_xgiminames")
    }



    /**
     * 添加远程配置
     */
    fun insertApolloConfig(context: Context, config: ApolloConfig) {
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.get(context).apolloConfigDao().add(config)
        }
    }

    fun deleteApolloConfig(context: Context,config: ApolloConfig){
        GlobalScope.launch(Dispatchers.IO) {
            AppDatabase.get(context).apolloConfigDao().delete(config)
        }
    }
}
