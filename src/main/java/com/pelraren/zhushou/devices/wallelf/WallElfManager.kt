/*
 * Holds one shared copy of the elf material list, parsed from a JSON array, and publishes it
 * through a live-data value to observers bound to a lifecycle. setInitData hands the array to
 * loadData. loadData builds a new info object and parses each element with Gson. If the parsed
 * list equals the last published one, it stops without posting. Otherwise it saves a snapshot,
 * updates maxId and posts the info. Null or empty input clears everything and always posts an
 * empty list.
 */
package com.pelraren.zhushou.devices.wallelf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSONArray
import com.google.gson.Gson
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.zhushou.devices.wallelf.bean.ElfMaterial
import com.pelraren.zhushou.devices.wallelf.bean.WallElfDataOperationInfo

/**
 * 功能：赛博懒人数据的管理类
 */
class WallElfManager private constructor() {
    /**
     * Integer codes for elf operations; this class only declares them and never reads them itself.
     */
    companion object {
        /**
         * 新增精灵
         */
        const val ADD_ELF = 1

        /**
         * 删除精灵
         */
        const val DELETE_ELF = 2

        /**
         * 应用选中的精灵
         */
        const val CHOOSE_ELF = 3

        /**
         * 刷新精灵
         */
        const val REFRESH_ELF = 4

        /**
         * 启动精灵
         */
        const val START_ELF = 5

        /**
         * 单例
         */
        val instance: WallElfManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WallElfManager() }
    }

    /**
     * 精灵数据
     */
    private lateinit var wallElfDataOperationInfo: WallElfDataOperationInfo

    /**
     * 精灵数据值
     */
    private var wallElfDataOperationInfoLiveData = NewLiveData<WallElfDataOperationInfo>()

    /**
     * 精灵素材列表
     */
    private var elfMaterialList = mutableListOf<ElfMaterial>()

    /**
     * Snapshot of the last published list, used by loadData to skip duplicate posts; it is a
     * separate list, so clearing elfMaterialList does not empty it.
     */
    private var lastElfMaterialList = mutableListOf<ElfMaterial>()

    /**
     * 管理的最大ID
     */
    var maxId = 0

    /**
     * 数据初始化
     */
    fun setInitData(jsonArray: JSONArray?) {
        loadData(jsonArray)
    }

    /**
     * 感知数据改变
     */
    fun observeWallElfDataOperationInfo(
        owner: LifecycleOwner,
        observer: Observer<WallElfDataOperationInfo>
    ) {
        wallElfDataOperationInfoLiveData.observe(owner, observer)
    }

    /**
     * 加载数据
     */
    private fun loadData(jsonArray: JSONArray?): WallElfDataOperationInfo? {
        wallElfDataOperationInfo = WallElfDataOperationInfo()
        elfMaterialList.clear()
        if (jsonArray == null || jsonArray.isEmpty()) {
            lastElfMaterialList.clear()
            // Empty input resets maxId to 0 and is posted even when the previous state was already
            // empty, unlike the non-empty path, which checks for changes first.
            maxId = 0
            wallElfDataOperationInfo.dataList = elfMaterialList
            wallElfDataOperationInfoLiveData.value = wallElfDataOperationInfo
            return null
        }
        val gson = Gson()
        for (i in 0 until (jsonArray?.size ?: 0)) {
            try {
                // Each element is turned back into a string and parsed by Gson; an element that
                // fails is logged and skipped, so the list can be shorter than the array.
                elfMaterialList.add(gson.fromJson(jsonArray?.getJSONObject(i)?.toString(), ElfMaterial::class.java))
            } catch (e: Exception) {
                XGIMILOG.E("error:${e.message}")
            }
        }
        // List equality compares element by element using ElfMaterial.equals; an unchanged list
        // returns null and posts nothing.
        if (lastElfMaterialList == elfMaterialList) {
            return null
        }
        wallElfDataOperationInfo.dataList = elfMaterialList
        // Copies the contents rather than the reference, so the next call's clear of
        // elfMaterialList does not also erase the snapshot.
        lastElfMaterialList.clear()
        lastElfMaterialList.addAll(elfMaterialList)
        // maxId becomes the largest id present, so ids 3, 7 and 5 give 7; if every element failed
        // to parse, the list is empty and maxId keeps its old value.
        elfMaterialList.maxByOrNull { it.id }?.let { maxId = it.id }
        wallElfDataOperationInfoLiveData.value = wallElfDataOperationInfo
        return wallElfDataOperationInfo
    }
}
