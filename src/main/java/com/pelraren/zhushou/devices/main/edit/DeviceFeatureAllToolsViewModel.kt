/*
 * Builds and edits the tool list for the current device, which is shown as a "home" section and an
 * "other" section. The initial list comes from a locally cached key list, from the cloud config,
 * or from the default order in DeviceManager. The result is held in three lists: home tools, new
 * tools and other tools. Every mutation rebuilds the LiveData `tools` from these lists. Edit mode
 * (`pageState` true) snapshots these lists in `edit()`, so `cancel()` or `onDestroyView()` can
 * restore them. `save()` writes the keys to SharedPreferences and, by default, uploads them.
 */
package com.pelraren.zhushou.devices.main.edit

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.util.GsonUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.conifg.DeviceResourceConfig
import com.pelraren.zhushou.devices.tool.smart.SmartToolItem

class DeviceFeatureAllToolsViewModel : BaseViewModel<DeviceFeatureAllToolsViewModel.ViewData>() {
    override fun createViewData() = ViewData()
    /**
     * Marks a key as a home tool in the stored and cloud key lists, for example "mirror-home".
     * Keys without it belong to the other section.
     */
    private val suffix = "-home"
    private var mHomeList: MutableList<BaseItem<SmartToolItem>>
    /**
     * Tools from the default set that the stored list did not mention. They show with isNew = true
     * and are left out of the saved list until they are clicked or moved to home.
     */
    private var mNewList: MutableList<BaseItem<SmartToolItem>>
    private var mOtherList: MutableList<BaseItem<SmartToolItem>>
    private var mCancelHomeList: MutableList<BaseItem<SmartToolItem>>
    private var mCancelNewList: MutableList<BaseItem<SmartToolItem>>
    private var mCancelOtherList: MutableList<BaseItem<SmartToolItem>>
    /**
     * The displayed list captured at the start of `edit()`. `cancel()` posts it back unchanged.
     */
    private var mCancelList: List<BaseItem<*>>

    init {
        mHomeList = mutableListOf()
        mNewList = mutableListOf()
        mOtherList = mutableListOf()
        mCancelHomeList = mutableListOf()
        mCancelNewList = mutableListOf()
        mCancelOtherList = mutableListOf()
        mCancelList = emptyList()
    }

    class ViewData : BaseViewData() {
        /**
         * Becomes true in edit mode. Because the initial value is posted, `value` can still be
         * null at first, which `isEditing()` treats as false.
         */
        val pageState = SameLiveData<Boolean>().apply { postValue(false) }
        val tools = MutableLiveData<List<BaseItem<*>>>()
    }

    /**
     * When true, the "ai_elfin" tool is dropped from every list built here.
     */
    private var isNewGMWall = App.globalInstance.isNewGMWallVersion()

    /**
     * Returns true only when the cached key list produced at least one home tool. Otherwise it
     * builds the default layout and returns false. The default layout puts indices 0–7 of
     * getAllTools() in home and the rest in other. The index counts skipped entries, so a skipped
     * "ai_elfin" at index 3 leaves home with 7 tools.
     */
    fun assembleDefaultTools(): Boolean {
        clear()
        val list: MutableList<BaseItem<*>> = mutableListOf()
        if (DeviceManager.isDevicesFoundInUser(DeviceManager.getCurrentDeviceSn())) {
            App.globalInstance.getUserDb()?.let { user ->
                var cacheJson =
                    SPStaticUtils.getString("CacheToolBoxConfig" + user.uid + DeviceManager.getCurrentDeviceSn())
                if (cacheJson.isNotEmpty()) {
                    val listType = object : TypeToken<List<String>>() {}.type
                    val searchList: List<String>? = GsonUtils.fromJson(cacheJson, listType)
                    if (searchList != null) {
                        LogUtils.eTag(
                            DeviceFeatureAllToolsViewModel::class.java.simpleName,
                            "cacheJson $searchList"
                        )
                        // On success, assembleTools has already posted the list and saved it.
                        assembleTools(searchList)
                        if (mHomeList.isNotEmpty()) {
                            return true
                        }
                    }
                }
            }
        }
        // Resets anything a cache parse left behind, such as an empty home with filled other
        // lists, before the defaults are built.
        clear()
        list.add(BaseItem("首页工具").setViewType(R.layout.item_device_feature_all_tools_title))
        DeviceManager.getAllTools().forEachIndexed { num, it ->
            if (it.key == "ai_elfin" && isNewGMWall) return@forEachIndexed
            val toolRes = DeviceResourceConfig.getToolRes(it.key)
            val item = BaseItem(
                SmartToolItem(
                    toolRes.toolText,
                    toolRes.iconRes,
                    it.key,
                    "tool",
                    active = toolRes.active,
                    isEditing = isEditing(),
                    isNew = false,
                    isHomeTool = num < 8
                )
            ).setViewType(R.layout.item_device_feature_all_tools)
            list.add(item)
            // The "other" title follows the item at index 7, the last home slot.
            if (num == 7) {
                list.add(BaseItem("其他工具").setViewType(R.layout.item_device_feature_all_tools_title))
            }
            if (num < 8) {
                mHomeList.add(item)
            } else {
                mOtherList.add(item)
            }
        }
        mViewData.tools.postValue(list)
        return false
    }

    /**
     * Matches each cloud key, with "-home" removed, against getAllTools(). Keys that match nothing
     * are dropped. Default tools that no key mentions become new tools. For example, with cloud
     * ["a-home","b","zz"] and tools a, b, c, the result is home [a], new [c] and other [b]. That
     * result is saved locally as ["a-home","b"] without uploading.
     */
    private fun assembleTools(cloudList: List<String>) {
        clear()
        val list: MutableList<BaseItem<*>> = mutableListOf()
        val allTools = DeviceManager.getAllTools()
        // Despite its name, this list collects the home keys, the ones that carried the suffix.
        val newList = mutableListOf<String>()
        val otherList = mutableListOf<String>()
        cloudList.forEach { key ->
            val filterKey = key.replace(suffix, "")
            // `return@run` ends the scan of allTools at the first matching key.
            run {
                allTools.forEach {
                    if (it.key == filterKey) {
                        // 新架构下去除 ai_elfin
                        if (filterKey != "ai_elfin" && isNewGMWall || !isNewGMWall) {
                            if (key.contains(suffix)) {
                                newList.add(filterKey)
                            } else {
                                otherList.add(filterKey)
                            }
                        }
                        return@run
                    }
                }
            }
        }
        val newAddList = mutableListOf<String>()
        // 默认列表的key
        val defaultAllList = mutableListOf<String>()
        // `defaultAllList` is only logged.
        allTools.forEach {
            defaultAllList.add(it.key)
            // 新架构下去除 ai_elfin
            if (it.key != "ai_elfin" && isNewGMWall || !isNewGMWall) {
                // The check is against both cloud lists, so any default tool the cloud did not
                // mention is treated as newly added.
                if (!newList.contains(it.key) && !otherList.contains(it.key)) {
                    newAddList.add(it.key)
                }
            }
        }
        LogUtils.eTag(DeviceFeatureAllToolsViewModel::class.java.simpleName, "defaultAllList $defaultAllList")
        LogUtils.eTag(DeviceFeatureAllToolsViewModel::class.java.simpleName, "cacheJson $newAddList")
        list.add(BaseItem("首页工具").setViewType(R.layout.item_device_feature_all_tools_title))
        newList.forEach { s ->
            val toolRes = DeviceResourceConfig.getToolRes(s)
            val item = BaseItem(
                SmartToolItem(
                    toolRes.toolText, toolRes.iconRes, s, "tool",
                    active = toolRes.active, isEditing = isEditing(), isNew = false, isHomeTool = true
                )
            ).setViewType(R.layout.item_device_feature_all_tools)
            list.add(item)
            mHomeList.add(item)
        }
        list.add(BaseItem("其他工具").setViewType(R.layout.item_device_feature_all_tools_title))
        newAddList.forEach {
            val toolRes = DeviceResourceConfig.getToolRes(it)
            val item = BaseItem(
                SmartToolItem(
                    toolRes.toolText, toolRes.iconRes, it, "tool",
                    active = toolRes.active, isEditing = isEditing(), isNew = true, isHomeTool = false
                )
            ).setViewType(R.layout.item_device_feature_all_tools)
            list.add(item)
            mNewList.add(item)
        }
        otherList.forEach {
            val toolRes = DeviceResourceConfig.getToolRes(it)
            val item = BaseItem(
                SmartToolItem(
                    toolRes.toolText, toolRes.iconRes, it, "tool",
                    active = toolRes.active, isEditing = isEditing(), isNew = false, isHomeTool = false
                )
            ).setViewType(R.layout.item_device_feature_all_tools)
            list.add(item)
            mOtherList.add(item)
        }
        // Persists the filtered, normalized keys locally without uploading. New tools are omitted,
        // so they stay new on the next load.
        save(false)
        mViewData.tools.postValue(list)
    }

    private fun isEditing(): Boolean {
        return mViewData.pageState.value ?: false
    }

    private fun clear() {
        mHomeList = mutableListOf()
        mNewList = mutableListOf()
        mOtherList = mutableListOf()
        mCancelHomeList = mutableListOf()
        mCancelNewList = mutableListOf()
        mCancelOtherList = mutableListOf()
        mCancelList = emptyList()
    }

    /**
     * Does nothing without a logged-in user. An empty or null tools field, or a request error,
     * falls back to `assembleDefaultTools()`, which tries the local cache first.
     */
    fun getCloudConfig() {
        LogUtils.eTag(DeviceFeatureAllToolsViewModel::class.java.simpleName, "-------------->>>")
        val sn = DeviceManager.getCurrentDeviceSn()
        val user = App.globalInstance.getUserDb()
        user?.let {
            ApiExt.request(
                ApiService.INSTANCE.getToolBoxConfig(it.openId, it.token, it.accessToken, sn),
                {
                    if (it == null || it.tools.isNullOrEmpty()) {
                        assembleDefaultTools()
                    } else {
                        LogUtils.eTag(
                            DeviceFeatureAllToolsViewModel::class.java.simpleName,
                            "-------------->>>${it.tools}"
                        )
                        assembleTools(it.tools!!)
                    }

                },
                {
                    LogUtils.eTag(
                        DeviceFeatureAllToolsViewModel::class.java.simpleName,
                        "-------------->>> http error it=$it"
                    )
                    assembleDefaultTools()
                })
        }
    }

    /**
     * The snapshots copy each SmartToolItem, so in-place changes such as `click()` clearing isNew
     * do not alter them. The displayed list is then rebuilt with isEditing = true. Title rows are
     * reused, and every other row must hold a SmartToolItem for the cast to succeed.
     */
    fun edit() {
        // 缓存数据以支持取消操作
        mCancelHomeList.clear()
        mHomeList.forEach {
            mCancelHomeList.add(BaseItem(it.data.copy()).setViewType(R.layout.item_device_feature_all_tools))
        }
        mCancelNewList.clear()
        mNewList.forEach {
            mCancelNewList.add(BaseItem(it.data.copy()).setViewType(R.layout.item_device_feature_all_tools))
        }
        mCancelOtherList.clear()
        mOtherList.forEach {
            mCancelOtherList.add(BaseItem(it.data.copy()).setViewType(R.layout.item_device_feature_all_tools))
        }
        mCancelList = mViewData.tools.value ?: emptyList()
        val list = mutableListOf<BaseItem<*>>()
        mViewData.tools.value?.forEach {
            if (it.viewType == R.layout.item_device_feature_all_tools_title) {
                list.add(it)
            } else {
                val smartToolItem = (it.data as SmartToolItem).copy(isEditing = true)
                list.add(
                    BaseItem(smartToolItem)
                        .setViewType(R.layout.item_device_feature_all_tools)
                )
            }
        }
        mViewData.tools.postValue(list)
        mViewData.pageState.postValue(true)
    }

    /**
     * Restores the three lists from fresh copies of the snapshots, leaving the snapshots
     * unchanged. It then posts the list captured in `edit()` and leaves edit mode.
     */
    fun cancel() {
        mHomeList.clear()
        mCancelHomeList.forEach {
            mHomeList.add(BaseItem(it.data.copy()).setViewType(R.layout.item_device_feature_all_tools))
        }

        mNewList.clear()
        mCancelNewList.forEach {
            mNewList.add(BaseItem(it.data.copy()).setViewType(R.layout.item_device_feature_all_tools))
        }

        mOtherList.clear()
        mCancelOtherList.forEach {
            mOtherList.add(BaseItem(it.data.copy()).setViewType(R.layout.item_device_feature_all_tools))
        }
        mViewData.tools.postValue(mCancelList)
        mViewData.pageState.postValue(false)
    }

    /**
     * Home must keep at least 4 tools. With 5 tools a removal is allowed and leaves 4; with 4
     * tools only the toast appears. The removed tool goes to the front of the other list.
     */
    fun minus(key: String) {
        if (mHomeList.size <= 4) {
            ToastUtils.showShort("首页至少添加 4 个快捷功能")
            return
        }
        mHomeList.removeIfCompat {
            val isRemove = it.data.key == key
            if (isRemove) {
                mOtherList.add(0, BaseItem(it.data.copy(isHomeTool = false)).setViewType(R.layout.item_device_feature_all_tools))
            }
            isRemove
        }
        assembleOperationTools()
    }

    /**
     * Home holds at most 8 tools. The key is searched in the new list first, which also clears
     * isNew, and then in the other list. If no key matches, the list is still rebuilt unchanged.
     */
    fun add(key: String) {
        if (mHomeList.size >= 8) {
            ToastUtils.showShort("首页最多添加 8 个快捷功能")
            return
        }
        mNewList.removeIfCompat {
            val isRemove = it.data.key == key
            if (isRemove) {
                mHomeList.add(BaseItem(it.data.copy(isHomeTool = true, isNew = false)).setViewType(R.layout.item_device_feature_all_tools))
            }
            isRemove
        }
        mOtherList.removeIfCompat {
            val isRemove = it.data.key == key
            if (isRemove) {
                mHomeList.add(BaseItem(it.data.copy(isHomeTool = true)).setViewType(R.layout.item_device_feature_all_tools))
            }
            isRemove
        }
        assembleOperationTools()
    }

    /*
     * 兼容 SDK 23 及以下版本的 removeIf
     */
    private fun <T> MutableList<T>.removeIfCompat(filter: (T) -> Boolean) {
        // `removeIf` exists from API 24 (N); older versions remove through the iterator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 使用原生方法
            this.removeIf { filter(it) }
            return
        }
        // 使用兼容处理：遍历查找并删除
        val iterator = this.iterator()
        while (iterator.hasNext()) {
            if (filter(iterator.next())) {
                iterator.remove()
            }
        }
    }

    /**
     * Rebuilds the displayed list in a fixed order: the home title, home tools, the other title,
     * new tools, then other tools. Each row is a copy carrying the given editing flag, so the
     * three source lists keep their own flags.
     */
    private fun assembleOperationTools(isEditing: Boolean = true) {
        val list: MutableList<BaseItem<*>> = mutableListOf()
        list.add(BaseItem("首页工具").setViewType(R.layout.item_device_feature_all_tools_title))
        mHomeList.forEach {
            list.add(
                BaseItem(it.data.copy(isEditing = isEditing))
                    .setViewType(R.layout.item_device_feature_all_tools)
            )
        }
        list.add(BaseItem("其他工具").setViewType(R.layout.item_device_feature_all_tools_title))
        mNewList.forEach {
            list.add(
                BaseItem(it.data.copy(isEditing = isEditing))
                    .setViewType(R.layout.item_device_feature_all_tools)
            )
        }
        mOtherList.forEach {
            list.add(
                BaseItem(it.data.copy(isEditing = isEditing))
                    .setViewType(R.layout.item_device_feature_all_tools)
            )
        }
        mViewData.tools.postValue(list)
    }

    /**
     * Writes home keys with the suffix, then non-new keys from the new list, then other keys. For
     * example, home [a], new [c (new)] and other [b] give ["a-home","b"]. The preference key
     * matches the one read in `assembleDefaultTools`. Without a user nothing happens, and edit
     * mode is not left.
     */
    fun save(needUpload: Boolean = true) {
        val filterList = mutableListOf<String>()
        mHomeList.forEach {
            filterList.add(it.data.key + suffix)
        }
        mNewList.forEach {
            if (!it.data.isNew) {
                filterList.add(it.data.key)
            }
        }
        mOtherList.forEach {
            filterList.add(it.data.key)
        }
        App.globalInstance.getUserDb()?.let { user ->
            SPStaticUtils.put(
                "CacheToolBoxConfig" + user.uid + DeviceManager.getCurrentDeviceSn(),
                Gson().toJson(filterList)
            )
            mViewData.pageState.postValue(false)
            assembleOperationTools(false)
            if (needUpload) {
                // The upload result is only logged; a failure does not roll back the local cache.
                val tools = ApiExt.toRequestBody(hashMapOf("sn" to DeviceManager.getCurrentDeviceSn(), "tools" to filterList))
                ApiExt.request(
                    ApiService.INSTANCE.uploadToolBoxConfig(user.openId, user.token, user.accessToken, tools),
                    { LogUtils.eTag(DeviceFeatureAllToolsViewModel::class.java.simpleName, "$it") },
                    { LogUtils.eTag(DeviceFeatureAllToolsViewModel::class.java.simpleName, "$it") })
            }
        }
    }

    /**
     * Keeps the current editing flag while redrawing, so a refresh during editing stays in edit
     * mode.
     */
    fun updateActive() {
        updateActiveByKey("mirror")
        updateActiveByKey("music_mode")
        assembleOperationTools(isEditing())
    }

    /**
     * Only "mirror" and "music_mode" are refreshed. The first match in home, then new, then other
     * is updated in place, so snapshots taken in `edit()` keep the old values.
     */
    private fun updateActiveByKey(key: String) {
        if (key != "mirror" && key != "music_mode") return
        val item = (mHomeList.find { it.data.key == key }
            ?: mNewList.find { it.data.key == key }
            ?: mOtherList.find { it.data.key == key })
        item?.let {
            val toolRes = DeviceResourceConfig.getToolRes(key)
            it.data.name = toolRes.toolText
            it.data.icon = toolRes.iconRes
            it.data.active = toolRes.active
            return
        }
    }

    /**
     * Clears the new flag in place on the matching new tool. When the caller reports the tool as
     * new, it redraws without editing and saves with upload. From then on the key is included in
     * the saved list, for example ["a-home","c","b"].
     */
    fun click(key: String, isNew: Boolean) {
        for (item in mNewList) {
            if (item.data.key == key) {
                item.data.isNew = false
                break
            }
        }
        if (isNew) {
            assembleOperationTools(false)
            save()
        }
    }

    /**
     * Leaving the view while editing discards the edits through `cancel()` before edit mode is
     * cleared.
     */
    fun onDestroyView() {
        if (mViewData.pageState.value == true) {
            cancel()
        }
        mViewData.pageState.postValue(false)
    }
}
