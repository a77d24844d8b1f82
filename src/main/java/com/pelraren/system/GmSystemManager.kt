/*
 * Wraps platform managers for system properties, environment values, boot, system and UI states,
 * OTA upgrade steps and key interception, all as static-callable functions on one object. Most
 * calls go through simpleCatch, and a fixed fallback (-1, false, "", or a "completed" state) is
 * applied when it yields null, so callers rarely see an exception. The state getters and boot
 * music calls choose their path from GmSystemInfo.mPelrarenApiVersion (345 and 300), and the boot
 * property checks depend on AIDLConnectHelper.checkVersionO(). Setters for the boot, system and UI
 * states and for boot music call their managers without simpleCatch.
 */
package com.pelraren.system

import android.content.Context
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.manager.GimiCommonManager
import com.pelraren.gmuiapi.manager.GimiConfigManager
import com.pelraren.gmuiapi.manager.GmFactoryManager
import com.pelraren.gmuiapi.manager.SystemManager
import com.pelraren.gmuiapi.manager.PelrarenCheckSystem
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmLogUtils
import com.pelraren.utils.GmProductUtils

object GmSystemManager {
    /**
     * Log tag for every error this object logs through GmLogUtils.
     */
    private const val TAG = "GmSystemManager"

    /**
     * 获取属性
     * @param prop 属性
     * @param defaultProp 默认值
     * @param isSystemPrivileged 是否系统权限
     * @return 属性值
     */
    @JvmStatic
    fun getProp(
        prop: String,
        defaultProp: String? = null,
        isSystemPrivileged: Boolean = false
    ): String? {
        // A privileged read goes straight to GmProductUtils. Otherwise PelrarenCommonManager is
        // asked first, and its answer is kept only if it is non-empty and differs from
        // defaultProp. Example: with default "0", a manager answer of "0" or "" is discarded and
        // GmProductUtils is read as well, so a real value equal to the default costs a second
        // lookup.
        return simpleCatch({
            isSystemPrivileged.let {
                if (it) {
                    GmProductUtils.getProp(prop, defaultProp)
                } else {
                    PelrarenCommonManager.getSystemPropertiesStrDef(prop, defaultProp)
                        ?.takeIf {
                            // This it is the manager's string and shadows the outer Boolean it.
                            !it.isNullOrEmpty() && it != defaultProp
                        } ?: GmProductUtils.getProp(prop, defaultProp)
                }
            }
        }, defaultValue = defaultProp)
    }

    /**
     * 设置属性
     * @param key 属性名
     * @param value 属性值
     * @param isSystemPrivileged 是否系统权限, 如果是系统权限, 直接使用[GmProductUtils]设置,
     * 否则使用[PelrarenCommonManager.setSystemProperties]方法，失败后再使用[GmProductUtils]中方式设置
     */
    @JvmStatic
    fun setProp(key: String?, value: String?, isSystemPrivileged: Boolean = false) {
        // A null or empty key is logged and nothing is written on either path.
        if (key.isNullOrEmpty()) {
            GmLogUtils.e(TAG, "[setProp] key is empty")
            return
        }
        simpleCatch({
            isSystemPrivileged.let {
                if (it) {
                    GmProductUtils.setProp(key, value)
                } else {
                    // On the non-privileged path, any Throwable from the manager triggers a second
                    // write through GmProductUtils. A failure there is left to simpleCatch.
                    try {
                        PelrarenCommonManager.setSystemProperties(key, value)
                    } catch (e: Throwable) {
                        GmProductUtils.setProp(key, value)
                    }
                }
            }
        })
    }

    /**
     * 获取属性
     * @param prop 属性
     * @param defaultProp 默认值
     * @param isSystemPrivileged 是否系统权限
     * @return 属性值
     */
    @JvmStatic
    fun getProp(
        prop: String,
        defaultProp: Boolean,
        isSystemPrivileged: Boolean = false
    ): Boolean {
        // Same two-step lookup as the String overload. Example: default false and a manager answer
        // of false gives null from takeIf, so GmProductUtils decides. The trailing elvis keeps the
        // result a non-null Boolean.
        return simpleCatch({
            isSystemPrivileged.let {
                if (it) {
                    GmProductUtils.getProp(prop, defaultProp)
                } else {
                    PelrarenCommonManager.getSystemPropertiesBoolean(prop, defaultProp)
                        ?.takeIf {
                            it != null && it != defaultProp
                        } ?: GmProductUtils.getProp(prop, defaultProp)
                }
            }
        }, defaultValue = defaultProp) ?: defaultProp
    }

    /**
     * 获取环境变量
     * @param key 属性
     * @param defVal 默认值
     * @return 环境变量
     */
    @JvmStatic
    fun getEnvironment(
        key: String,
        defVal: String? = null
    ): String? {
        // defVal is passed only as simpleCatch's default. What GmFactoryManager returns for a
        // missing key is passed back as is.
        return simpleCatch({
            GmFactoryManager.getEnvironment(key)
        }, defaultValue = defVal)
    }

    /**
     * 设置环境变量
     * @param key 属性
     * @param value 环境变量
     */
    @JvmStatic
    fun setEnvironment(key: String?, value: String?) {
        // Empty keys stop here, matching setProp.
        if (key.isNullOrEmpty()) {
            GmLogUtils.e(TAG, "[setEnvironment] key is empty")
            return
        }
        simpleCatch({
            GmFactoryManager.setEnvironment(key, value)
        })
    }

    /**
     * 设置环境变量
     * @param key 属性
     * @param value 环境变量
     */
    @JvmStatic
    fun setEnvironmentHideInsecure(key: String?, value: String?) {
        // Unlike setEnvironment, this uses PelrarenCommonManager and passes null as the third
        // argument.
        if (key.isNullOrEmpty()) {
            // The empty-key case only logs; the write is skipped through the else branch.
            GmLogUtils.e(TAG, "[setEnvironmentHideInsecure] key is empty")
        } else {
            simpleCatch({
                PelrarenCommonManager.setEnvironmentHideInsecure(key, value, null)
            })
        }
    }

    /**
     * 获取全局配置
     * @return 返回配置的信息
     */
    @JvmStatic
    fun getGlobalConfig(): String? {
        // No default is given, so callers must handle null.
        return simpleCatch({
            GimiConfigManager.getGlobalConfig()
        })
    }

    /**
     * 执行通用命令
     * @param cmd 命令
     * @param param 命令参数
     * @return 执行结果，失败返回-1
     */
    @Suppress("DEPRECATION")
    @Deprecated("只在API2.0有效")
    @JvmStatic
    fun pelrarenCommonCmd(
        cmd: String?,
        param: String?
    ): Int {
        // A null result and any Throwable both become -1, so callers cannot tell a failed call
        // from a -1 result.
        try {
            val integer = GimiCommonManager.pelrarenCommonCmd(cmd, param)
            return if (integer != null) {
                return integer
            } else {
                -1
            }
        } catch (e: Throwable) {
            GmLogUtils.e(TAG, "[pelrarenCommonCmd] $e")
            return -1
        }
    }


    /**
     * 是否是media_key电源键模式
     * @return true：是media_key电源键模式，false：不是media_key电源键模式
     */
    @JvmStatic
    fun isMediaKeyPower(): Boolean {
        // True only for an exact "1"; a null, missing or other value reads as false.
        return simpleCatch({
            "1" == getEnvironment("PelrarenMediaKey")
        }) ?: false
    }

    /**
     * 是否处于Direct Boot状态.
     *
     * 通过 sys.boot_completed 属性判断，值为0表示尚未启动完成。
     */
    @JvmStatic
    fun isDirectBootAwareState(): Boolean {
        // Because the default is "0", a missing sys.boot_completed counts as still booting and
        // gives true. When checkVersionO() fails, the result is false.
        return simpleCatch({
            // 仅在 checkVersionO 通过时从prop中判断
            if (AIDLConnectHelper.checkVersionO()) {
                "0" == getProp("sys.boot_completed", "0")
            } else {
                false
            }
        }) ?: false
    }

    /**
     * 返回是否是开机动画完成的
     * @return true：开机动画已经启动完成，false：开机动画未完成
     */
    @JvmStatic
    fun isBootAnimFinish(): Boolean {
        // A missing service.bootanim.exit reads as "0" and gives false. When checkVersionO()
        // fails, or simpleCatch yields null, the animation is treated as finished.
        return simpleCatch({
            // 仅在 checkVersionO 通过时从prop中判断
            if (AIDLConnectHelper.checkVersionO()) {
                "1" == getProp("service.bootanim.exit", "0")
            } else {
                true
            }
        }) ?: true
    }

    /**
     * 是否在开机向导页
     *
     * @return true：开机向导，false：非开机向导
     */
    @JvmStatic
    fun isInBootWizard(): Boolean {
        return simpleCatch({
            // False when simpleCatch yields null.
            SystemManager.getBootWizard()
        }) ?: false
    }

    /**
     * 设置开机向导状态
     *
     * @param isBoot true：开机向导，false：非开机向导
     */
    @JvmStatic
    fun setBootWizard(isBoot: Boolean) {
        simpleCatch({
            SystemManager.setBootWizard(isBoot)
        })

    }

    /**
     * 升级系统检查
     * @param path 升级包路径
     * @param zipisFull 升级包是否为全量包
     * @param checkLevel 检查参数
     * @return 检查结果，失败返回-1
     */
    @JvmStatic
    fun checkSystem(
        path: String?,
        zipisFull: Boolean?,
        checkLevel: Int?
    ): Int {
        // Same -1 mapping as pelrarenCommonCmd: null and thrown errors are not told apart.
        try {
            val integer = PelrarenCheckSystem.checkSystem(path, zipisFull, checkLevel)
            return if (integer != null) {
                return integer
            } else {
                -1
            }
        } catch (e: Throwable) {
            GmLogUtils.e(TAG, "[checkSystem] $e")
            return -1
        }
    }

    /**
     * 升级本地OTA包
     * @param context 上下文
     * @param filePath 升级包路径
     */
    @JvmStatic
    fun updateLocalOta(
        context: Context?,
        filePath: String?
    ) {
        simpleCatch({
            // context and filePath go through unchecked, even when null.
            PelrarenCheckSystem.NowUpdateLocalOta(context, filePath)
        })

    }

    /**
     * 升级系统
     * @param context 上下文
     */
    @JvmStatic
    fun updateLocalBin(
        context: Context?
    ) {
        simpleCatch({
            PelrarenCheckSystem.NowUpdateBin(context)
        })
    }

    /**
     * 立即安装升级包
     * @param path 升级包路径
     */
    @JvmStatic
    fun installPackageAndShutdown(
        path: String
    ) {
        // No result is reported; success can only be seen through later system behavior.
        simpleCatch({
            PelrarenCheckSystem.installPackageAndShutdown(path)
        })
    }

    /**
     * 创建OTA占位文件
     * @param placeHolderSize 升级包占用空间大小
     */
    @JvmStatic
    fun createOTAPlaceHolderFile(placeHolderSize: Long): Boolean {
        // False either when creation reports false or when simpleCatch yields null.
        return simpleCatch({
            PelrarenCheckSystem.createOTAPlaceHolderFile(placeHolderSize)
        }) ?: false
    }

    /**
     * 删除OTA占位文件
     */
    @JvmStatic
    fun deleteOTAPlaceHolderFile(): Boolean {
        return simpleCatch({
            PelrarenCheckSystem.deleteOTAPlaceHolderFile()
        }) ?: false
    }

    /// 拦截键按下的回调
    interface GmInterceptKeyListener {
        /**
         * Implemented by callers and handed to registerInterceptKey; receives the intercepted key
         * as a Long.
         */
        fun notifyInterceptKeyPressed(interceptKey: Long)
    }


    //开机动画的状态
    const val BOOT_ANIM_NOT_START = 0
    /**
     * Values used by setBootAnimState and getBootAnimState; BOOT_ANIM_STOPPED is the fallback.
     */
    const val BOOT_ANIM_RUNNING = 1
    const val BOOT_ANIM_STOPPED = 2

    /**
     * 设置后开机动画属性状态
     * @param status 开机动画状态
     */
    @JvmStatic
    fun setBootAnimState(status: Int) {
        // Not wrapped in simpleCatch, so an exception from SystemManager reaches the caller.
        SystemManager.setBootAnimState(status)
    }

    /**
     * 获取开机动画属性状态
     * @return 开机动画状态
     */
    @JvmStatic
    fun getBootAnimState(): Int {
        return simpleCatch({
            // Below API version 345 the state is not queried. Example: version 300 returns
            // BOOT_ANIM_STOPPED (2), so older systems report the animation as done.
            if (GmSystemInfo.mPelrarenApiVersion >= 345) SystemManager.getBootAnimState() else BOOT_ANIM_STOPPED
        }) ?: BOOT_ANIM_STOPPED
    }

    //SystemPprop属性状态
    const val SYSTEM_NOT_START = 0      //未启动
    /**
     * Values for setSystemState and getSystemState; SYSTEM_BOOT_COMPLETED is the fallback.
     */
    const val SYSTEM_STARTING = 1       //启动中
    const val SYSTEM_BOOT_COMPLETED = 2 //启动完成

    /**
     * 设置SystemPprop属性状态
     * @param status SystemPprop属性状态
     */
    @JvmStatic
    fun setSystemState(status: Int) {
        // Like setBootAnimState, exceptions are not caught here.
        SystemManager.setSystemState(status)
    }

    /**
     * 获取SystemPprop属性状态
     * @return SystemPprop属性状态
     */
    @JvmStatic
    fun getSystemState(): Int {
        return simpleCatch({
            // Version below 345, or a null from simpleCatch, reports SYSTEM_BOOT_COMPLETED (2).
            if (GmSystemInfo.mPelrarenApiVersion >= 345) SystemManager.getSystemState() else SYSTEM_BOOT_COMPLETED
        }) ?: SYSTEM_BOOT_COMPLETED
    }

    //SystemUI属性状态
    const val SYSTEM_UI_NOT_START = 0        //未启动
    /**
     * Fallback value used by getSystemUIState.
     */
    const val SYSTEM_UI_BOOT_COMPLETED = 1   //启动完成


    /**
     * 设置SystemUI属性
     * @param status SystemUI属性状态
     */
    @JvmStatic
    fun setSystemUIState(status: Int) {
        // Exceptions from SystemManager are not caught here.
        SystemManager.setSystemUIState(status)
    }

    /**
     * 获取SystemUI属性状态
     * @return SystemUI属性状态
     */
    @JvmStatic
    fun getSystemUIState(): Int {
        return simpleCatch({
            // Version below 345 or a null from simpleCatch gives SYSTEM_UI_BOOT_COMPLETED (1).
            if (GmSystemInfo.mPelrarenApiVersion >= 345) SystemManager.getSystemUIState() else SYSTEM_UI_BOOT_COMPLETED
        }) ?: SYSTEM_UI_BOOT_COMPLETED
    }

    /**
     * 设置开机音乐开关状态
     * @param isBootMusic true：开机音乐开关状态，false：关闭开机音乐开关状态
     */
    @JvmStatic
    fun setBootMusicStatus(isBootMusic: Boolean) {
        // Version 300 and above uses SystemManager; older versions store "1" or "0" under
        // boot_music_type. Neither path is wrapped in simpleCatch.
        if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            SystemManager.enablePowerOnMusic(isBootMusic)
        } else {
            PelrarenCommonManager
                .setEnvironment("boot_music_type", if (isBootMusic) "1" else "0");
        }
    }

    /**
     * 获取开机音乐开关状态
     * @return true：开机音乐开关状态，false：关闭开机音乐开关状态
     */
    @JvmStatic
    fun getBootMusicStatus(): Boolean {
        // The older path reads boot_music_type through
        // com.pelraren.api.PelrarenCommonManager.getInstance(), not the imported gmuiapi manager
        // the setter uses. Only "1" gives true.
        return if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            SystemManager.isPowerOnMusicEnabled()
        } else {
            "1" == com.pelraren.api.PelrarenCommonManager.getInstance().getEnvironment("boot_music_type");
        }
    }

    /**
     * 获取位移最大步数
     * @return 最大步数，失败返回-1
     */
    @JvmStatic
    fun getShiftMaxStep(): Int {
        // -1 when simpleCatch yields null.
        return simpleCatch({
            SystemManager.getShiftMaxStep()
        }) ?: -1
    }

    /**
     * 设置智能窗帘蓝牙MAC地址
     * @param pBtMac 蓝牙MAC地址
     * @return 是否设置成功
     */
    @JvmStatic
    fun setSmartCurtainBtMacAddr(pBtMac: String): Boolean {
        // False when simpleCatch yields null.
        return simpleCatch({
            SystemManager.setSmartCurtainBtMacAddr(pBtMac)
        }) ?: false
    }

    /**
     * 获取智能窗帘蓝牙MAC地址
     * @return 蓝牙MAC地址，失败返回空字符串
     */
    @JvmStatic
    fun getSmartCurtainBtMacAddr(): String {
        // Empty string when simpleCatch yields null.
        return simpleCatch({
            SystemManager.getSmartCurtainBtMacAddr()
        }) ?: ""
    }

    //快捷键的值
    const val EN_SHORTCUT_KEY_MUSIC = 0
    /**
     * Values passed to setShortCutKeyValue and returned by getShortCutKeyValue.
     */
    const val EN_SHORTCUT_KEY_SIGNAL_SOURCE = 1 // 信号源
    const val EN_SHORTCUT_KEY_SMART_SCREEN = 2


    /*** 设置shortCutKey的值
     * @param enKeyVal 快捷键定义的值*/
    @JvmStatic
    fun setShortCutKeyValue(enKeyVal: Int): Boolean {
        return simpleCatch({
            SystemManager.setShortCutKeyValue(enKeyVal)
        }) ?: false
    }

    /*** 获取shortCutKey的值*/
    @JvmStatic
    fun getShortCutKeyValue(): Int {
        // The fallback 0 equals EN_SHORTCUT_KEY_MUSIC, so a failed read looks like the music key.
        return simpleCatch({
            SystemManager.getShortCutKeyValue()
        }) ?: 0
    }


    /**
     * 获取硬件唤醒类型
     * [com.pelraren.gmuiapi.manager.SystemManager.getWakeupMode]
     * @return 硬件唤醒类型
     */
    @JvmStatic
    fun getWakeupMode(): Int {
        return simpleCatch({
            // Falls back to EN_PM_WAKEUP_NONE (0), which reads the same as a real "not woken"
            // answer.
            SystemManager.getWakeupMode()
        }) ?: EN_PM_WAKEUP_NONE
    }

    /**
     * 注册拦截键
     * @param interceptKey 拦截键
     * @param interceptKeyListener 拦截键监听
     * @return 拦截是否成功
     */
    @JvmStatic
    fun registerInterceptKey(
        interceptKey: Long,
        interceptKeyListener: GmInterceptKeyListener
    ): Boolean {
        // The listener object is handed directly to PelrarenCommonManager. False when simpleCatch
        // yields null.
        return simpleCatch({
            PelrarenCommonManager.registerInterceptKey(interceptKey, interceptKeyListener)
        }) ?: false
    }

    /**
     * 取消注册拦截键
     * @param interceptKey 拦截键
     */
    @JvmStatic
    fun unregisterInterceptKey(
        interceptKey: Long
    ) {
        // Removal is by key alone; the listener is not needed.
        simpleCatch({
            PelrarenCommonManager.unregisterInterceptKey(interceptKey)
        })
    }

    //硬件唤醒类型

    /// 未唤醒
    const val EN_PM_WAKEUP_NONE = 0
    /**
     * These values, 0 to 7, are the range getWakeupMode is expected to report.
     */
    const val EN_PM_WAKEUP_SPEAKER = 1 //音箱

    /// 投影
    const val EN_PM_WAKEUP_PROJECTOR = 2

    /// 手机
    const val EN_PM_WAKEUP_NFC = 3

    /// 升级唤醒
    const val EN_PM_WAKEUP_UPGRADE = 4

    /// 音箱控制屏幕开开关
    const val EN_PM_WAKEUP_SPEAKER_SCREEN_ON = 5

    const val EN_PM_WAKEUP_AMBIENT = 6

    const val EN_PM_WAKEUP_SHORTCUT = 7
}
