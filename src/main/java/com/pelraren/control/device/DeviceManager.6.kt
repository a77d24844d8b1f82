package com.pelraren.control.device

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.device.AvailableToolBean
import com.pelraren.control.AppContext
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.device.FastToolBean
import com.pelraren.control.constant.DeviceConfig
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.database.bean.config.SpuConfig
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.database.manager.SpuConfigManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import android.nfc.NfcAdapter

object DeviceManager {
    var receivedData: ByteArray? = null
    /**
     * 获取无功能设备的FastTool列表
     */
    private fun getNotFeatureTools(): ArrayList<FastToolBean> {
        val data = ArrayList<FastToolBean>()
        var hasAddVoice = false

        getTools().forEach {
            // Tools without a functionKey are matched by productKey, but the bean added below
            // still uses functionKey, which may then be empty.
            val key = it.functionKey.ifEmpty { it.productKey }
            when (key) {
                "device_info" -> {
                    return@forEach
                }

                "bright_mode", "picture_mode", "sound_mode", "nfc", "input" -> {
                    return@forEach
                }

                else -> {
                    data.add(
                        FastToolBean(
                            it.functionKey,
                            "1.0.0"
                        )
                    )
                }
            }

            // Reached only for keys that fell through to the else branch, so voice_search and
            // screenshots follow music_mode directly; device_info is moved to the end.
            if (key == "music_mode") {
                hasAddVoice = true
                data.add(FastToolBean("voice_search", "1.0.0"))
                data.add(FastToolBean("screenshots", "1.0.0"))
            }
        }

        // When no music_mode tool exists the two entries are still added once, after all other
        // tools, so they always appear exactly once.
        if (!hasAddVoice) {
            data.add(FastToolBean("voice_search", "1.0.0"))
            data.add(FastToolBean("screenshots", "1.0.0"))
        }
        data.add(FastToolBean("device_info", "1.0.0"))
        return data
    }

    fun getCP01RemoteAllTools(): ArrayList<FastToolBean> {
        return getFastTools(DeviceConfig.allCp01RemoteToolList)
    }

    /**
     * 获取有功能设备的FastTool列表
     */
    private fun getFastTools(allTools: ArrayList<FastToolBean>): ArrayList<FastToolBean> {
        val list = arrayListOf<FastToolBean>()
        // Without a feature description or with features disabled, the full default list is
        // returned unfiltered, not a copy.
        val mDeviceFeature = getDeviceFeature() ?: return allTools

        if (!CurrentGMDeviceExt.featureEnabled(mDeviceFeature)) return allTools

        val allFeatureList = arrayListOf<FeatureItem>()
        getDeviceFeature()?.soft?.let {
            allFeatureList.addAll(it)
        }
        getDeviceFeature()?.hard?.let {
            allFeatureList.addAll(it)
        }

        allTools.forEach {
            if (it.default) {
                if (it.key == "sd_setting") {
                    // 支持3D功能时才显示
                    if (checkFeature("3d", allFeatureList)) {
                        list.add(it)
                    }
                } else {
                    list.add(it)
                }
            } else if (it.key == "nfc") {
                // NFC标识
                // 版本大于4.0.0.00
                if (isNFCEnable() && isAfterVersion4()) {
                    list.add(it)
                }
            } else if (it.key == "photo_wall"){
                // 自定义图墙功能
                val checkFeature = checkFeature("WALLPAPER_MODE_SCREEN_SAVER", allFeatureList)
                if (checkFeature) {
                    list.add(it)
                }
            } else if (it.key == "ai_elfin"){
                // 数字小精灵功能
                val checkFeature = checkFeature("CYBER_LAB_ELF_WALL", allFeatureList)
                // Hidden on newer wall versions even when the device reports the feature.
                if (checkFeature && !App.globalInstance.isNewGMWallVersion()) {
                    list.add(it)
                }
            } else if (it.key == "sound_bright") {
                if (supportLightCard()) {
                    list.add(it)
                }
            } else if (it.key == "bright_mode") {
                val sound = checkFeature("lightMode", allFeatureList)
                val red = checkFeature("pictureColorRed", allFeatureList)
                val green = checkFeature("pictureColorGreen", allFeatureList)
                val blue = checkFeature("pictureColorBlue", allFeatureList)
                val reset = checkFeature("pictureColorReset", allFeatureList)
                // Shown if any one of the light or colour features is present.
                if (sound || red || green || blue || reset) {
                    list.add(it)
                }
            } else {
                var matchLocalGmui = false
                // matchLocalGmui stays false when the device reports no apiVersion, so every tool
                // in this branch is hidden in that case.
                if (!getDeviceFeature()?.apiVersion.isNullOrEmpty()) {
                    matchLocalGmui = GmDeviceUtil.versionCompare(getDeviceFeature()?.apiVersion, it.apiVersion)
                }
                val checkFeature = checkFeature(it.featureKey, allFeatureList)
                if (checkFeature && matchLocalGmui) {
                    list.add(it)
                }
            }
        }

        // 检测是否存在豆瓣FM应用,应用存在则添加音乐模式功能按钮
        allTools.find {
            it.key == "music_mode"
        }?.apply {
            val hasDoubanFm = checkHasDoubanFM()
            if (hasDoubanFm) {
                list.add(this)
                LogUtils.dTag("FastTools","发现豆瓣FM应用，音乐模式可用")
            }
        }
        return list
    }

    /**
     * Any exception from the device proxy counts as the app not installed, as does a null or empty
     * app list.
     */
    private fun checkHasDoubanFM(): Boolean {
        return try {
            GMDeviceProxyFactory.createDeviceProxy()
                .deviceApp
                ?.appList
                ?.takeIf { it.isNotEmpty() }
                ?.any { app ->
                    when (app.packageName) {
                        "com.pelraren.doubanfm" -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A null or missing gmuiVersion is passed as null to versionCompare; the "GMUI " prefix is
     * stripped so only the number is compared.
     */
    private fun isAfterVersion4(): Boolean {
        val std1 = GmDeviceUtil.versionCompare(
            App.globalInstance.getDeviceFeature()?.detail?.gmuiVersion?.replace(
                "GMUI ",
                ""
            ),
            "4.0.0.00"
        )
        return std1
    }

    // 当手机支持NFC时返回true
    private fun isNFCEnable(): Boolean {
        val context = App.getInstance()
        // Only the presence of an adapter is checked, not whether NFC is switched on.
        val nfcAdapter = NfcAdapter.getDefaultAdapter(context) ?: return false
        return true
    }

    /**
     * 获取无功能设备的FastTool列表
     */
    private fun getNotFeatureRemoteTools(): ArrayList<FastToolBean> {
        val data = ArrayList<FastToolBean>()
        getTools().forEach {
            data.add(FastToolBean(it.functionKey, "1.0.0"))
        }
        return data
    }

    /**
     * 根据productKey和functionKey判断是否有该功能
     */
    private fun getTools(): ArrayList<AvailableToolBean> {
        val data = ArrayList<AvailableToolBean>()
        DeviceConfig.availableTools.forEach { tool ->
            if (tool.functionKey == "all_setting" ||
                tool.functionKey == "device_info" ) {
                data.add(tool)
            } else if (tool.functionKey == "curtain_alignment") {
                // 幕布对齐不展示
            } else {
                if (tool.functionKey == "nfc") {
                    val std1 = GmDeviceUtil.versionCompare(
                        "4.0.0.00",
                        getDeviceInfo()?.gmuiVersion?.replace(
                            "GMUI ",
                            ""
                        )
                    )
                    if (std1) {
                        return@forEach
                    }

                    val mAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(App.getInstance())
                    // An nfc tool is added here without the functionMap, platform and product
                    // checks that other tools pass through.
                    if (mAdapter != null) {
                        data.add(tool)
                        return@forEach
                    }
                }

                // Tools with no functionMap entry are never added, except all_setting, device_info
                // and an nfc tool added above on a device with an adapter.
                val functionItem = AppConfigManager.mData?.functionMap?.content?.get(tool.functionKey)
                if (functionItem != null) {
                    if (!tool.ignorePlatform) {
                        // 不忽略platform，获取到的依赖platform字段是否内部包含android的内容，不包含则跳过展示
                        if (functionItem.platforms?.contains("android") == false) {
                            LogUtils.dTag("获取菜单 platforms return == ${tool.ignorePlatform}," + "${functionItem.platforms}")
                            return@forEach
                        }
                    }
                    // 不是当前gmui版本能够使用的功能时，跳过展示
                    if (getDeviceInfo()?.gmuiVersion?.isNotEmpty() == true) {
                        if (functionItem.systemConfigs?.isNotEmpty() == true) {
                            var canUse = false
                            functionItem.systemConfigs?.forEach { config ->
                                // 只采用第一个匹配的配置
                                if (!canUse && GmDeviceUtil.versionCompare(
                                        getDeviceInfo()?.gmuiVersion?.replace("GMUI ", ""),
                                        config.gmuiVersion.replace("GMUI ", "")
                                    )
                                ) {
                                    config.text?.let {
                                        // 设置文字
                                        tool.text = it
                                    }
                                    if (config.subItems?.isNotEmpty() == true) {
                                        tool.subItems = config.subItems
                                    }
                                    canUse = true
                                }
                            }
                            // Only reached when systemConfigs is non-empty and the device
                            // gmuiVersion is known; an unknown version skips this check and the
                            // tool stays eligible.
                            if (!canUse) {
                                LogUtils.dTag("获取菜单 functionCanUse return deviceInfo?.gmuiVersion=${getDeviceInfo()?.gmuiVersion},functionItem.systemConfigs=${functionItem.systemConfigs}")
                                return@forEach
                            }
                        }
                    }
                    val productItem =
                        AppConfigManager.mData?.productAvailable?.content?.get(getDeviceInfo()?.deviceMode ?: "")
                    if (productItem != null) {
                        val any = productItem[tool.productKey]
                        // A missing entry or a numeric 0.0 for this product key hides the tool;
                        // any other value, including a map, keeps it. Parsed JSON numbers arrive
                        // as Double, so 0 is compared as 0.0.
                        if (any == null || any is Double && any == 0.0) {
                            LogUtils.dTag("获取菜单 productSubItem == null return")
                        } else {
                            if (tool.subItems?.isNotEmpty() == true) {
                                val subTools = ArrayList<AvailableToolBean.SubItem>()
                                tool.subItems?.forEach {
                                    // Sub items survive only when the product entry is a map
                                    // holding their productKey; a non-map entry empties the sub
                                    // item list while the tool itself is still added.
                                    if (any is Map<*, *>) {
                                        val subAny = any[it.productKey]
                                        if (subAny != null) {
                                            subTools.add(it)
                                        }
                                    }
                                }
                                tool.subItems = subTools
                            }
                            data.add(tool)
                        }


                    } else {

                        LogUtils.dTag("获取菜单 productItem == null return")
                        // With no entry for this device mode the tool is shown unfiltered, so an
                        // unknown or empty deviceMode shows every tool that passed the checks
                        // above.
                        data.add(tool)
                    }
                }
            }
        }
        return data
    }



    /**
     * Soft features are searched before hard ones; either containing the key counts.
     */
    fun checkFeature(key: String): Boolean {
        val allFeatureList = arrayListOf<FeatureItem>()
        getDeviceFeature()?.soft?.let {
            allFeatureList.addAll(it)
        }
        getDeviceFeature()?.hard?.let {
            allFeatureList.addAll(it)
        }
        return checkFeature(key, allFeatureList)
    }

    /**
     * Searches nested category lists depth first and stops at the first key match; a null list
     * yields false.
     */
    private fun checkFeature(key: String, list: List<FeatureItem>?): Boolean {
        list?.forEach { item ->
            if (item?.key == key) {
                return true
            }
            if (item?.category?.isNotEmpty() == true) {
                if (checkFeature(key, item.category)) {
                    return true
                }
            }
        }
        return false
    }

    fun getCp02ModeData(): String? {
        var modeList: String? = null
        getDeviceFeature()?.soft?.let { its ->
            its.forEach {
                if (it.key == "GLOBAL_CONFIG_DATA") {
                    modeList = it.value
                    // Returns the value of the first GLOBAL_CONFIG_DATA entry; null when it is
                    // absent or has no value.
                    return modeList
                }
            }
        }
        return modeList
    }

    /**
     * 获取产品的配置信息
     * 按SN获取配置 -> 失败时按产品名获取
     */
    suspend fun getSpuConfig(sn: String?, productName: String?): SpuConfig? {
        var spuConfig: SpuConfig? = null
        if (sn != null) {
            // Lookup order is the local SN cache, then the user's found devices for that SN, then
            // the product name; the first non-null result wins.
            spuConfig = SpuConfigManager.getSpuBySn(AppContext.mApplication, sn)
            if (spuConfig == null) {
                spuConfig = getDevicesFoundInUser(sn)?.spuConfQueryDTO
            }
        }
        if (spuConfig == null && productName != null) {
            spuConfig = SpuConfigManager.getByProductName(AppContext.mApplication, productName)
        }
        return spuConfig
    }

    /**
     * 获取默认产品图
     * 优先使用主场景图，没有时使用大图
     */
    suspend fun defaultProductImage(sn: String?, productName: String?): String? {
        val spuConfig: SpuConfig? = getSpuConfig(sn, productName)
        val sceneUrl = spuConfig?.mainScene?.start
        // An empty scene URL is treated like a missing one and falls back to largeImage.
        if (!sceneUrl.isNullOrEmpty()) {
            return sceneUrl
        }
        return spuConfig?.largeImage
    }

}
