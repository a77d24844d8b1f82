/*
 * Keeps the spu_config table in step with a numeric version and serves configs from an in-memory
 * cache. An sn maps to a vCode through snVCodeMap, which initSnCodeMap fills. vCodes and product
 * names then map to configs in snSpuConfigMap, which is loaded from the database on a miss.
 * updateSpuConfig returns at once and rewrites the table on an IO coroutine, then empties that
 * cache.
 */
package com.pelraren.database.manager

import android.content.Context

import com.pelraren.database.AppDatabase
import com.pelraren.database.bean.config.SpuConfig
import com.pelraren.database.bean.config.SpuVersion

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Caches configs in memory by vCode or product name; entries are cleared when
 * updateSpuConfig replaces the table.
 */
object SpuConfigManager {

    /**sn-spu下 所有设备对应信息*/
    private val snSpuConfigMap = ConcurrentHashMap<String, SpuConfig>()
    /**
     * Keys are upper-cased, so "ab12" and "AB12" share one entry.
     */
    val snVCodeMap = ConcurrentHashMap<String, String>()

    fun updateSpuConfig(context: Context, version: String, config: List<SpuConfig>? = null) {
        MainScope().launch(Dispatchers.IO) {
            val dao = AppDatabase.get(context)
            val currentVersion = dao.spuVersionDao().querySpuVersion()
            // The table is replaced only when the list is non-null and either no version is stored
            // or the new version is larger as a number. For example, with "5" stored, an incoming
            // "7" replaces the table and an incoming "5" does not.
            if ((currentVersion == null || currentVersion.version.toLong() < version.toLong()) && config != null) {
                dao.spuVersionDao().updateSpuVersion(
                    SpuVersion(
                    currentVersion?.id ?: 1,
                    version
                )
                )
                dao.spuConfigDao().deleteAll()
                dao.spuConfigDao().addAll(config)
                snSpuConfigMap.clear()
            }
        }
    }

    fun isCodeEmpty(sn: String ): Boolean {
        return snVCodeMap[sn.uppercase()].isNullOrEmpty()
    }

    fun initSnCodeMap(sn: String,code:String){
        snVCodeMap[sn.uppercase()] = code
    }


    fun getSpuBySn(context: Context,sn:String?): SpuConfig?{
        if (sn.isNullOrEmpty()) return null

        val vCode = snVCodeMap[sn.uppercase()]
        if (vCode.isNullOrEmpty()) return null

        // Only configs that are found get cached, so a vCode absent from the table is queried
        // again on every call.
        if (snSpuConfigMap[vCode] != null) {
            return  snSpuConfigMap[vCode]
        } else{
            val config = AppDatabase.get(context).spuConfigDao().queryByVCode(vCode)
            config?.let { snSpuConfigMap[vCode] = it }
            return  config
        }
    }


    fun getByProductName(context: Context, productName: String?):SpuConfig?{
        if (productName.isNullOrEmpty()) return null

        // Product names share snSpuConfigMap with vCodes as keys.
        if (snSpuConfigMap[productName] != null) {
            return  snSpuConfigMap[productName]
        } else{
            val config = AppDatabase.get(context).spuConfigDao().queryByProductName(productName)
            config?.let { snSpuConfigMap[productName] = it }
            return  config
        }

    }

}
