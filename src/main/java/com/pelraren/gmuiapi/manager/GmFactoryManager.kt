/*
 * Gives factory-test code a single entry point for environment variables, burn-in counts, power-on
 * factory mode, motor and lens controls, white-balance sampling, display OEM info and a TOF board
 * check. Calls go to one of two backends. Burn-in counts and the factory listener use the platform
 * GmpfFactoryManager. Everything else goes to a version-specific BaseGmFactoryManager chosen from
 * ApiCheck.apiVersion. The environment, burn-in count and listener methods come in pairs: one
 * passes an IErrorCallBack to catchWithListener, the other uses simpleCatch. Most other results
 * are cast from simpleCatch and replaced by a fixed default (false, -1, an empty string or a
 * placeholder object) when null.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.api.PelrarenCommonManager
import com.pelraren.device.bean.ColorCoordinate
import com.pelraren.device.bean.DispOemInfo
import com.pelraren.device.bean.WBVerifySampleInfo
import com.pelraren.gmpf.api.GmFactoryManager as GmpfFactoryManager
import com.pelraren.gmpf.listener.GmFactoryListener
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.api2.V2GmFactoryManager
import com.pelraren.gmuiapi.api3.V3GmFactoryManager
import com.pelraren.gmuiapi.base.BaseGmFactoryManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

object GmFactoryManager {

    /**
     * Chosen once, on first access: V2GmFactoryManager when ApiCheck reports VERSION20,
     * V3GmFactoryManager for any other version. A version change after that first use is not
     * picked up.
     */
    private val manager: BaseGmFactoryManager by lazy {
        if (ApiCheck.apiVersion == ApiCheck.GmuiVersion.VERSION20) {
            V2GmFactoryManager()
        } else {
            V3GmFactoryManager()
        }
    }
    /**
     * Cached handle to the platform factory manager, used by the burn-in count and listener
     * methods. The lazy property resolves it only when one of those methods first runs.
     */
    private val factoryManager: GmpfFactoryManager by lazy {
        GmpfFactoryManager.getInstance()
    }


    /**
     * 获取指定环境变量值
     *
     * @param key           要获取的环境变量名称
     * @param errorListener 出错时的回调
     */
    fun getEnvironment(key: String?, errorListener: IErrorCallBack): String? =
        catchWithListener<String>({ manager.getEnvironment(key) }, errorListener)

    /**
     * 设置环境变量值：设置环境变量时应注意,该方法系统属性中，
     * 更改后会立即生效,但是下电后会丢失该值,此时有2种建议：1.未出厂前大规模开发阶段使用该方法 2.出厂前使用 SetPerEnvironment 方法
     *
     * @param key           要设置的环境变量名称
     * @param value         要设置的值
     * @param errorListener 出错时的回调
     */
    fun setEnvironment(key: String?, value: String?, errorListener: IErrorCallBack) {
        catchWithListener({
            manager.setEnvironment(key, value)
        }, errorListener)
    }

    /**
     * 设置环境变量值：设置环境变量时应注意,该方法系统属性中，
     * 更改后会立即生效,但是下电后会丢失该值,此时有2种建议：1.未出厂前大规模开发阶段使用该方法 2.出厂前使用 SetPerEnvironment 方法
     *
     * @param key   要设置的环境变量名称
     * @param value 要设置的值
     */
    fun setEnvironment(key: String?, value: String?) {
        // Same write as the overload above, but through simpleCatch with no error callback.
        simpleCatch { manager.setEnvironment(key, value) }
    }

    /**
     * 立即获取指定环境变量值
     *
     * @param key 要获取的环境变量名称
     * @return 指定环境变量值
     */
    fun getEnvironment(key: String?): String? {
        return simpleCatch { manager.getEnvironment(key) }
    }

    /**
     * 获取产品ID
     *
     * @return
     */
    fun getSerialNumber(): String? {
        // The source depends on the platform check. When checkVersionP is true, the serial comes
        // from the platform factory manager. Otherwise it is read through the common manager as an
        // environment variable, using a fixed key and a fixed second argument.
        return if (AIDLConnectHelper.checkVersionP()) {
            simpleCatch {
                GmpfFactoryManager.getInstance().serialNumber
            }
        } else {
            simpleCatch {
                PelrarenCommonManager.getInstance().getEnvironment("gimi_pid", "defaultEnv")
            }
        }
    }

    /**
     * 获取整机老化测试设置次数
     *
     * @param errorListener
     */
    fun getBuildInTestTotal(errorListener: IErrorCallBack?): Byte? {
        // Counts are carried as a signed Byte, so only values from -128 to 127 can be returned.
        return catchWithListener<Byte>({ factoryManager.buildInTestTotal }, errorListener)
    }

    fun getBuildInTestTotal(): Byte? {
        return simpleCatch {
            factoryManager.buildInTestTotal
        }
    }

    /**
     * 获取当前整机老化测试次数
     *
     * @param errorListener
     */
    fun getCurrentBuildInTestCount(errorListener: IErrorCallBack?): Byte? {
        return catchWithListener<Byte>({ factoryManager.currentBuildInTestCount }, errorListener)
    }

    fun getCurrentBuildInTestCount(): Byte? {
        return simpleCatch {
            factoryManager.currentBuildInTestCount
        }
    }

    /**
     * 设置整机测总次数
     * @param total 需要设置的老化总次数
     * @param errorListener
     */
    fun setBuildInTestTotal(total: Byte, errorListener: IErrorCallBack?) {
        // total is a signed Byte, so 100 fits as is, but 200 can only be passed after conversion,
        // which turns it into -56.
        catchWithListener({ factoryManager.setBuildInTestTotal(total) }, errorListener)
    }

    fun setBuildInTestTotal(total: Byte) {
        simpleCatch {
            factoryManager.setBuildInTestTotal(total)
        }
    }

    /**
     * 设置当前整机测试次数
     * @param count 需要设置的老化当前次数
     */
    fun setCurrentBuildInTestCount(count: Byte, errorListener: IErrorCallBack?) {
        catchWithListener({ factoryManager.setCurrentBuildInTestCount(count) }, errorListener)
    }

    /**
     * 设置当前整机测试次数
     * @param count 需要设置的老化当前次数
     */
    fun setCurrentBuildInTestCount(count: Byte) {
        simpleCatch {
            factoryManager.setCurrentBuildInTestCount(count)
        }
    }

    /**
     * 工厂监听
     *
     * @param listener
     */
    fun setFactoryListener(listener: GmFactoryListener?, errorListener: IErrorCallBack?) {
        catchWithListener({
            // The listener goes to the platform manager, not to the version-specific one; a null
            // listener is forwarded as is.
            factoryManager.setFactoryListener(listener)
        }, errorListener)
    }

    fun setFactoryListener(listener: GmFactoryListener?) {
        simpleCatch {
            factoryManager.setFactoryListener(listener)
        }
    }

    /**
     * 设置开机是否为工厂模式
     *
     * @param isPower 状态，true-工厂模式 false-不是
     */
    fun setPowerOnMode(isPower: Boolean) {
        // Not wrapped in simpleCatch, so any exception from the backend reaches the caller; the
        // same holds for isPowerOnMode and getMacAddress.
        manager.setPowerOnMode(isPower)
    }

    /**
     * 检测开机是否处于工厂模式
     *
     * @return
     */
    fun isPowerOnMode(): Boolean {
        return manager.isPowerOnMode()
    }

    /***
     * 获取MacAddress
     *
     * @return
     */
    fun getMacAddress(): String {
        return manager.getMacAddress()
    }

    /**
     * 获取开关机画面的状态
     *
     * @return
     */
    fun getPowerOnAKFlag(): Boolean {
        // The cast to Boolean? with the elvis operator turns a null result into false, so a caller
        // cannot tell a false flag from a read that gave nothing.
        return simpleCatch { manager.getPowerOnAKFlag() } as Boolean? ?: false
    }

    /**
     * 保存开关机画面状态
     *
     * @param isOnOff
     */
    fun savePowerOnAKFlag(isOnOff: Boolean) {
        simpleCatch { manager.savePowerOnAKFlag(isOnOff) }
    }

    /**
     * 人体感应警戒图片自动采集
     */
    fun humanDetectPictureCollectAuto(): Boolean {
        // Success is a string comparison: only the exact text "true" gives true, while "TRUE", "1"
        // or a null result all give false. The start and end methods below follow the same rule.
        return simpleCatch { manager.humanDetectPictureCollectAuto() == "true" } as Boolean? ?: false
    }

    /**
     * 开始人体感应警戒图片采集
     */
    fun humanDetectPictureCollectStart(): Boolean {
        return simpleCatch { manager.humanDetectPictureCollectStart() == "true" } as Boolean? ?: false
    }

    /**
     * 结束人体感应警戒图片采集
     */
    fun humanDetectPictureCollectEnd(): Boolean {
        return simpleCatch { manager.humanDetectPictureCollectEnd() == "true" } as Boolean? ?: false
    }

    /**
     * 功能:设置自动老化模式下关闭自动老化
     *
     * @param mode 自动老化模式开关
     */
    fun setAutoBurninMode(mode: Boolean): Boolean {
        // The backend result is passed through, and null becomes false.
        return simpleCatch { manager.setAutoBurninMode(mode) } as Boolean? ?: false
    }

    /**
     * 功能: 检测自动老化模式
     *
     */
    fun getAutoBurninMode(): Boolean {
        return simpleCatch { manager.getAutoBurninMode() } as Boolean? ?: false
    }

    /**
     * 功能:调整电机位置
     *
     * @param step 位置数据
     * @return
     */
    fun setMotorAbsStep(step: Int): Boolean {
        // step is forwarded unchanged as an absolute position; false covers both a refused move
        // and a null result.
        return simpleCatch { manager.setMotorAbsStep(step) } as Boolean? ?: false
    }

    /**
     * 出厂控制电机
     *
     * @param motorType   电机类型
     * @param controlType 控制值
     */
    fun factoryControlMotor(motorType: Int, controlType: Int): Boolean {
        return simpleCatch { manager.factoryControlMotor(motorType, controlType) } as Boolean? ?: false
    }

    fun getApertureParaString(): String {
        // orEmpty maps a null result to an empty string, so this method and getFilterParaString
        // never return null.
        return (simpleCatch { manager.getApertureParaString() } as String?).orEmpty()
    }

    fun getFilterParaString(): String {
        return (simpleCatch { manager.getFilterParaString() } as String?).orEmpty()
    }

    fun setLensFilterState(filter: Int, filterState: Int, reserved: Int): Boolean {
        // reserved is forwarded untouched to the backend.
        return simpleCatch { manager.setLensFilterState(filter, filterState, reserved) } as Boolean? ?: false
    }

    /**
     * 查询前保息是否开启
     *
     * @param filter 滤镜
     * @return 查询结果，失败时为 -1
     */
    fun getLensFilterState(filter: Int): Int {
        // -1 stands for a null result, so a backend that itself returns -1 reads the same as no
        // result.
        return simpleCatch { manager.getLensFilterState(filter) } as Int? ?: -1
    }

    /*  设置后保息模式
         * @param level 档位
         *
         * @param reserved 预留值
         * @return 设置是否成功
         */
    fun setLensIrisLevel(level: Int, reserved: Int): Boolean {
        return simpleCatch { manager.setLensIrisLevel(level, reserved) } as Boolean? ?: false
    }

    /**
     * 查询后保息模式档位
     *
     * @return
     */
    fun getLensIrisLevel(): Int {
        // Same -1 default as getLensFilterState.
        return simpleCatch { manager.getLensIrisLevel() } as Int? ?: -1
    }

    fun setWBSampleExtInfo(type: Int, value1: Int, value2: Int): Boolean {
        return simpleCatch { manager.setWBSampleExtInfo(type, value1, value2) } as Boolean? ?: false
    }

    /**
     * Both objects are forwarded as given, and the result is false when nothing comes back.
     */
    fun setWBVerifySampleData(info: WBVerifySampleInfo, colorCoordinate: ColorCoordinate): Boolean {
        return simpleCatch { manager.setWBVerifySampleData(info, colorCoordinate) } as Boolean? ?: false
    }

    /**
     * 设置镜头信息
     *
     * @param flag
     * @return
     */
    fun setLensWhiteBalanceFlag(flag: Int): Boolean {
        return simpleCatch { manager.setLensWhiteBalanceFlag(flag) } as Boolean? ?: false
    }

    /**
     * 获取镜头信息
     *
     * @return
     */
    fun getLensWhiteBalanceFlag(): Int {
        // -1 again marks a null result, as in the other Int getters.
        return simpleCatch { manager.getLensWhiteBalanceFlag() } as Int? ?: -1
    }

    /**
     * 获取OEM信息
     *
     * @return DispOemInfo对象
     */
    fun getDispOemInfo(type: Byte): DispOemInfo {
        // When no info comes back, a placeholder is built from false, an empty char array and an
        // empty string, so the method never returns null.
        return simpleCatch { manager.getDispOemInfo(type) } as DispOemInfo? ?: DispOemInfo(
            false,
            charArrayOf(),
            ""
        )
    }

    /**
     * TOF板子紧固性检测，失败时返回空串
     */
    fun checkTofStructureTightness(): String {
        // A null result becomes an empty string, which is the failure value the doc comment names.
        return (simpleCatch { manager.checkTofStructureTightness() } as String?).orEmpty()
    }

}
