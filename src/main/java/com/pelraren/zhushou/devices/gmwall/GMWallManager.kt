/*
 * Keeps the device's wallpaper and photo-wall catalogue in memory as one shared instance and
 * republishes it to the UI through LiveData. Data arrives through setInitData as a JSON array: the
 * first element holds the category lists and the second holds the operation templates. A timestamp
 * newer than App.updateTime triggers a full rebuild through loadData; otherwise updatePartialData
 * refreshes only the categories whose own timestamp advanced. Categories become
 * WallBaseInfoWrapper objects indexed by id in wallDataInfoMap, each with its own LiveData in
 * gmWallLDMap, and templates are indexed by customPhotoType in wallOperationInfoMap. A separate
 * default-id channel lets a caller-supplied MutableLiveData track the current default item.
 */
package com.pelraren.zhushou.devices.gmwall

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.reply.FileSendRecord
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.EasyLiveData
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.gmwall.bean.BaseWallViewModel
import com.pelraren.zhushou.devices.gmwall.bean.WakeOperationBean
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfoWrapper
import com.pelraren.zhushou.devices.gmwall.bean.WallDataOperationInfo
import com.pelraren.zhushou.devices.gmwall.bean.WallOperationInfo
import com.pelraren.zhushou.devices.gmwall.bean.WallOriginalInfo
import java.io.IOException

class GMWallManager private constructor() {
    companion object {
        /**
         * Id of the custom photo category; data under this id also drives actionLD and the special
         * cases in getWallDataInfoMap.
         */
        const val CUSTOM_TYPE_ID = "-1"
        private const val WALLPAPER_MODE_SCREEN_SAVER_SAVE_DELETE = "WALLPAPER_MODE_SCREEN_SAVER_SAVE_DELETE"
        private const val WALLPAPER_MODE_SCREEN_SAVER_SAVE_PREVIEW = "WALLPAPER_MODE_SCREEN_SAVER_SAVE_PREVIEW"

        /**
         * Created on first access under a lock, so every caller shares one manager and its maps.
         */
        val instance: GMWallManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { GMWallManager() }
    }

    /**
     * Null until setGmWallDefaultState is called; until then notifyDefaultState does nothing.
     */
    private var gmWallDefaultState: GMWallDefaultState? = null
    /**
     * Replaced only when setInitData takes the full-reload branch; partial updates leave it as is.
     */
    private var reTriggerBean: WakeOperationBean? = null
    /**
     * Recreated at the start of every loadData call, even when the input is then rejected, so
     * after an empty or one-element array it is an empty object rather than null.
     */
    private var wallDataOperationInfo: WallDataOperationInfo? = null
    private val DEFAULT_INIT = "0001"
    /**
     * Stays equal to DEFAULT_INIT until a default id is notified; isDefaultIdValid depends on that
     * sentinel.
     */
    private var currentDefaultId: String = DEFAULT_INIT
    /**
     * Template lookup keyed by customPhotoType; entries are added or overwritten on each full load
     * but never removed, so types from earlier loads stay visible.
     */
    var wallOperationInfoMap: MutableMap<Int, WallOperationInfo>? = HashMap()
    /**
     * Category id to wrapper; partial updates modify these wrappers in place rather than replacing
     * them.
     */
    private val wallDataInfoMap = HashMap<String, WallBaseInfoWrapper>()
    private val keyList: MutableList<String> = ArrayList()
    /**
     * One LiveData per category id, created once by buildUIMap and reused across reloads so
     * existing observers keep receiving updates.
     */
    private val gmWallLDMap = HashMap<String, EasyLiveData<WallBaseInfoWrapper>>()
    /**
     * Receives the whole WallDataOperationInfo after each accepted full load and after any partial
     * update that changed a category.
     */
    private val wallDataOperationInfoLiveData = NewLiveData<WallDataOperationInfo>()
    /**
     * Carries the custom category wrapper on a full load, and on a partial update only when its
     * item count changed.
     */
    val actionLD : EasyLiveData<WallBaseInfoWrapper> = EasyLiveData()
    private val SP_GM_WALL_INIT = "SP_GM_WALL_INIT"

    init {
        keyList.add(WALLPAPER_MODE_SCREEN_SAVER_SAVE_DELETE)
        keyList.add(WALLPAPER_MODE_SCREEN_SAVER_SAVE_PREVIEW)
    }

    /**
     * Clears both lists and zeroes App.updateTime, which makes the next setInitData call take the
     * full-reload branch.
     */
    private fun resetData() {
        XGIMILOG.D("gmwall reset data")
        wallDataOperationInfo?.dataList?.clear()
        wallDataOperationInfo?.operationInfoList?.clear()
        App.updateTime = 0
    }

    /**
     * Requests the device's photo-wall record, but the callback posts an empty list to the view
     * model whatever record is received; errors raised while creating the proxy or sending the
     * request are only printed.
     */
    fun getWindowData(baseWallViewModel: BaseWallViewModel?) {
        baseWallViewModel ?: return
        try {
            GMDeviceProxyFactory.createDeviceProxy().getDevicePhotoWallRecord(object : MsgCallBack.IGMFileRecordListener {
                override fun onRecvFileRecord(fileSendRecord: FileSendRecord) {
                    val list: List<WallBaseInfo> = ArrayList()
                    baseWallViewModel.baseLiveData.postValue(list)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface GMWallDefaultState {
        fun setDefaultState(id: String)
    }

    /**
     * Wraps the given MutableLiveData so a later notifyDefaultState records the id and sets it as
     * the LiveData's value; MutableLiveData.setValue must run on the main thread, so
     * notifyDefaultState must too.
     */
    fun setGmWallDefaultState(defaultState: MutableLiveData<String>) {
        gmWallDefaultState = object : GMWallDefaultState{
            override fun setDefaultState(id: String) {
                currentDefaultId = id
                defaultState.value = id
            }
        }
    }

    fun notifyDefaultState(id : String) {
        gmWallDefaultState?.setDefaultState(id)
    }

    /**
     * False until a default id other than the initial sentinel has been notified; for example
     * notifying "0001" keeps it false.
     */
    fun isDefaultIdValid() : Boolean {
        return DEFAULT_INIT != currentDefaultId
    }

    /**
     * Returns the size list of the template registered for this customPhotoType, or null when the
     * map is null or holds no such type.
     */
    fun getSizeList(customPhotoType: Int): List<String>? {
        wallOperationInfoMap?.let { map ->
            val operationInfo = map[customPhotoType]
            operationInfo?.let {
                return operationInfo.size
            }
        }
        return null
    }

    /**
     * Returns the map's live key view, not a copy, so it reflects later template loads.
     */
    fun getSupportTemplate(): Set<Int>? {
        wallOperationInfoMap?.let {
            return it.keys
        }
        return null
    }

    /**
     * A full reload happens when currentTime is newer than the stored App.updateTime or nothing is
     * stored yet (0); for example, with 100 stored, an incoming 120 rebuilds everything, while 100
     * or 90 only merges per-category changes. Only the full branch updates App.updateTime and
     * reTriggerBean.
     */
    fun setInitData(jsonArray: JSONArray?, currentTime: Long, reTriggerBean : WakeOperationBean?) {
        val oldTime = App.updateTime
        LogUtils.e("gmwall try to setData setInitData:$jsonArray ===== old time:$oldTime ==== new time:$currentTime")
        XGIMILOG.D("gmwall try to setData old time:${App.updateTime} new time:$currentTime")
        if (currentTime > App.updateTime || App.updateTime == 0L) {
            XGIMILOG.D("gmwall all data changed")
            loadData(jsonArray, true)
            // Stored after loadData returns, so the timestamp advances even when loadData rejected
            // the array.
            App.updateTime = currentTime
            this.reTriggerBean = reTriggerBean
            // Pushes every category to its LiveData; the custom category is also sent to actionLD
            // when its item list is present.
            for (value in wallDataInfoMap.values) {
                value.baseInfoList ?.run {
                    if (CUSTOM_TYPE_ID == value.id) {
                        actionLD.value = value
                        XGIMILOG.D("gmwall notify save/delete ui in init step")
                    }
                }
                gmWallLDMap[value.id] ?.run {
                   this.value = value
                }
            }
        } else {
            XGIMILOG.D("gmwall init data time stale judge category time")
            updatePartialData(jsonArray)
        }
    }

    /**
     * Merges a category list into existing wrappers, only for ids already in wallDataInfoMap and
     * only when the received currentTime is greater than the stored one; unknown ids are skipped.
     * A full load must have run first, since wallDataOperationInfo is dereferenced with !! once
     * anything changed.
     */
    private fun updatePartialData(jsonArray: JSONArray?) {
        if (jsonArray.isNullOrEmpty())
            return
        // Only ever set to true, because the two-argument transferData2Native returns true for
        // non-null arguments, so it ends true once any known category advanced.
        var firstChanged = false
        // The first array element must be a JSONObject whose value is a JSON string of categories;
        // any other shape throws a ClassCastException.
        val firstObj = jsonArray.get(0) as JSONObject
        if (firstObj["value"] != null) {
            val json = firstObj["value"] as String
            val listType = object :
                TypeToken<List<WallOriginalInfo?>?>() {}.type
            val wallOriginalInfoList: List<WallOriginalInfo> =
                GsonUtils.fromJson(json, listType)
            XGIMILOG.D("gmwall receive list size:${wallOriginalInfoList.size}")
            for (receivedData in wallOriginalInfoList) {
                val id = receivedData.id
                val originalWrapper = wallDataInfoMap[id]
                if (originalWrapper != null) {
                    if (CUSTOM_TYPE_ID == id) {
                        XGIMILOG.D("gmwall custom content:$receivedData")
                    }
                    // Read before the wrapper is overwritten so the custom category's item count
                    // can be compared afterwards.
                    val oldSize = originalWrapper.baseInfoList.size
                    val newTime = receivedData.currentTime
                    val oldTime = originalWrapper.currentTime
                    val name = receivedData.name
                    XGIMILOG.D("gmwall $name partial old time:$oldTime newTime:$newTime")
                    if (newTime > oldTime) {
                        XGIMILOG.D("gmwall $name need update")
                        firstChanged = transferData2Native(receivedData, originalWrapper)
                        if (firstChanged) {
                            if (CUSTOM_TYPE_ID == id) {
                                // Counts every received item, downloaded or not, since the
                                // in-place conversion copies all of them; for example 3 stored and
                                // 4 received triggers actionLD, while 3 and 3 does not.
                                var newSize = 0
                                if (receivedData.screensaver != null) {
                                    newSize = receivedData.screensaver.size
                                }
                                if (oldSize != newSize) {
                                    XGIMILOG.D("gmwall custom old size:$oldSize new size:$newSize  change")
                                    actionLD.value = originalWrapper
                                } else {
                                    XGIMILOG.D("gmwall custom size not changed")
                                }
                            }
                        }
                        if (firstChanged) {
                            gmWallLDMap[id]?.run {
                                XGIMILOG.D("gmwall update partial category name:${originalWrapper.name}")
                                for (baseInfo in originalWrapper.baseInfoList) {
                                    XGIMILOG.D("gmwall select name and status:${baseInfo.imageName} ${baseInfo.isDefault}")
                                }
                                this.value = originalWrapper
                            }
                        }
                    } else {
                        XGIMILOG.D("gmwall category name:$name ignore update")
                    }
                }
            }
            // Rebuilds dataList from the whole received list with fresh wrappers filtered by
            // isDownloaded, so it no longer shares objects with wallDataInfoMap, which holds the
            // wrappers updated in place.
            if (firstChanged) {
                wallDataOperationInfo!!.dataList = transferData2Native(wallOriginalInfoList)
                wallDataOperationInfoLiveData.postValue(wallDataOperationInfo)
            }
        }
    }

    /**
     * Registers the observer for each WallDataOperationInfo posted by full loads and by changed
     * partial updates.
     */
    fun observeWallDataOperationInfo(owner: LifecycleOwner, observer: Observer<WallDataOperationInfo>) {
        wallDataOperationInfoLiveData.observe(owner, observer)
    }

    /**
     * Parses categories from element 0 (only when isUpdateData is true) and templates from element
     * 1, fills the id maps and posts the result. Returns null and posts nothing for a null, empty
     * or single-element array.
     */
    private fun loadData(jsonArray: JSONArray?, isUpdateData: Boolean): WallDataOperationInfo? {

        wallDataOperationInfo = WallDataOperationInfo()
        if (jsonArray == null || jsonArray.size == 0) {
            XGIMILOG.E("gmwall jsonArray is empty")
            return null
        }
        XGIMILOG.D("gmwall jsonArray size:" + jsonArray.size)
        if (jsonArray.size <= 1) {
            XGIMILOG.E("gmwall jsonArray is invalid")
            return null
        }
        // The categories parsed here build both wallDataInfoMap and the LiveData map, which must
        // exist before setInitData notifies them.
        if (isUpdateData) {
            val firstObj = jsonArray.get(0) as JSONObject
            if (firstObj["value"] != null) {
                val json = firstObj["value"] as String
                val listType = object :
                    TypeToken<List<WallOriginalInfo?>?>() {}.type
                val wallOriginalInfoList: List<WallOriginalInfo> =
                    GsonUtils.fromJson(json, listType)
                wallDataOperationInfo?.dataList = transferData2Native(wallOriginalInfoList)
                wallDataOperationInfo!!.dataList.forEach {
                    XGIMILOG.D("gmwall init ${it.name} size:${it.baseInfoList.size}")
                }
                buildDataMap(wallDataOperationInfo!!.dataList)
                buildUIMap(wallDataOperationInfo!!.dataList)
            }
        }

        // Templates are merged into wallOperationInfoMap by customPhotoType; a missing value
        // leaves operationInfoList unset and the old map untouched.
        val secondObj = jsonArray.get(1) as JSONObject
        if (secondObj["value"] != null) {
            val json = secondObj["value"] as String
            val listType = object : TypeToken<List<WallOperationInfo?>?>() {}.type
            val receiverTemplateInfos: List<WallOperationInfo> = GsonUtils.fromJson(json, listType)
            wallDataOperationInfo?.operationInfoList = receiverTemplateInfos
            buildOperationMap(receiverTemplateInfos)
        }
        // Uses postValue, so loadData may run off the main thread and observers receive the value
        // later.
        wallDataOperationInfoLiveData.postValue(wallDataOperationInfo!!)
        return wallDataOperationInfo
    }

    /**
     * Reads the whole asset into memory with available() as the buffer size and a single read,
     * then decodes it as UTF-8; returns null when opening or reading throws IOException.
     */
    fun loadJSONFromAsset(fileName: String): String? {
        var json: String? = null
        try {
            val `is` = App.instance.baseContext.assets.open(fileName)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, charset("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Builds fresh wrappers for each category, keeping only items marked downloaded; a null or
     * empty input gives an empty list. For example, a category with three items of which two are
     * downloaded yields a wrapper listing two, and the wrapper is kept even when none are
     * downloaded.
     */
    private fun transferData2Native(wallOriginalInfoList: List<WallOriginalInfo>?): List<WallBaseInfoWrapper> {
        val list: MutableList<WallBaseInfoWrapper> = ArrayList()
        if (wallOriginalInfoList == null || wallOriginalInfoList.isEmpty()) {
            return list
        }
        for (wallOriginalInfo in wallOriginalInfoList) {
            val wallBaseInfoWrapper = WallBaseInfoWrapper()
            if (wallOriginalInfo.screensaver != null && wallOriginalInfo.screensaver.size > 0) {
                for (wallBaseInfo in wallOriginalInfo.screensaver) {
                    val baseInfo = WallBaseInfo()
                    baseInfo.imageName = wallBaseInfo.name
                    baseInfo.imagePath = wallBaseInfo.thumbnail
                    baseInfo.isDefault = wallBaseInfo.isDefaultX
                    baseInfo.operation = wallBaseInfo.operation
                    baseInfo.type = wallBaseInfo.type
                    baseInfo.parentCategoryName = wallOriginalInfo.name
                    baseInfo.id = wallBaseInfo.id
                    baseInfo.parentCategoryId = wallOriginalInfo.id
                    baseInfo.customPhotoType = wallBaseInfo.customPhotoType
                    baseInfo.secondGroup = wallBaseInfo.secondGroup
                    baseInfo.description = wallBaseInfo.description
                    baseInfo.screensaverType = wallBaseInfo.screensaverType
                    if (wallBaseInfo.isDownloaded)
                        wallBaseInfoWrapper.baseInfoList.add(baseInfo)
                }
            }
            wallBaseInfoWrapper.id = wallOriginalInfo.id
            wallBaseInfoWrapper.groupId = wallOriginalInfo.groupId
            wallBaseInfoWrapper.name = wallOriginalInfo.name
            wallBaseInfoWrapper.title = wallOriginalInfo.title
            wallBaseInfoWrapper.subTitle = wallOriginalInfo.subTitle
            wallBaseInfoWrapper.categoryThumb = wallOriginalInfo.categoryThumb
            wallBaseInfoWrapper.categoryDetailThumb = wallOriginalInfo.categoryDetailThumb
            wallBaseInfoWrapper.currentTime = wallOriginalInfo.currentTime
            wallBaseInfoWrapper.secondGroups = wallOriginalInfo.secondGroups
            wallBaseInfoWrapper.type = wallOriginalInfo.type
            list.add(wallBaseInfoWrapper)
        }
        return list
    }

    /**
     * Overwrites an existing wrapper in place with every received item, without the download
     * filter of the list overload, and gives it a new item list. It does not touch secondGroups or
     * type, so those keep their earlier values. Returns false only when either argument is null.
     */
    private fun transferData2Native(originalInfo: WallOriginalInfo?, wallBaseInfoWrapper: WallBaseInfoWrapper?): Boolean {
        val baseInfoList: MutableList<WallBaseInfo> = ArrayList()
        if (originalInfo == null || wallBaseInfoWrapper == null) {
            return false
        }
        if (originalInfo.screensaver != null && originalInfo.screensaver.size > 0) {
            for (wallBaseInfo in originalInfo.screensaver) {
                val baseInfo = WallBaseInfo()
                baseInfo.imageName = wallBaseInfo.name
                baseInfo.imagePath = wallBaseInfo.thumbnail
                baseInfo.isDefault = wallBaseInfo.isDefaultX
                baseInfo.operation = wallBaseInfo.operation
                baseInfo.type = wallBaseInfo.type
                baseInfo.parentCategoryName = originalInfo.name
                baseInfo.id = wallBaseInfo.id
                baseInfo.parentCategoryId = originalInfo.id
                baseInfo.customPhotoType = wallBaseInfo.customPhotoType
                baseInfo.secondGroup = wallBaseInfo.secondGroup
                baseInfo.description = wallBaseInfo.description
                baseInfo.screensaverType = wallBaseInfo.screensaverType
                baseInfoList.add(baseInfo)
            }
        }
        wallBaseInfoWrapper.id = originalInfo.id
        wallBaseInfoWrapper.name = originalInfo.name
        wallBaseInfoWrapper.title = originalInfo.title
        wallBaseInfoWrapper.groupId = originalInfo.groupId
        wallBaseInfoWrapper.subTitle = originalInfo.subTitle
        wallBaseInfoWrapper.categoryThumb = originalInfo.categoryThumb
        wallBaseInfoWrapper.categoryDetailThumb = originalInfo.categoryDetailThumb
        wallBaseInfoWrapper.currentTime = originalInfo.currentTime
        wallBaseInfoWrapper.baseInfoList = baseInfoList
        return true
    }


    /**
     * Later entries with the same customPhotoType replace earlier ones; the map is dereferenced
     * with !!, so a non-empty list throws if wallOperationInfoMap has been set to null.
     */
    private fun buildOperationMap(list: List<WallOperationInfo>?) {
        if (list.isNullOrEmpty())
            return
        for (info in list) {
            wallOperationInfoMap!![info.customPhotoType] = info
        }
    }

    /**
     * Skips ids that already have a LiveData so earlier observers stay attached.
     */
    private fun buildUIMap(dataList: List<WallBaseInfoWrapper>?) {
        if (dataList.isNullOrEmpty())
            return
        for (data in dataList) {
            if (data != null && !gmWallLDMap.containsKey(data.id)) {
                val liveData = EasyLiveData<WallBaseInfoWrapper>()
                gmWallLDMap[data.id] = liveData
            }
        }
    }

    /**
     * Adds or replaces by id; ids missing from a new load stay in the map.
     */
    private fun buildDataMap(wallBaseInfoWrapperList: List<WallBaseInfoWrapper>?) {
        if (wallBaseInfoWrapperList.isNullOrEmpty())
            return

        for (wallBaseInfoWrapper in wallBaseInfoWrapperList) {
            wallDataInfoMap[wallBaseInfoWrapper.id] = wallBaseInfoWrapper
        }
    }

    /**
     * Null for ids never seen in a full load.
     */
    fun getGmWallLD(id: String?): EasyLiveData<WallBaseInfoWrapper>? {
        return gmWallLDMap[id]
    }

    /**
     * Returns the internal map itself. For "-1" the custom entry is filtered in place through
     * getSecondItem; for "-2" the same custom wrapper object is also stored under key "-2", so
     * both keys share one instance. Both cases throw a NullPointerException when no custom
     * category has been loaded.
     */
    fun getWallDataInfoMap(id: String?): Map<String, WallBaseInfoWrapper> {
        return when (id) {
            "-1" -> {
                val curWrapper = wallDataInfoMap[CUSTOM_TYPE_ID]
                wallDataInfoMap[CUSTOM_TYPE_ID] = getSecondItem(curWrapper)!!
                wallDataInfoMap
            }
            "-2" -> {
                val curWrapper = wallDataInfoMap[CUSTOM_TYPE_ID]
                wallDataInfoMap["-2"] = curWrapper!!
                wallDataInfoMap
            }
            else -> {
                wallDataInfoMap
            }
        }
    }

    /**
     * Renames the custom wrapper to a fixed name and, when secondGroups includes that name, keeps
     * only items whose secondGroup is empty or equals it. For example, with groups [fixed, "A"]
     * and items grouped null, "A" and fixed, the first and third stay. The wrapper changes in
     * place, so the stored entry is filtered too; other ids pass through unchanged.
     */
    private fun getSecondItem(curWrapper: WallBaseInfoWrapper?): WallBaseInfoWrapper? {
        if (curWrapper == null) {
            return curWrapper
        }
        if (curWrapper.id == CUSTOM_TYPE_ID) {
            curWrapper.name = "照片墙"
            if (curWrapper.secondGroups != null && !curWrapper.secondGroups.isEmpty() && curWrapper.secondGroups.contains(curWrapper.name)) {
                if (!curWrapper.baseInfoList.isNullOrEmpty()) {
                    val list = ArrayList<WallBaseInfo>()
                    for (wallBaseInfo in curWrapper.baseInfoList) {
                        if (wallBaseInfo.secondGroup.isNullOrEmpty() || wallBaseInfo.secondGroup == curWrapper.name) {
                            list.add(wallBaseInfo)
                        }
                    }
                    curWrapper.baseInfoList = list
                }
            }
        }
        return curWrapper
    }

    fun getReTriggerBean() : WakeOperationBean? {
        return reTriggerBean
    }

    /**
     * Null until the first loadData; after that, a fresh object for each full load.
     */
    fun getWallDataOperationInfo() : WallDataOperationInfo? {
        return wallDataOperationInfo
    }

    fun getCurrentDefaultId() : String {
        return currentDefaultId
    }
}
