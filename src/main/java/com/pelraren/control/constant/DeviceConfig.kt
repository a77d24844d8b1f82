/*
 * Builds, once per process, the static tables the control screens read: a model-to-prefix map, a
 * product-to-version map, four catalogues of FastToolBean quick tools and one list of
 * AvailableToolBean descriptors. The init block first fills the two maps with built-in defaults.
 * It then overlays whatever App.globalInstance.deviceConfig holds, so cloud values win on clashing
 * keys. The lists are filled after that in written order and take nothing from the cloud config.
 * All collections are public and mutable, so a change any caller makes is seen by every other
 * reader for the rest of the process.
 */
package com.pelraren.control.constant

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.config.systemVersion
import com.pelraren.api.model.device.AvailableToolBean
import com.pelraren.control.bean.device.FastToolBean
import com.pelraren.control.constant.FastToolsConstant.AI_FOCUS
import com.pelraren.control.constant.FastToolsConstant.ALL_SETTING
import com.pelraren.control.constant.FastToolsConstant.ATMOSPHERE
import com.pelraren.control.constant.FastToolsConstant.BRIGHT_MODE
import com.pelraren.control.constant.FastToolsConstant.CP01_HEALTH
import com.pelraren.control.constant.FastToolsConstant.CURTAIN_ALIGNMENT
import com.pelraren.control.constant.FastToolsConstant.DEVICE_INFO
import com.pelraren.control.constant.FastToolsConstant.FILE
import com.pelraren.control.constant.FastToolsConstant.FLAT_WALL
import com.pelraren.control.constant.FastToolsConstant.HEALTH
import com.pelraren.control.constant.FastToolsConstant.INPUT
import com.pelraren.control.constant.FastToolsConstant.LIGHTING
import com.pelraren.control.constant.FastToolsConstant.MANUAL_FOCUS
import com.pelraren.control.constant.FastToolsConstant.MIRROR
import com.pelraren.control.constant.FastToolsConstant.MUSIC_MODE
import com.pelraren.control.constant.FastToolsConstant.NFC
import com.pelraren.control.constant.FastToolsConstant.PICTURE_MODE
import com.pelraren.control.constant.FastToolsConstant.REMOTE
import com.pelraren.control.constant.FastToolsConstant.RESOURCE
import com.pelraren.control.constant.FastToolsConstant.SCALE
import com.pelraren.control.constant.FastToolsConstant.SCREENSHOT
import com.pelraren.control.constant.FastToolsConstant.SOUND_BRIGHT
import com.pelraren.control.constant.FastToolsConstant.SOUND_MODE
import com.pelraren.control.constant.FastToolsConstant.SOUND_SEARCH
import com.pelraren.control.constant.FastToolsConstant.THREE_DIMENSIONAL
import com.pelraren.control.constant.FastToolsConstant.WALL
import com.pelraren.control.constant.FastToolsConstant.WALL_ELF
import com.pelraren.frame.base.application.App

/**
 * Kotlin runs the init block only once, the first time any member of this object is touched.
 * App.globalInstance must already hold its deviceConfig at that moment, because a config that
 * arrives later is never merged in.
 */
object DeviceConfig {
    /**
     * Maps a model name to a string; every built-in value is the key followed by a hyphen, e.g.
     * "Z3MP" gives "Z3MP-". Several keys are prefixes of others ("Z3" of "Z3D", "Z3DP", "Z3M",
     * "Z3MP", "Z3S"), which matters to any lookup that is not an exact key match.
     */
    val illegalDeviceConfig = HashMap<String, String>()
    /**
     * Maps a product name to a dotted version string such as "12.4.86"; a cloud entry with the
     * same key replaces the built-in one.
     */
    val bootConfig = HashMap<String, String>()
    /**
     * Full quick-tool catalogue. Each entry takes the tool key constant, a dotted string,
     * isFloating and isUsuallyUse, and some entries add a string key and isSupport.
     */
    val allToolList = arrayListOf<FastToolBean>()
    /**
     * Variant catalogue that uses CP01_HEALTH where the other catalogues use HEALTH. It also lists
     * FILE, RESOURCE, THREE_DIMENSIONAL and INPUT, none of which allToolList has.
     */
    val allCp01RemoteToolList = arrayListOf<FastToolBean>()
    /**
     * Broadest remote catalogue: it shares MIRROR only with allRemoteToolOldList and is the only
     * list here holding NFC.
     */
    val allRemoteToolList = arrayListOf<FastToolBean>()
    /**
     * Reduced catalogue in which only SCALE and PICTURE_MODE carry the string key argument.
     */
    val allRemoteToolOldList = arrayListOf<FastToolBean>()
    /**
     * Descriptors keyed by functionKey. Unlike the FastToolBean lists, each one carries display
     * text and, with one exception, a Config saying how the tool is triggered.
     */
    val availableTools = arrayListOf<AvailableToolBean>()

    init {
        // Defaults go in first so that the putAll below can replace any of them and add keys they
        // lack.
        illegalDeviceConfig["Z3"] = "Z3-"
        illegalDeviceConfig["Z3MP"] = "Z3MP-"
        illegalDeviceConfig["Z3DP"] = "Z3DP-"
        illegalDeviceConfig["Z3M"] = "Z3M-"
        illegalDeviceConfig["Z3S"] = "Z3S-"
        illegalDeviceConfig["Z2"] = "Z2-"
        illegalDeviceConfig["Z1"] = "Z1-"
        illegalDeviceConfig["Z3D"] = "Z3D-"
        // Skipped entirely when either the global deviceConfig or its illegalDeviceConfig is null;
        // cloud values are copied as given, with no conversion.
        App.globalInstance.deviceConfig?.illegalDeviceConfig?.let {
            illegalDeviceConfig.putAll(it)
        }
        // Built-in product defaults; keys are product names and values are dotted version strings.
        bootConfig.put("Product_ym01", "1.2.99")
        bootConfig.put("aosp_spiderman_p_fhd", "1.4.18")
        bootConfig.put("Product_ps01", "12.4.86")
        bootConfig.put("Product_mh01", "12.4.86")
        bootConfig.put("Product_mpb", "12.4.86")
        bootConfig.put("Product_zm01", "12.4.86")
        bootConfig.put("Product_ys", "1.12.74")
        bootConfig.put("Product_ml01", "1.1.14")
        bootConfig.put("Product_mxpd", "0.0.90")
        bootConfig.put("Product_fm01", "1.3.126")
        //云端配置覆盖默认值
        App.globalInstance.deviceConfig?.bootConfig?.let {
            // Each cloud entry is logged and then stored as value.systemVersion rather than the
            // raw value, unlike illegalDeviceConfig, which stores raw values. A cloud entry for
            // "Product_fm01" replaces "1.3.126", and a key not in the defaults is added.
            it.forEach { (key, value) ->
                LogUtils.v(
                    "获取云端配置",
                    "key:${key}",
                    "Version:${value}"
                )
                bootConfig[key] = value.systemVersion
            }
        }
        //常用功能
        allToolList.apply {
            // REMOTE is one of the entries with isUsuallyUse true. In this list the others are
            // MANUAL_FOCUS, SOUND_SEARCH, CLEAR, SCREENSHOT, ALL_SETTING and DEVICE_INFO.
            add(FastToolBean(REMOTE, "1.0.0", false, true))
            add(
                FastToolBean(
                    ATMOSPHERE,
                    "1.0.4",
                    false,
                    false, "PELRAREN_SYSTEMUI_AMBIENT_SETTING_DATA"
                )
            )
            // The trailing true is the sixth parameter, isSupport; the FLAT_WALL entries show this
            // by passing it once by name and once by position. In this list LIGHTING, HEALTH,
            // AUTO_K, FLAT_WALL and CURTAIN_ALIGNMENT set it.
            add(
                FastToolBean(
                    LIGHTING,
                    "1.0.4",
                    false,
                    false,
                    "lightControlType",
                    true
                )
            )
            add(
                FastToolBean(
                    HEALTH,
                    "1.0.3",
                    false,
                    false,
                    "APP_PELRAREN_HEALTH",
                    true
                )
            )
            // The positional arguments after named ones compile only because isFloating and
            // isUsuallyUse are named in their own positions. Moving a named argument out of its
            // place breaks the positional ones that follow it.
            add(
                FastToolBean(
                    FastToolsConstant.AUTO_K,
                    "1.0.2",
                    isFloating = false,
                    isUsuallyUse = false,
                    "AUTO_KST_SYSTEM_DEVICE",
                    true
                )
            )
            add(
                FastToolBean(
                    AI_FOCUS,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "autoFocus"
                )
            )
            add(
                FastToolBean(
                    SCALE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "keystoneZoom"
                )
            )
            // Several string keys in these lists equal FeatureStateKey values: "lightMode" is
            // LIGHT_MODEL, "imageMode" is PICTURE_MODEL and "soundEffect" is SOUND_EFFECT_MODEL.
            // They are written as literals, so renaming or changing those constants does not reach
            // them.
            add(
                FastToolBean(
                    BRIGHT_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false, "lightMode"
                )
            )
            add(
                FastToolBean(
                    FLAT_WALL,
                    "1.0.3",
                    isFloating = false,
                    isUsuallyUse = false,
                    "wallFlatnessAdjustment",
                    isSupport = true
                )
            )
            add(
                FastToolBean(
                    WALL,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "WALLPAPER_MODE_SCREEN_SAVER"
                )
            )
            add(
                FastToolBean(
                    WALL_ELF,
                    "1.0.3",
                    false,
                    false,
                    "CYBER_LAB_ELF_WALL"
                )
            )
            // Entries built with four arguments rely on the constructor defaults for the string
            // key and isSupport.
            add(FastToolBean(SOUND_BRIGHT, "1.0.0", false, false))
            add(FastToolBean(MUSIC_MODE, "1.0.0", false, false))
            add(FastToolBean(MANUAL_FOCUS, "1.0.0", false, true))
            add(
                FastToolBean(
                    SOUND_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false, "soundEffect"
                )
            )
            add(
                FastToolBean(
                    CURTAIN_ALIGNMENT,
                    "1.0.3",
                    isFloating = false,
                    isUsuallyUse = false,
                    "takePictureCurtainAlignment",
                    isSupport = true
                )
            )
            add(
                FastToolBean(
                    PICTURE_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "imageMode"
                )
            )
            add(FastToolBean(SOUND_SEARCH, "1.0.0", isFloating = false, isUsuallyUse = true))
            add(FastToolBean(FastToolsConstant.CLEAR, "1.0.0", isFloating = false, isUsuallyUse = true))
            add(FastToolBean(SCREENSHOT, "1.0.0", isFloating = false, isUsuallyUse = true))
            add(FastToolBean(ALL_SETTING, "1.0.0", isFloating = false, isUsuallyUse = true))
            add(FastToolBean(DEVICE_INFO, "1.0.0", isFloating = false, isUsuallyUse = true))
        }
        allCp01RemoteToolList.apply {
            // Here WALL has isUsuallyUse true and no string key, while allToolList gives it
            // isUsuallyUse false and a string key, so a tool's flags depend on which list it is
            // read from.
            add(FastToolBean(WALL, "1.0.0", false, true))
            add(FastToolBean(WALL_ELF, "1.0.3", false, false, "CYBER_LAB_ELF_WALL"))
            // CP01_HEALTH reuses the string key and isSupport flag that HEALTH carries in the
            // other lists, but under a different tool key and dotted string.
            add(FastToolBean(CP01_HEALTH, "1.0.0", false, false, "APP_PELRAREN_HEALTH", true))
            add(FastToolBean(ALL_SETTING, "1.0.0", false, true))
            add(FastToolBean(FILE, "1.0.0", false, true))
            add(
                FastToolBean(
                    SCALE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "keystoneZoom"
                )
            )
            add(FastToolBean(MANUAL_FOCUS, "1.0.0", false, true))
            add(FastToolBean(SOUND_SEARCH, "1.0.0", false, true))
            add(FastToolBean(RESOURCE, "1.0.0", false, true))
            add(FastToolBean(FastToolsConstant.CLEAR, "1.0.0", false, true))
            add(FastToolBean(DEVICE_INFO, "1.0.0", false, true))
            add(
                FastToolBean(
                    PICTURE_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "imageMode"
                )
            )
            add(
                FastToolBean(
                    SOUND_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false, "soundEffect"
                )
            )
            add(
                FastToolBean(
                    BRIGHT_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false, "lightMode"
                )
            )
            add(FastToolBean(THREE_DIMENSIONAL, "1.0.0", false, true))
            add(FastToolBean(INPUT, "1.0.0", false, true))
        }
        // Shares most tools with allToolList but adds MIRROR, FILE, RESOURCE, THREE_DIMENSIONAL,
        // INPUT and NFC. It drops REMOTE, SOUND_BRIGHT, SOUND_SEARCH and SCREENSHOT.
        allRemoteToolList.apply {
            add(
                FastToolBean(
                    ATMOSPHERE,
                    "1.0.4",
                    false,
                    false, "PELRAREN_SYSTEMUI_AMBIENT_SETTING_DATA"
                )
            )
            add(
                FastToolBean(
                    LIGHTING,
                    "1.0.4",
                    false,
                    false,
                    "lightControlType",
                    true
                )
            )
            // WALL is built here with only four arguments, so it has no string key, unlike in
            // allToolList.
            add(FastToolBean(WALL, "1.0.0", false, false))
            add(FastToolBean(ALL_SETTING, "1.0.0", false, true))
            add(FastToolBean(MIRROR, "1.0.0", false, true))
            add(
                FastToolBean(
                    HEALTH,
                    "1.0.3",
                    false,
                    false, "APP_PELRAREN_HEALTH",
                    true
                )
            )
            add(
                FastToolBean(
                    WALL_ELF,
                    "1.0.3",
                    false,
                    false,
                    "CYBER_LAB_ELF_WALL"
                )
            )
            add(
                FastToolBean(
                    FLAT_WALL,
                    "1.0.3",
                    false,
                    false,
                    "wallFlatnessAdjustment",
                    true
                )
            )
            add(
                FastToolBean(
                    SCALE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "keystoneZoom"
                )
            )
            add(
                FastToolBean(
                    CURTAIN_ALIGNMENT,
                    "1.0.3",
                    isFloating = false,
                    isUsuallyUse = false,
                    "takePictureCurtainAlignment",
                    isSupport = true
                )
            )
            add(
                FastToolBean(
                    AI_FOCUS,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "autoFocus"
                )
            )
            add(
                FastToolBean(
                    FastToolsConstant.AUTO_K,
                    "1.0.2",
                    isFloating = false,
                    isUsuallyUse = false,
                    "AUTO_KST_SYSTEM_DEVICE",
                    true
                )
            )

            add(FastToolBean(FILE, "1.0.0", false, true))
            add(FastToolBean(RESOURCE, "1.0.0", false, true))
            add(FastToolBean(MANUAL_FOCUS, "1.0.0", false, true))
            // MUSIC_MODE has isUsuallyUse true here, while allToolList sets it false.
            add(FastToolBean(MUSIC_MODE, "1.0.0", false, true))
            add(FastToolBean(FastToolsConstant.CLEAR, "1.0.0", false, true))
            add(FastToolBean(DEVICE_INFO, "1.0.0", false, true))
            add(
                FastToolBean(
                    PICTURE_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false,
                    "imageMode"
                )
            )
            add(
                FastToolBean(
                    SOUND_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false, "soundEffect"
                )
            )
            add(
                FastToolBean(
                    BRIGHT_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false, "lightMode"
                )
            )
            add(FastToolBean(THREE_DIMENSIONAL, "1.0.0", false, true))
            add(FastToolBean(INPUT, "1.0.0", false, true))
            // NFC has isUsuallyUse false and appears in no other catalogue.
            add(FastToolBean(NFC, "1.0.0", false, false))
        }
        allRemoteToolOldList.apply {
            add(FastToolBean(ALL_SETTING, "1.0.0", false, true))
            add(FastToolBean(MIRROR, "1.0.0", false, true))
            // FILE and RESOURCE are passed by name here but hold the same flag values as the
            // positional form in the other lists.
            add(
                FastToolBean(
                    FILE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = true
                )
            )
            add(
                FastToolBean(
                    RESOURCE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = true
                )
            )
            add(
                FastToolBean(
                    SCALE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false, "keystoneZoom"
                )
            )
            add(FastToolBean(FastToolsConstant.CLEAR, "1.0.0", false, true))
            add(FastToolBean(DEVICE_INFO, "1.0.0", false, true))
            add(
                FastToolBean(
                    PICTURE_MODE,
                    "1.0.0",
                    isFloating = false,
                    isUsuallyUse = false, "imageMode"
                )
            )
            add(FastToolBean(THREE_DIMENSIONAL, "1.0.0", false, true))
            add(FastToolBean(INPUT, "1.0.0", false, true))
        }
        // In each descriptor, functionKey and the second positional argument are the same literal.
        // Most equal a FastToolsConstant value, e.g. "clean_memory" is CLEAR and "sd_setting" is
        // THREE_DIMENSIONAL, while "set_wu_ji_focus" matches no constant. Being literals, they do
        // not follow changes to those constants.
        availableTools.apply {
            // The only descriptor here built without a config.
            add(
                AvailableToolBean(
                    functionKey = "all_setting",
                    "all_setting",
                    text = "全部设置"
                )
            )
            // Config.type picks how a tool is driven; the types used here are "popup",
            // "curtainAlignment", "command", "router", "actionSheet", "textInput" and "nfc". The
            // payload tag names the action within that type.
            add(
                AvailableToolBean(
                    functionKey = "scale",
                    "scale",
                    text = "画面缩放",
                    config = AvailableToolBean.Config(
                        type = "popup",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "scale"
                        )
                    )
                )
            )
            add(
                AvailableToolBean(
                    functionKey = "curtain_alignment",
                    "curtain_alignment",
                    text = "幕布对齐",
                    config = AvailableToolBean.Config(
                        type = "curtainAlignment",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "startCurtainAlignment"
                        )
                    )
                )
            )
            // Each "command" entry carries successText and failedText alongside its tag, and all
            // three command entries here use the same pair of texts.
            add(
                AvailableToolBean(
                    functionKey = "auto_focus",
                    "auto_focus",
                    text = "自动对焦",
                    config = AvailableToolBean.Config(
                        type = "command",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "autoFocus",
                            successText = "已执行",
                            failedText = "执行失败"
                        )
                    )
                )
            )
            add(
                AvailableToolBean(
                    functionKey = "set_focus",
                    "set_focus",
                    text = "手动对焦",
                    config = AvailableToolBean.Config(
                        type = "popup",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "adjustFocus",
                        )
                    )
                )
            )
            add(
                AvailableToolBean(
                    functionKey = "music_mode",
                    "music_mode",
                    text = "音乐模式",
                    config = AvailableToolBean.Config(
                        type = "command",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "openMusicMode",
                            successText = "已执行",
                            failedText = "执行失败"
                        )
                    )
                )
            )
            add(
                AvailableToolBean(
                    functionKey = "clean_memory",
                    "clean_memory",
                    text = "清理优化",
                    config = AvailableToolBean.Config(
                        type = "command",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "clearCache",
                            successText = "已执行",
                            failedText = "执行失败"
                        )
                    )
                )
            )
            // The only "router" entry; its payload holds a Page of three positional strings
            // instead of a tag.
            add(
                AvailableToolBean(
                    functionKey = "device_info",
                    "device_info",
                    text = "设备信息",
                    config = AvailableToolBean.Config(
                        type = "router",
                        payload = AvailableToolBean.Config.Payload(
                            page = AvailableToolBean.Config.Payload.Page(
                                "设备信息",
                                "/pages/setting/index",
                                "Device"
                            )
                        )
                    )
                )
            )
            add(
                AvailableToolBean(
                    functionKey = "set_wu_ji_focus",
                    "set_wu_ji_focus",
                    text = "无极变焦",
                    config = AvailableToolBean.Config(
                        type = "popup",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "wujiFocus"
                        )
                    )
                )
            )
            // A SubItem's number is not its position: items are listed with 0, 1, 2, 3, 7, 9, 4.
            // From the fifth item on, index and number diverge, e.g. the fifth item (index 4)
            // carries 7, and the last carries 4.
            add(
                AvailableToolBean(
                    functionKey = "picture_mode",
                    "picture_mode",
                    text = "图像模式", subItems = arrayListOf(
                        AvailableToolBean.SubItem("明亮", 0, productKey = "bright"),
                        AvailableToolBean.SubItem("标准", 1, productKey = "standard"),
                        AvailableToolBean.SubItem("柔和", 2, productKey = "gentle"),
                        AvailableToolBean.SubItem("自然", 3, productKey = "natural"),
                        AvailableToolBean.SubItem("办公", 7, productKey = "office"),
                        AvailableToolBean.SubItem("足球", 9, productKey = "sports"),
                        AvailableToolBean.SubItem("自定义", 4, productKey = "custom")
                    ),
                    config = AvailableToolBean.Config(
                        type = "actionSheet",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "imageModeCommand",
                            successText = "已设置",
                            failedText = "仅在视频播放时有效"
                        )
                    )
                )
            )
            // Here the numbers run 0 to 7 in listing order, and each item passes the same string
            // as both its third and fourth arguments.
            add(
                AvailableToolBean(
                    functionKey = "sd_setting",
                    "sd_setting",
                    text = "3D设置", subItems = arrayListOf(
                        AvailableToolBean.SubItem("取消3D", 0, "cancel_3D", "cancel_3D"),
                        AvailableToolBean.SubItem("蓝光3D", 1, "blue_ray_3D", "blue_ray_3D"),
                        AvailableToolBean.SubItem("左右3D", 2, "left_right_3D", "left_right_3D"),
                        AvailableToolBean.SubItem("上下3D", 3, "up_down_3D", "up_down_3D"),
                        AvailableToolBean.SubItem("自动3D", 4, "automatic_3D", "automatic_3D"),
                        AvailableToolBean.SubItem("2D转3D", 5, "2D_to_3D", "2D_to_3D"),
                        AvailableToolBean.SubItem("上下3D转2D", 6, "up_down_3D_to_2D", "up_down_3D_to_2D"),
                        AvailableToolBean.SubItem("左右3D转2D", 7, "left_right_3D_to_2D", "left_right_3D_to_2D"),
                    ),
                    config = AvailableToolBean.Config(
                        type = "actionSheet",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "threeDCommand",
                            successText = "已设置",
                            failedText = "请在视频播放时再使用3D设置"
                        )
                    )
                )
            )
            // The "textInput" type carries an Option in its payload in addition to the tag.
            add(
                AvailableToolBean(
                    functionKey = "input",
                    "input",
                    text = "输入",
                    config = AvailableToolBean.Config(
                        type = "textInput",
                        payload = AvailableToolBean.Config.Payload(
                            tag = "textInput",
                            option = AvailableToolBean.Config.Payload.Option("")
                        )
                    )
                )
            )
            // The "nfc" config sets only a type and gives no payload.
            add(
                AvailableToolBean(
                    functionKey = "nfc",
                    "nfc",
                    text = "NFC碰传贴",
                    config = AvailableToolBean.Config(
                        type = "nfc",
                    )
                )
            )
        }
    }
}
