package com.pelraren.control.device

import com.google.gson.reflect.TypeToken
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.bean.device.FastToolBean
import com.pelraren.control.constant.DeviceConfig
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.utils.util.GsonUtils
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList

object DeviceManager {
    
    var donaldSpeaker = false
    
    private const val FEATURE_IMAGE_KEY = "image"
    private const val FEATURE_IMAGE_MODE_KEY = "imageMode"

    private const val FEATURE_3D_KEY = "3d"

    private val featureStateMap: HashMap<String, DeviceStateBean> = HashMap()

    private val fastDeviceAppList: CopyOnWriteArrayList<DeviceApp.Appitem> = CopyOnWriteArrayList()

    private val installedDeviceAppList: CopyOnWriteArrayList<DeviceApp.Appitem> =
        CopyOnWriteArrayList()

    /**
     * 获取设备的图像模式
     */
    fun getImageModel(): List<FeatureItem>? {
        if (CurrentGMDeviceExt.featureEnabled(getDeviceFeature())) {
            getDeviceFeature()?.hard?.let {
                return it.firstOrNull { it.key == FEATURE_IMAGE_KEY }?.category?.firstOrNull { it.key == FEATURE_IMAGE_MODE_KEY }?.category?.let {
                    // Marks exactly one item selected, the one whose value equals the stored
                    // curChildItem; with no stored state every item ends up unselected.
                    featureStateMap[FEATURE_IMAGE_MODE_KEY].let { stateBean ->
                        it.forEach { fea ->
                            fea.selected = stateBean?.curChildItem == fea.value
                        }
                    }
                    // The category list itself is returned, so the selected flags written above
                    // persist on the shared feature objects.
                    it
                }
            }

        } else {
            AppConfigManager.mData.functionMap?.content?.let {
                return it["picture_mode"]?.systemConfigs?.let { picture ->
                    var maxGmVersion = "0.0.0"
                    val gmVersionFilterList = mutableListOf<FeatureItem>()
                    picture.forEach {
                        //找出符合条件的最高gmVersion
                        if (GmDeviceUtil.versionCompare(
                                it.gmuiVersion.replace(
                                    "GMUI ",
                                    ""
                                ), maxGmVersion
                            )
                        ) {
                            if (GmDeviceUtil.versionCompare(
                                    this.getDeviceInfo()?.gmuiVersion?.replace(
                                        "GMUI ",
                                        ""
                                    ), it.gmuiVersion.replace(
                                        "GMUI ",
                                        ""
                                    )
                                )
                            ) {
                                // The stored maximum keeps its "GMUI " prefix; the next comparison
                                // strips it again, so both sides are compared as bare versions.
                                maxGmVersion = it.gmuiVersion
                                // 找到了并清空之前gmversion组成
                                gmVersionFilterList.clear()
                                it.subItems?.forEach {
                                    var inAvailable: Any? = null
                                    val productAvailableConfig =
                                        AppConfigManager.mData.productAvailable?.content?.get(
                                            this.getDeviceInfo()?.deviceMode
                                        )
                                    if (productAvailableConfig is Map<*, *>) {
                                        inAvailable =
                                            productAvailableConfig["picture_mode"]
                                    }
                                    if (inAvailable is Map<*, *>) {
                                        // Gson parses JSON numbers as Double, so an enabled
                                        // product flag arrives as 1.0, and comparing with an Int 1
                                        // would never match.
                                        if (inAvailable[it.productKey] == 1.0) {
                                            LogUtils.d("PICTURE_MODE ${it.text}/${it.value}/${it.productKey}")
                                            gmVersionFilterList.add(
                                                FeatureItem(
                                                    it.value.toString(), it.productKey, "", null, null, null, null, null, it.text, null
                                                )
                                            )
                                        }
                                    }

                                }
                            }
                        }
                    }
                    gmVersionFilterList
                }
            }
        }
        // Also reached when the feature or config branch finds no matching entries.
        return null
    }

    /**
     * 获取设备的光效模式
     */
    fun getLightModel(): List<FeatureItem>? {
        // Walks picture to pictureColor to pictureColorMode; any missing level yields null, and no
        // selected state is applied.
        return getDeviceFeature()?.hard?.firstOrNull { it.key == "picture" }?.category?.firstOrNull { it.key == "pictureColor" }?.category?.firstOrNull { it.key == "pictureColorMode" }?.category
    }

    /**
     * 获取设备3D模式
     */
    fun getThreeDModel(): List<FeatureItem>? {
        if (CurrentGMDeviceExt.featureEnabled(getDeviceFeature())) {
            getDeviceFeature()?.hard?.let {
                return it.firstOrNull { it.key == FEATURE_IMAGE_KEY }?.category?.firstOrNull { it.key == FEATURE_3D_KEY }?.category?.let {
                    featureStateMap[FEATURE_3D_KEY].let { stateBean ->
                        it.forEach { fea ->
                            fea.selected = stateBean?.curChildItem == fea.value
                        }
                    }
                    it
                }
            }

        } else {
            AppConfigManager.mData.functionMap?.content?.let {
                return it["sd_setting"]?.systemConfigs?.let { picture ->
                    val gmVersionFilterList = mutableListOf<FeatureItem>()
                    val gmuiVersion = getDeviceInfo()?.gmuiVersion
                    picture.forEach {
                        // Unlike the image-mode path there is no running maximum here: every entry
                        // the device version satisfies clears the list, so the last matching entry
                        // in config order wins, not the highest version.
                        if (GmDeviceUtil.versionCompare(
                                gmuiVersion?.replace(
                                    "GMUI ",
                                    ""
                                ), it.gmuiVersion.replace("GMUI ", "")
                            )
                        ) {
                            // 找到了并清空之前gmversion组成
                            gmVersionFilterList.clear()
                            it.subItems?.forEach {
                                var inAvailable: Any? = null
                                val productAvailableConfig =
                                    AppConfigManager.mData.productAvailable?.content?.get(this.getDeviceInfo()?.deviceMode)
                                if (productAvailableConfig is Map<*, *>) {
                                    inAvailable =
                                        productAvailableConfig["sd_setting"]
                                }
                                if (inAvailable is Map<*, *>) {
                                    if (inAvailable[it.productKey] == 1.0) {
                                        LogUtils.d("threeDCommand ${it.text}/${it.value}/${it.productKey}")
                                        gmVersionFilterList.add(
                                            FeatureItem(
                                                it.value.toString(), it.productKey, "", null, null, null, null, null, it.text, null
                                            )
                                        )
                                    }
                                }

                            }
                        }
                    }
                    gmVersionFilterList
                }
            }
        }


        return null
    }

    /**
     * 获取设备功能值
     */
    fun getFeatureValue(key: String, func: ((DeviceStateBean?)->Unit)) {
        // The callback runs synchronously and receives null when the key is unknown.
        func(featureStateMap[key])
    }

    /**
     * 设置功能当前选中的子项
     */
    fun setFeatureItemMode(type: String, value: String) {
        // Setting is a no-op when the key has no state entry; no entry is created.
        featureStateMap[type]?.curChildItem = value
    }

    /**
     * 设置功能的值
     */
    fun setFeatureValue(type: String, value: String) {
        featureStateMap[type]?.value = value
    }
    fun clearInstalledApps() {
        fastDeviceAppList.clear()
        installedDeviceAppList.clear()
    }

    fun getInstalledApps(func: (List<DeviceApp.Appitem>, List<DeviceApp.Appitem>) -> Unit) {
        // The cache is used only when both lists are non-empty; a device with no quick apps
        // therefore triggers a fresh fetch on every call.
        if (fastDeviceAppList.isNotEmpty() && installedDeviceAppList.isNotEmpty()) {
            func(fastDeviceAppList, installedDeviceAppList)
        } else {
            // 直接获取已安装的应用列表
            getShortCut { fastPackages ->
                fastDeviceAppList.clear()
                ToolManager.getInstalledApps { all ->
                    all.data?.let {
                        // The installed list is replaced only when data is present; if the
                        // response carries no data the previous contents remain.
                        installedDeviceAppList.clear()
                        installedDeviceAppList.addAll(it)
                    }
                    // 筛选出fastPackages中的包
                    if (fastPackages != null) {
                        for (pkg in fastPackages) {
                            val appitem = all.data?.find { it.packageName == pkg }
                            // The quickApp flag is set on the same item object held in
                            // installedDeviceAppList, so the full list shows which apps are quick
                            // apps.
                            appitem?.quickApp = true
                            // Skips packages already added, so a package listed twice in the
                            // shortcut list appears once, in its first position.
                            if (appitem != null && fastDeviceAppList.find { it.packageName == appitem.packageName } == null) {
                                fastDeviceAppList.add(appitem)
                            }
                        }
                    }

                    // Callback runs inside the nested asynchronous callbacks, not before
                    // getInstalledApps returns.
                    func(fastDeviceAppList, installedDeviceAppList)
                }
            }

        }
    }

    fun getVideoHistory(): List<DeviceStateBean.StateVideoItemBean> {
        val videoHistoryList = mutableListOf<DeviceStateBean.StateVideoItemBean>()
        runCatching {
            // 获取首页视频历史配置
            val curJson = featureStateMap["VIDEO_HISTORY_LIST_HOME"]

            // Each category value is a separate JSON object; one malformed entry aborts the whole
            // loop through runCatching, keeping only the items parsed before it.
            curJson?.category?.forEach { item ->
                val value = item.value
                videoHistoryList.add(
                    GsonUtils.fromJson(
                        value, DeviceStateBean.StateVideoItemBean::class.java
                    )
                )
            }

        }.onFailure { it.printStackTrace() }

        return videoHistoryList
    }



    /**
     * 获取IOT设备列表
     */
    fun getIotParts(): List<DeviceStateBean.StateIotItemBean> {
        val itemTypeList = mutableListOf<DeviceStateBean.StateIotItemBean>()
        runCatching {
            val curJson =
                featureStateMap["PELRAREN_IOT_DEVICES"]?.value
            curJson?.let {
                val listType: Type =
                    object : TypeToken<List<DeviceStateBean.StateIotItemBean>>() {}.type
                val list =
                    GsonUtils.fromJson<List<DeviceStateBean.StateIotItemBean>>(
                        it, listType
                    )
                list?.let { itemTypeList.addAll(it) }
            }
        }.onFailure { it.printStackTrace() }


        return itemTypeList
    }

    /**
     * 获取配件音箱数据
     */
    fun getSoundData(): DeviceStateBean.StateIotItemBean? {
        getIotParts().forEach {
            // Only the first item of deviceType 7 is used; later ones are ignored.
            if (it.deviceType == 7) {
                LogUtils.eTag("声道配置", "有音箱配置 TYPE_IOT_PART_SOUND ")
                if (it.supportKey.isNullOrEmpty()) {
                    LogUtils.eTag("声道配置", "音箱配置 key 空 ")
                    donaldSpeaker = false
                } else {
                    LogUtils.eTag("声道配置", "有音箱配置 key = ${it.supportKey}")
                    // donaldSpeaker is a side effect of this lookup and stays unchanged when no
                    // type 7 item exists.
                    donaldSpeaker = it.supportKey?.contains("notSupportLocationReConfig") == true
                }
                return it
            }
        }
        return null
    }

    // 获取音箱的sn-通用
    fun getKitSn(kit: DeviceStateBean.StateIotItemBean): String {
        // Types other than 7 and 6 have no sn and return "".
        return when (kit.deviceType) {
            7 -> {
                // For type 7 the sn comes from the first entry of devicesList; an empty or null
                // list yields "".
                if (kit.devicesList.isNullOrEmpty().not()) {
                    kit.devicesList?.get(0)?.sn ?: ""
                } else ""
            }

            6 -> {
                kit.serialNumber
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 是否得有音箱配置
     */
    fun hasSoundIotPart(): Boolean {
        getIotParts().forEach {
            if (it.deviceType == 7) {
                return true
            }
        }
        return false
    }

    /**
     * 开机功能是否可用
     */
    fun powerOnAvailable(): Boolean =
        PowerOnAvailabilityEvaluator.isAvailable(getDeviceFeature(), AppConfigManager.mData.tvFunctionBlacklist)
    fun getAllTools(): ArrayList<FastToolBean> {
        return if(CurrentGMDeviceExt.featureEnabled(getDeviceFeature())){
            getFastTools(DeviceConfig.getAllToolList())
        }else{
            getNotFeatureTools()
        }
    }

    /**
     * 获取遥控器所有工具
     */
    fun getRemoteAllTools(): ArrayList<FastToolBean> {
        // Unlike getAllTools, a null feature never reaches featureEnabled here and falls back to
        // the non-feature tool list.
        return if (getDeviceFeature()?.let { CurrentGMDeviceExt.featureEnabled(it) } == true) {
            getFastTools(DeviceConfig.getAllRemoteToolList())
        } else {
           getNotFeatureRemoteTools()
        }
    }

}
