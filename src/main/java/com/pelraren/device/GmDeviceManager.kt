package com.pelraren.device

import android.content.Context

import com.pelraren.device.bean.Alarm
import com.pelraren.device.bean.ColorCoordinate
import com.pelraren.device.bean.DndisturbInfo
import com.pelraren.device.bean.IotSwitchPanelInfo
import com.pelraren.device.bean.IotSwitchPanelInfoExt
import com.pelraren.device.bean.MotionData
import com.pelraren.device.bean.MsensorAdjustData
import com.pelraren.device.bean.Signal
import com.pelraren.device.bean.UserCalKeyOffset
import com.pelraren.device.bean.WBVerifySampleInfo
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmpf.listener.GmFactoryListener
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.GimiCommonManager
import com.pelraren.gmuiapi.manager.GmFactoryManager
import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.MotionDetectionManager
import com.pelraren.gmuiapi.manager.MstPlayManager
import com.pelraren.gmuiapi.manager.MusicPlayerManager
import com.pelraren.gmuiapi.manager.ProjectorFocusManager
import com.pelraren.gmuiapi.manager.SystemManager
import com.pelraren.gmuiapi.manager.TemperatureManager
import com.pelraren.gmuiapi.manager.PelrarenCheckSystem
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.listener.GmListener
import com.pelraren.listener.GmTemperatureListener
import com.pelraren.listener.PelrarenListener
import com.pelraren.system.GmSystemManager

import kotlin.jvm.JvmStatic

/**
 * GMDeviceManager API 代理类
 */
object GmDeviceManager {

    private const val TAG = "GmDeviceManager"

    /**
     * 切换信号源 GmTV
     *
     * @param sw 切换后的信号源对应的sw字段
     *
     */
    @JvmStatic
    fun switchToSignalSource(input: String?, sw: String?) {
        simpleCatch {
            // In double-screen mode the switch is silently skipped; the caller gets no signal that
            // nothing happened.
            if (GmDisplayManager.isDoubleScreenMode()) {
                return@simpleCatch
            }

            // Both input and sw must be non-empty; an empty string is treated the same as null and
            // the switch is skipped.
            if (input.isNullOrEmpty()) {
                return@simpleCatch
            }
            if (sw.isNullOrEmpty()) {
                return@simpleCatch
            }
            MstPlayManager.switchToSignalSource(input, sw)
        }
    }

    /**
     * 根据sw获取信号源名称
     *
     * @param sw 对应的sw字段
     */
    @JvmStatic
    fun getSignalSourceBySW(sw: String?): String? = simpleCatch {
        // Returns the source of the first signal whose sw matches; with duplicate sw values only
        // the first in list order is used, and a null sw matches only a signal whose sw is also
        // null.
        val signal = getSupportSignalSourceList()?.firstOrNull {
            it.sw == sw
        }

        signal?.source
    }

    /**
     * 获取当前信号源
     */
    @JvmStatic
    fun getCurrentInputSource(): String = simpleCatch {
        // A null result or a thrown exception both become an empty string, so "" cannot be told
        // apart from a real failure.
        MstPlayManager.getCurrentInputSource()
    } ?: ""

    /**
     * 获取业务端当前信号源名称
     */
    @JvmStatic
    fun getCurrentInputSourceCompat(): String = simpleCatch {
        GetCurrentInputSourceCompat()
    } ?: ""

    /**
     * 检测信号源
     *
     * @param input 信号源名称
     *
     * @see MstPlayManager.SOURCE_TYPE_AV
     * @see MstPlayManager.SOURCE_TYPE_MEDIA
     * @see MstPlayManager.SOURCE_TYPE_BT
     * @see MstPlayManager.SOURCE_TYPE_HDMI1
     * @see MstPlayManager.SOURCE_TYPE_HDMI2
     * @see MstPlayManager.SOURCE_TYPE_AV2
     * @see MstPlayManager.SOURCE_TYPE_COMPONENT
     * @see MstPlayManager.SOURCE_TYPE_VGA
     * @see MstPlayManager.SOURCE_TYPE_USBCARD
     * @see MstPlayManager.SOURCE_TYPE_HDMI3
     */
    @JvmStatic
    fun checkSignalSource(input: String?): Boolean = simpleCatch {
        MstPlayManager.checkSignalSource(input)
    } ?: false

    /**
     * 根据sw检测信号源
     *
     * @param sw 信号源的sw字段
     */
    @JvmStatic
    fun checkSignalSourceBySW(sw: String?): Boolean = simpleCatch {
        // The lookup only validates that sw belongs to the supported list; if no signal matches,
        // null is passed on to checkSignalSource.
        val signal = getSupportSignalSourceList()?.firstOrNull {
            it.sw == sw
        }
        MstPlayManager.checkSignalSource(signal?.sw)
    } ?: false

    /**
     * 获取项目所支持的所有信号源
     */
    @JvmStatic
    fun getSupportSignalSourceList(): List<Signal>? = simpleCatch {
        SupportSignalSourceListGetter()
    }

    /**
     * 获取项目所支持的所有信号源 排除 usb
     */
    @JvmStatic
    fun getSupportSignalSourceWithoutUsb(): List<Signal>? = simpleCatch {
        SupportSignalSourceWithoutUsbGetter()
    }

    /**
     * 通过source类型获取sw字段
     *
     * @param source 信号源的类型
     */
    @JvmStatic
    fun getSwBySignalSource(source: String?): String? = simpleCatch {
        // Reverse of getSignalSourceBySW: the first signal with a matching source wins, and null
        // comes back when the list is null or nothing matches.
        val signal = getSupportSignalSourceList()?.firstOrNull {
            it.source == source
        }
        signal?.sw
    }

    /**
     * 通过信号源名称获取sw
     *
     * @param name 信号源显示在UI上的名字
     */
    @JvmStatic
    fun getSwBySignalName(name: String?): String? = simpleCatch {
        // Matches on the UI display name, so a renamed or localized name that differs from the
        // list entry yields null.
        val result = getSupportSignalSourceList()?.firstOrNull {
            it.name == name
        }?.sw
        result
    }

    /**
     * 通过sw获取信号源显示的名字
     */
    @JvmStatic
    fun getSignalNameBySw(sw: String?): String? = simpleCatch {
        val result = getSupportSignalSourceList()?.firstOrNull {
            it.sw == sw
        }?.name
        result
    }

    /**
     * 通过sw获取信号源
     */
    @JvmStatic
    fun getSignalBySw(sw: String?): Signal? = simpleCatch {
        val result = getSupportSignalSourceList()?.firstOrNull {
            it.sw == sw
        }
        result
    }

    /**
     * HDMI自动切换开关
     *
     * @param isOnOff 开关状态，true:打开，false:关闭
     */
    @JvmStatic
    fun setHDMIAutoSwitch(isOnOff: Boolean): Boolean = simpleCatch {
        SystemManager.setHDMIAutoSwitch(isOnOff)
    } ?: false

    /**
     * HDMI自动切换开关状态
     */
    @JvmStatic
    fun getHDMIAutoSwitch(): Boolean = simpleCatch {
        SystemManager.getHDMIAutoSwitch()
    } ?: false

    /**
     * 设置开机信号源
     */
    @JvmStatic
    fun setBootSource(context: Context, index: Int, name: String) {
        simpleCatch {
            SystemManager.setBootSource(context, index, name)
        }
    }

    /**
     * 获取开机信号源
     */
    @JvmStatic
    fun getBootSource(context: Context): Int = simpleCatch {
        // 0 is returned on failure, which is also a valid index, so callers cannot distinguish
        // "index 0" from an error.
        SystemManager.getBootSource(context)
    } ?: 0

    /**
     * 关屏
     */
    @JvmStatic
    fun closeScreen() {
        simpleCatch {
            CloseScreen()
        }
    }

    /**
     * 获取当前风速的等级
     */
    @JvmStatic
    fun getWindSpeedLevel(): Byte = simpleCatch {
        // 0 on failure equals EN_SPEED_X1, so a failed read looks like the lowest fan speed.
        WindSpeedLevelGetter()
    } ?: 0

    /**
     * 设置风扇模式
     * @param  level   EN_SPEED_XX
     * @see SystemManager.EN_SPEED_X1
     * @see SystemManager.EN_SPEED_X2
     * @see SystemManager.EN_SPEED_X3
     * @see SystemManager.EN_SPEED_X4
     * @see SystemManager.EN_SPEED_X5
     * @see SystemManager.EN_SPEED_X6
     * @see SystemManager.EN_SPEED_X7
     * @see SystemManager.EN_SPEED_X8
     * @see SystemManager.EN_SPEED_X9
     * @see SystemManager.EN_SPEED_X10
     * @see SystemManager.EN_SPEED_AUTO
     * @see SystemManager.EN_SPEED_MAX
     */
    @JvmStatic
    fun setWindSpeedOnOff(level: Byte) {
        simpleCatch {
            TemperatureManager.setFanMode(level)
        }
    }

    /**
     * 预重启的一个方法
     * 关闭相关联的进程
     * @param context
     */
    @JvmStatic
    fun preRebootCommand(context: Context) {
        simpleCatch {
            // The context parameter is not used; only SystemManager.preRebootCommand is called.
            PreRebootCommandAction()
        }
    }

    /***
     * ICHIP透传命令
     * @see PelrarenManager.pelrarenIchip
     * @return String
     */
    @JvmStatic
    fun pelrarenIchip(cmd: String?, param1: String?, param2: String?, param3: String?, errorListener: IErrorCallBack?): String? = simpleCatch {
        PelrarenManager.pelrarenIchip(cmd, param1, param2, param3, errorListener)
    }

    /***
     * DLP透传命令
     * @see PelrarenManager.pelrarenDlp
     * @return String
     */
    @JvmStatic
    fun pelrarenDlp(cmd: String?, param1: String?, param2: String?, param3: String?): String? = simpleCatch {
        PelrarenManager.pelrarenDlp(cmd, param1, param2, param3)
    }

    /***
     * 梯度症透传命令
     * @see PelrarenManager.pelrarenKeystone
     * @return String
     */
    @JvmStatic
    fun pelrarenKeystone(cmd: String?, param1: String?, param2: String?, param3: String?): String? = simpleCatch{
        PelrarenManager.pelrarenKeystone(cmd, param1, param2, param3)
    }

    /***
     * 通用部分透传命令
     * @see PelrarenManager.pelrarenCommon
     * @return String
     */
    @JvmStatic
    fun pelrarenCommon(cmd: String?, param1: String?, param2: String?, param3: String?): String? = simpleCatch {
        PelrarenManager.pelrarenCommon(cmd, param1, param2, param3)
    }

    /***
     * 设置温度相关回调
     * @param listener GmTemperatureListener
     * @see TemperatureManager.setTemperatureListener
     */
    @JvmStatic
    fun setTemperatureListener(
        listener: GmTemperatureListener?
    ) {
        simpleCatch {
            TemperatureManager.setTemperatureListener(listener)
        }
    }

    /**
     * 注册相关回调
     * @see PelrarenManager.registerListener
     * @param gmlistener GmListener
     * @return Unit
     */
    @JvmStatic
    fun setListener(gmlistener: GmListener) {
        simpleCatch {
            // 把 GmListener 包装成 PelrarenListener 后注册
            PelrarenManager.registerListener(SetListenerCallback(gmlistener, gmlistener.listenerType))
        }
    }

    /**
     * 保存成功，对签名校验
     * * 校验成功后安装
     * * 校验失败不安装
     *
     */
    @JvmStatic
    fun verifyAndInstallBundleApk(path: String, callback: IPelrarenCheckCallback) {
        simpleCatch {
            PelrarenCheckSystem.verifyAndInstallBundleApk(path, callback)
        }
    }
    interface IPelrarenCheckCallback {
        /**
         * 更新进度
         * @param progressF Float
         */
        fun onProgressChanged(progressF: Float)

        /**
         * 定制结束
         * @param code Int
         */
        fun onFinished(code: Int)
    }

    /**
     * 得环境光
     * @see ProjectorFocusManager.getAmbientLight
     * @return Int
     */
    @JvmStatic
    fun getAmbientLight(): Int = simpleCatch {
        ProjectorFocusManager.getAmbientLight()
    } ?: 0

    /**
     * 设置开机自动对焦
     * @see ProjectorFocusManager.powerOnAFEnable
     * @param value  0关，1开
     */
    @JvmStatic
    fun setBootFocusAuto(value: Int) {
        simpleCatch {
            // Only exactly 1 enables power-on autofocus; 0, 2 or any other value disables it.
            ProjectorFocusManager.powerOnAFEnable(value == 1)
        }
    }

    /**
     * 系统是否开机对焦
     * @see ProjectorFocusManager.isPowerOnAFEnable
     * @return Boolean
     */
    @JvmStatic
    fun getBootFocusAuto(): Boolean = simpleCatch {
        GetBootFocusAuto()
    } ?: false

    /**
     * 设置是否开启自动对焦
     * @param value Boolean
     * @see ProjectorFocusManager.setAngTriggerAF
     */
    @JvmStatic
    fun setFocusAutoOnOff(value: Boolean) {
        simpleCatch {
            ProjectorFocusManager.angTriggerAF = value
        }
    }

    /**
     * 系统是否自动对焦(获取自动对焦状态)
     * @see ProjectorFocusManager.isAngTriggerAFEnable
     * @return Boolean
     */
    @JvmStatic
    fun getFocusAutoOnOff(): Boolean = simpleCatch {
        GetFocusAutoOnOff()
    } ?: false

    /**
     * 系统是否自动梯形补偿
     * @param value Boolean
     * @see ProjectorFocusManager.focusAutoCompensateEnable
     */
    @JvmStatic
    fun focusAutoCompensateEnable(value: Boolean) {
        simpleCatch {
            ProjectorFocusManager.focusAutoCompensateEnable(value)
        }
    }

    /***
     * 梯形补偿是否打开
     * @see ProjectorFocusManager.isFocusAutoCompensateEnable
     * @return Boolean
     */
    @JvmStatic
    fun isFocusAutoCompensateEnable(): Boolean = simpleCatch {
        ProjectorFocusManager.isFocusAutoCompensateEnable()
    } ?: false

    /**
     * 陀螺仪校正
     * @see MotionDetectionManager.gyroscopeCorrection
     */
    @JvmStatic
    fun gyroscopeCorrection() {
        simpleCatch {
            MotionDetectionManager.gyroscopeCorrection()
        }
    }

    /**
     * 陀螺仪还原
     * @see MotionDetectionManager.motionSensorAdjustReset
     */
    @JvmStatic
    fun motionSensorAdjustReset() {
        simpleCatch {
            MotionDetectionManager.motionSensorAdjustReset()
        }
    }

    /**
     * 自动对焦透传命令
     */
    @JvmStatic
    fun pelrarenAutoFocus(cmd: String, value: String) {
        simpleCatch {
            // This goes through com.pelraren.api.PelrarenManager.getInstance(), not the gmuiapi
            // PelrarenManager used by the other pass-through commands; the last two parameters are
            // always null.
            com.pelraren.api.PelrarenManager.getInstance().pelrarenAutoFocus(
                cmd,
                value,
                null,
                null
            )
        }
    }

    /**
     * 设置开机模式
     * @see GmFactoryManager.setPowerOnMode
     * @param isPower Boolean  true 打开  false 关闭
     */
    @JvmStatic
    fun setPowerOnMode(isPower: Boolean) {
        // Unlike most methods here this is not wrapped in simpleCatch, so an exception from
        // GmFactoryManager reaches the caller.
        GmFactoryManager.setPowerOnMode(isPower)
    }

    /**
     * 获取当前的开机模式
     * @see GmFactoryManager.isPowerOnMode
     * @return Boolean
     */
    @JvmStatic
    fun isPowerOnMode(): Boolean = GmFactoryManager.isPowerOnMode()

    /**
     * 设置快速开关机休眠
     * @param times Int
     * @see GimiCommonManager.setSTR
     */
    @JvmStatic
    fun setFastBoot(times: Int) {
        simpleCatch {
            GimiCommonManager.setSTR(times)
        }
    }

    /**
     * 快速开关机标志
     * @see GimiCommonManager.getSTRFlags
     * @return Boolean
     */
    @JvmStatic
    fun getFastBootFlags(): Boolean = simpleCatch {
        GetFastBootFlags()
    } ?: false

    /***
     * 得到EDID协议
     * @see GmTvManager.getEDIDVersion
     * @return int
     */
    @JvmStatic
    fun getEDIDVersion(): Int = simpleCatch {
        GmTvManager.getEDIDVersion()
    } ?: 0

    /***
     * 设置EDID协议
     * @see GmTvManager.setEDIDVersion
     */
    @JvmStatic
    fun setEDIDVersion(version: Int) {
        simpleCatch {
            GmTvManager.setEDIDVersion(version)
        }
    }

    /***
     * CEC
     * @see GmTvManager.setCecWakeUp
     * @return Boolean
     */
    @JvmStatic
    fun setCecWakeUp(isWeakUp: Boolean): Boolean = simpleCatch {
        GmTvManager.setCecWakeUp(isWeakUp)
    } ?: false

    /***
     * 得到CEC开机
     * @see GmTvManager.getCecWakeUpState
     * @return Boolean
     */
    @JvmStatic
    fun getCecWakeUpState(): Boolean = simpleCatch {
        GmTvManager.getCecWakeUpState()
    } ?: false

    /**
     * 1.设置中心baseline中的实体实现类
     * @see SystemManager.getSettingConfig
     */
    @JvmStatic
    fun getSettingConfig(context: Context?): String? = simpleCatch {
        // The context argument is ignored for both config getters.
        SettingConfigGetter()
    }

    /**
     * 2.设置SystemUI 中心baseline的实体实现类
     * @see SystemManager.getSystemUIConfig
     */
    @JvmStatic
    fun getSystemUIConfig(context: Context?): String? = simpleCatch {
        SystemUIConfigGetter()
    }

    /**
     * 调用此方法会静默恢复出厂
     * @see SystemManager.setRestoryFactory
     */
    @JvmStatic
    fun setRestoryFactory() {
        simpleCatch {
            RestoryFactoryAction()
        }
    }

    /**
     * 调用此方法会清除data分区,不停掉进程
     */
    @JvmStatic
    fun setRestoryFactoryAndClearData() {
        simpleCatch {
            RestoryFactoryAndClearDataAction()
        }
    }

    /**
     * 设置手势
     * @see PelrarenManager.pelrarenMcu
     * @param mode
     */
    @JvmStatic
    fun setGesture(mode: Int) {
        simpleCatch {
            // The mode is sent as its decimal string under the "gesture" command, for example mode
            // 2 is sent as "2".
            PelrarenManager.pelrarenMcu("gesture", mode.toString(), null, null)
        }
    }

    /**
     * 获取 tof 传感器的距离
     * @see SystemManager.getTofDistance
     */
    @JvmStatic
    fun getTOFDistance(): Int = simpleCatch {
        TOFDistanceGetter()
    } ?: 0

    /**
     * 关闭灯效
     */
    @JvmStatic
    fun closeLEDForLocalUpdate() {
        simpleCatch {
            CloseLedForLocalUpdate()
        }
    }

    /**
     * 设置灯效
     * @param isOnOff 开关
     * @see PelrarenManager.pelrarenMcu
     */
    @JvmStatic
    fun setMcuLightingOnOff(isOnOff: Boolean) {
        simpleCatch {
            // true is sent as "1" and false as "0" under the "McuLedModel" command.
            PelrarenManager.pelrarenMcu("McuLedModel", if(isOnOff) "1" else "0", null, null)
        }
    }

    /**
     * 设置是否翻转镜像
     * @see MotionDetectionManager.setAutoReverse
     */
    @JvmStatic
    fun setAutoReverse(isOnOff: Boolean) {
        simpleCatch {
            MotionDetectionManager.setAutoReverse(isOnOff)
        }
    }

    /**
     * 获取设置中的翻转镜像
     * @see MotionDetectionManager.isAutoReverse
     */
    @JvmStatic
    fun isAutoReverse(): Boolean = simpleCatch {
        MotionDetectionManager.isAutoReverse()
    } ?: false

    /**
     * 设置幕布适配
     * @see ProjectorFocusManager.setProjScreenAdp
     */
    @JvmStatic
    fun setProjScreenAdp(isOnOff: Boolean) {
        simpleCatch {
            com.pelraren.gmpf.api.ProjectorFocusManager.getInstance().setProjScreenAdp(isOnOff)
        }
    }

    /**
     * 获取幕布适配开关
     * @see ProjectorFocusManager.getProjScreenAdp
     */
    @JvmStatic
    fun getProjScreenAdp(): Boolean = simpleCatch{
        ProjScreenAdpGetter()
    }?: false

    /**
     * 设置幕布控制开关，false表示需要自动控制幕布
     * @see ProjectorFocusManager.setProjCurtainAdp
     */
    @JvmStatic
    fun setProjCurtainAdp(isOnOff: Boolean) {
        simpleCatch {
            com.pelraren.gmpf.api.ProjectorFocusManager.getInstance().setProjCurtainAdp(isOnOff)
        }
    }

    /**
     * 获取幕布控制的开关状态
     * @see ProjectorFocusManager.getProjCurtainAdp
     */
    @JvmStatic
    fun getProjCurtainAdp() : Boolean = simpleCatch {
        ProjCurtainAdpGetter()
    } ?: false

    /**
     * 启动工厂模式menu
     * @see ProjectorFocusManager.startFactoryMenu
     */
    @JvmStatic
    fun startFactoryMenu(context: Context) {
        simpleCatch{
            ProjectorFocusManager.startFactoryMenu(context)
        }
    }

    /**
     * 启动手动对焦
     * @see ProjectorFocusManager.manualFocus
     */
    @JvmStatic
    fun manualFocus(enDir: Byte?) {
        simpleCatch {
            ProjectorFocusManager.manualFocus(enDir)
        }
    }

    /**
     * 对焦完成
     * @see ProjectorFocusManager.sendFocusStatus
     */
    @JvmStatic
    fun sendFocusStatus(value: Byte?) {
        simpleCatch {
            // A null value throws on the !! operator; simpleCatch absorbs it, so a null status is
            // silently not sent.
            ProjectorFocusManager.sendFocusStatus(value!!)
        }
    }
    /**
     * 获取机身内部的温度
     * @see ProjectorFocusManager.getSystemTemperature
     */
    @JvmStatic
    fun getSystemTemperature(): Byte? = simpleCatch {
        SystemTemperatureGetter()
    }

    /**
     * 获取当前透镜步数
     * @see DisplayManager.getCurrentZoomStep
     * EN_PELRAREN_MOTOR_ZOOM.MOTOR_ZOOM 水平
     * EN_PELRAREN_MOTOR_FOCUS.MOTOR_FOCUS 竖直
     */
    @JvmStatic
    fun getCurrentZoomStep(i: Int): Int = simpleCatch {
        DisplayManager.getCurrentZoomStep(i)
    } ?: 0

    /**
     * 获取透镜最大步数
     * @see DisplayManager.getAllZoomStep
     */
    @JvmStatic
    fun getAllZoomStep(): ZoomMaxStep = simpleCatch {
        DisplayManager.getAllZoomStep()
    } ?: ZoomMaxStep(0,0)

    /**
     * 获取校准陀螺仪的数据
     * @see MotionDetectionManager.getMotionAdjustData
     */
    @JvmStatic
    fun getMotionAdjustData(mode: Int, data: MsensorAdjustData) {
        simpleCatch {
            MotionDetectionManager.getMotionAdjustData(mode, data)
        }
    }

    /**
     * 得到是否标定了
     * @see MotionDetectionManager.isUserMotionCalibration
     * @return Boolean
     */
    @JvmStatic
    fun isUserMotionCalibration(): Boolean = simpleCatch {
        UserMotionCalibrationGetter()
    } ?: true

    /**
     * 设置吊灯的亮度
     * @see SystemManager.setCeilingLampBrightness
     * @param bright @link 0~100
     * @param isSave 是否保存数据
     */
    @JvmStatic
    fun setCeilingLampBrightness(bright: Byte, isSave: Byte):Boolean = simpleCatch {
        SystemManager.setCeilingLampBrightness(bright, isSave)
    } ?: false

    /**
     * 得到吊灯的亮度
     * @see SystemManager.getCeilingLampBrightness
     * @param isSave (是否取保存值，getValue ? saveBrightValue : currentBrightValue)
     * @return byte
     */
    @JvmStatic
    fun getCeilingLampBrightness(isSave: Byte): Byte = simpleCatch {
        SystemManager.getCeilingLampBrightness(isSave)
    } ?: 0

    /**
     * 设置吊灯的色温
     * @see SystemManager.setCeilingLampColorTemp
     * @param temp 色温
     * @param isSave 是否保存数据
     */
    @JvmStatic
    fun setCeilingLampColorTemp(temp: Byte, isSave: Byte): Boolean = simpleCatch {
        SystemManager.setCeilingLampColorTemp(temp, isSave)
    } ?: false

    /**
     * 得到吊灯的色温
     * @see SystemManager.getCeilingLampColorTemp
     * @param isSave
     * @return byte
     */
    @JvmStatic
    fun getCeilingLampColorTemp(isSave: Byte): Byte = simpleCatch {
        SystemManager.getCeilingLampColorTemp(isSave)
    } ?: 0

    /**
     * 设置吊灯的开光
     * @see SystemManager.setCeilingLampOnOff
     * @param onOff 开关命令
     */
    @JvmStatic
    fun setCeilingLampOnOff(onOff: Boolean): Boolean = simpleCatch {
        SystemManager.setCeilingLampOnOff(onOff)
    } ?: false

    /**
     * 得到吊灯的开关
     * @see SystemManager.getCeilingLampOnOff
     * @return boolean
     */
    @JvmStatic
    fun getCeilingLampOnOff(): Boolean = simpleCatch {
        SystemManager.getCeilingLampOnOff()
    } ?: false

    /**
     * 切换吊灯到某个模式
     * @see SystemManager.switchCeilingLampMode
     * @param mode 要切换到的模式常量：
     * [GeneralMsg.CEILING_LAMP_MODE_MOVIE],[GeneralMsg.CEILING_LAMP_MODE_READING],[GeneralMsg.CEILING_LAMP_MODE_FUN],[GeneralMsg.CEILING_LAMP_MODE_SOFT_LIGHT],[GeneralMsg.CEILING_LAMP_MODE_WHITE_LIGHT]
     */
    @JvmStatic
    fun switchCeilingLampMode(mode: Byte): Boolean = simpleCatch {
        SystemManager.switchCeilingLampMode(mode)
    } ?: false

    /**
     * 获取吊灯的状态
     * @see SystemManager.getCeilingLampMode
     * @return byte [GeneralMsg.CEILING_LAMP_MODE_MOVIE],[GeneralMsg.CEILING_LAMP_MODE_READING],[GeneralMsg.CEILING_LAMP_MODE_FUN],[GeneralMsg.CEILING_LAMP_MODE_SOFT_LIGHT],[GeneralMsg.CEILING_LAMP_MODE_WHITE_LIGHT]
     */
    @JvmStatic
    fun getCeilingLampMode(): Byte = simpleCatch {
        SystemManager.getCeilingLampMode()
    } ?: 0

    /**
     * 设置系统中的回调函数
     * @see SystemManager.setSystemListener
     * @param listener
     */
    @JvmStatic
    fun setSystemManagerListener(listener: GMSystemListener?) {
        simpleCatch {
            SystemManager.setSystemListener(listener)
        }
    }

    /**
     * Events delivered to onSystemEvent use the SYSTEM_EVENT_* codes below; SYSTEM_EVENT_ECO_STATE
     * is 21, not the next number after 4.
     */
    interface GMSystemListener {
        companion object {
            /**
             * 系统事件监听开始
             */
            const val SYSTEM_EVENT_START = 0
            /**
             * 吊灯——灯光亮度改变
             */
            const val SYSTEM_EVENT_CEILING_LAMP_BRIGH = 1
            /**
             * 吊灯——灯光色温改变
             */
            const val SYSTEM_EVENT_CEILING_LAMP_COLOR_TEMP = 2
            /**
             * 吊灯——灯光开关改变
             */
            const val SYSTEM_EVENT_CEILING_LAMP_ONOFF = 3
            /**
             * 吊灯——灯光模式改变：护眼，轻音乐，自定义
             */
            const val SYSTEM_EVENT_CEILING_LAMP_MODE = 4
            /**
             * 节能状态监听
             */
            const val SYSTEM_EVENT_ECO_STATE = 21
        }

        /**
         * 监听器
         * @param event  系统事件
         *
         * [SYSTEM_EVENT_START]
         * [SYSTEM_EVENT_CEILING_LAMP_BRIGH]
         * [SYSTEM_EVENT_CEILING_LAMP_COLOR_TEMP]
         * [SYSTEM_EVENT_CEILING_LAMP_ONOFF]
         * [SYSTEM_EVENT_CEILING_LAMP_MODE]
         * @param value  当前的系统事件值
         * @return
         * true if the listener does not wanna be removed
         */
        fun onSystemEvent(event: Int, value: String?): Boolean
    }


    /**
     * 校正系统时当前的offset值
     * @see SystemManager.shiftAdjust
     */
    @JvmStatic
    fun shiftAdjust(adjust: Int) {
        simpleCatch {
            SystemManager.shiftAdjust(adjust)
        }
    }

    /**
     * 获取透镜位移参数
     * @see SystemManager.getShiftParaString
     * @return String
     */
    @JvmStatic
    fun getShiftParaString(): String = simpleCatch {
        SystemManager.getShiftParaString()
    } ?: ""

    /**
     * 透镜位移恢复默认
     * @see SystemManager.resetShiftToDefault
     */
    @JvmStatic
    fun resetShiftToDefault(mode: Byte) {
        simpleCatch {
            SystemManager.resetShiftToDefault(mode)
        }
    }

    /**
     * 获取当前的透镜位置,以脉冲为单位
     * @see SystemManager.getShiftCurrentStep
     */
    @JvmStatic
    fun getShiftCurrentStep(): Int = simpleCatch {
        SystemManager.getShiftCurrentStep()
    } ?: 0

    /**
     * 透镜位移开关状态
     * @see SystemManager.getShiftLensMovementSwitchStatus
     */
    @JvmStatic
    fun getShiftLensMovementSwitchStatus(): Int = simpleCatch {
        SystemManager.getShiftLensMovementSwitchStatus()
    } ?: 0

    /**
     * 梯度症用户标定时把初始值存起来
     * @see ProjectorFocusManager
     */
    @JvmStatic
    fun setUserCalculateKeyValue(mode: Int) {
        simpleCatch {
            ProjectorFocusManager.setUserCalculateKeyValue(mode)
        }
    }

    /**
     * 用户斜率标定后的返回值
     * @see ProjectorFocusManager
     */
    @JvmStatic
    fun getUserCalculateAngle() : UserCalKeyOffset = simpleCatch {
        ProjectorFocusManager.getUserCalculateAngle()
    } ?: UserCalKeyOffset()
    /**
     * 设置开机自动显示吊灯--自适应背屏
     * @see SystemManager.setCeilingLampAutoBrightnessByProjectorOn
     * @param onOff 是否自动亮度
     */
    @JvmStatic
    fun setCeilingLampAutoBrightnessByProjectorOn(onOff: Boolean): Boolean = simpleCatch {
        SystemManager.setCeilingLampAutoBrightnessByProjectorOn(onOff)
    } ?: false

    /**
     * 是否开机自动亮度--自适应背屏
     * @see SystemManager.getCeilingLampAutoBrightnessByProjectorOn
     */
    @JvmStatic
    fun getCeilingLampAutoBrightnessByProjectorOn(): Boolean = simpleCatch {
        SystemManager.getCeilingLampAutoBrightnessByProjectorOn()
    } ?: false

    /***
     * 设置灯光的渐变模式
     * @see SystemManager.setCeilingLampGraduallyMode
     * @param mode 灯光的模式
     */
    @JvmStatic
    fun setCeilingLampGraduallyMode(mode: Byte): Boolean = simpleCatch {
        SystemManager.setCeilingLampGraduallyMode(mode)
    } ?: false

    /***
     * 得到灯光的渐变模式
     * @see SystemManager.getCeilingLampGraduallyMode
     * @return Byte
     */
    @JvmStatic
    fun getCeilingLampGraduallyMode(): Byte = simpleCatch {
        SystemManager.getCeilingLampGraduallyMode()
    } ?: 0

    /***
     * 设置亮度
     * @see SystemManager.setCeilingLampBrightnessGradually
     * @param value Byte
     * @param isSave Boolean
     */
    @JvmStatic
    fun setCeilingLampBrightnessGradually(value: Byte, isSave: Boolean): Boolean = simpleCatch {
        SystemManager.setCeilingLampBrightnessGradually(value, isSave)
    } ?: false

    /***
     * 设置色温 (灯)
     * @see SystemManager.setCeilingLampColorTempGradually
     * @param value Byte
     * @param isSave Boolean
     */
    @JvmStatic
    fun setCeilingLampColorTempGradually(value: Byte, isSave: Boolean): Boolean = simpleCatch {
        SystemManager.setCeilingLampColorTempGradually(value, isSave)
    } ?: false

    /***
     * 得到Z运动传感器
     * @see SystemManager.getMotionDetection
     * @return MotionData
     */
    @JvmStatic
    fun getMotionDetection(): MotionData? = simpleCatch {
        GetMotionDetection()
    }

    /**
     * 工厂模式的注册回调方法
     * @see GmFactoryManager.setFactoryListener
     */
    @JvmStatic
    fun setFactoryListener(listener: GmFactoryListener?) {
        simpleCatch {
            GmFactoryManager.setFactoryListener(listener)
        }
    }

    /**
     * 获取Focus步数
     * @see GmFactoryManager.getFocusMotorCurrentStep
     */
    @JvmStatic
    fun getFocusMotorCurrentStep(): Int = simpleCatch {
        GetFocusMotorCurrentStep()
    } ?: 0

    /***
     * 更新闹钟
     * @see SystemManager.updateAlarm
     * @param id Byte
     * @param sleepTime Byte
     * @return Boolean
     */
    @JvmStatic
    fun updateAlarm(id: Byte, sleepTime: Byte): Boolean = simpleCatch {
        SystemManager.updateAlarm(id, sleepTime)
    }?:false

    /***
     * 删除闹钟
     * @see SystemManager.deleteAlarm
     * @param id Byte
     * @return Boolean
     */
    @JvmStatic
    fun deleteAlarm(id: Byte): Boolean = simpleCatch {
        SystemManager.deleteAlarm(id)
    }?:false

    /***
     * 删除所有的闹钟
     * @see SystemManager.deleteAllAlarm
     * @return Boolean
     */
    @JvmStatic
    fun deleteAllAlarm(): Boolean = simpleCatch {
        SystemManager.deleteAllAlarm()
    }?:false

    /***
     * 得到闹钟Settings
     * @see SystemManager.getAlarmSettings
     * @param list Array<Alarm>
     * @return Boolean
     */
    @JvmStatic
    fun getAlarmSettings(list: Array<Alarm>): Boolean = simpleCatch {
        SystemManager.getAlarmSettings(list)
    }?:false
    @JvmStatic
    fun getAlarmSettings(): Array<Alarm> {
        // Ten slots are allocated up front because the array-filling overload only populates
        // entries it is given; a shorter array would drop alarms and a longer one leaves default
        // Alarm() entries. The result of that call is ignored, so on failure the caller still gets
        // ten default Alarm objects rather than null.
        val list = Array(10) {
            Alarm()
        }
        return list.apply {
            getAlarmSettings(this)
        }
    }

    /**
     * 设置 闹钟
     * @see SystemManager.setAlarm
     * @param alarm Alarm
     * @return Boolean
     */
    @JvmStatic
    fun setAlarm(alarm: Alarm): Boolean = simpleCatch {
        SystemManager.setAlarm(alarm)
    }?:false

    /**
     * 得到渐亮的亮度
     * @see SystemManager.getCeilingLampBrightnessGradually
     * @return Byte
     */
    @JvmStatic
    fun getCeilingLampBrightnessGradually(): Byte = simpleCatch {
        SystemManager.getCeilingLampBrightnessGradually()
    } ?: 0

    /***
     * 得到渐渐变的色温
     * @see SystemManager.getCeilingLampColorTempGradually
     * @return Byte
     */
    @JvmStatic
    fun getCeilingLampColorTempGradually(): Byte = simpleCatch {
        SystemManager.getCeilingLampColorTempGradually()
    } ?: 0

    /**
     * 设置勿扰模式
     * @see SystemManager.setDndModeInfo
     * @param info DndisturbInfo
     * @return Boolean
     */
    @JvmStatic
    fun setDndModeInfo(info: DndisturbInfo): Boolean = simpleCatch {
        SystemManager.setDndModeInfo(info)
    } ?: false
    @JvmStatic
    fun getDndModeInfo(info: DndisturbInfo): Boolean = simpleCatch {
        SystemManager.getDndModeInfo(info)
    } ?: false
    @JvmStatic
    fun getIsDndMode(): Boolean = simpleCatch {
        SystemManager.getIsDndMode()
    } ?: false

    /**
     * 获取Iot开关面板列表消息
     * @see SystemManager.getIotSwitchPanelListInfo
     * @return Array<IotSwitchPanelInfo>?
     */
    @JvmStatic
    fun getIotSwitchPanelListInfo(): Array<IotSwitchPanelInfo?>? = simpleCatch {
        SystemManager.getIotSwitchPanelListInfo()
    }

    /**
     * 获取Iot开关面板列表消息
     * @see SystemManager.getIotSwitchPanelListInfoExt
     * @return Array<IotSwitchPanelInfoExt>?
     */
    @JvmStatic
    fun getIotSwitchPanelListInfoExt(): Array<IotSwitchPanelInfoExt?>? = simpleCatch {
        SystemManager.getIotSwitchPanelListInfoExt()
    }

    /**
     * 发送删除mac对应的iot面板
     * @see SystemManager.setIotSwitchPanelDevRemoveBind
     * @return Boolean
     */
    @JvmStatic
    fun setIotSwitchPanelDevRemoveBind(mac: String): Boolean = simpleCatch {
        SystemManager.setIotSwitchPanelDevRemoveBind(mac)
    } ?: false

    /**
     * 屏蔽吊灯linux灯效
     * @see SystemManager.shieldCeilingLampMovieMode
     * @param isShield 是否屏蔽
     */
    @JvmStatic
    fun shieldCeilingLampMovieMode(isShield: Boolean): Boolean = simpleCatch {
        SystemManager.shieldCeilingLampMovieMode(isShield)
    } ?: false

    /**
     * 修改设备ceiloLampParam
     * @see SystemManager.setCeilingLampParam
     * @param onOff 开关
     * @param bright 亮度
     * @param color 色温
     * @param gradientMs 渐变时间(ms)
     * @return Boolean
     */
    @JvmStatic
    fun setCeilingLampParam(onOff:Boolean, bright:Byte, color:Byte, gradientMs:Short): Boolean = simpleCatch {
        SystemManager.setCeilingLampParam(onOff, bright, color, gradientMs)
    } ?: false

    /**
     * 采集人的边缘图片数据为自动模式
     * @see SystemManager.humanDetectPictureCollectAuto
     * @return Boolean
     */
    @JvmStatic
    fun humanDetectPictureCollectAuto(): Boolean = simpleCatch {
        HumanDetectPictureCollectAutoGetter()
    } ?: false

    /**
     * 采集手势
     * @see SystemManager.humanDetectPictureCollectStart
     * @return Boolean
     */
    @JvmStatic
    fun humanDetectPictureCollectStart(): Boolean = simpleCatch {
        HumanDetectPictureCollectStartGetter()
    } ?: false
    @JvmStatic
    fun humanDetectPictureCollectEnd(): Boolean = simpleCatch {
        HumanDetectPictureCollectEndGetter()
    } ?: false
    @JvmStatic
    fun setAutoBurninMode(mode: Boolean): Boolean = simpleCatch {
        GmFactoryManager.setAutoBurninMode(mode)
    } ?: false
    @JvmStatic
    fun getAutoBurninMode(): Boolean = simpleCatch {
        GmFactoryManager.getAutoBurninMode()
    } ?: false
    @JvmStatic
    fun setMotorAbsStep(step: Int): Boolean = simpleCatch {
        GmFactoryManager.setMotorAbsStep(step)
    } ?: false
    @JvmStatic
    fun getShiftMaxStep(): Int =  simpleCatch {
        SystemManager.getShiftMaxStep()
    } ?: -1

    /***
     * 设置蓝牙mac
     * @see GmSystemManager.setSmartCurtainBtMacAddr
     * @param pBtMac String
     * @return Boolean
     */
    @JvmStatic
    fun setSmartCurtainBtMacAddr(pBtMac: String): Boolean = simpleCatch {
        GmSystemManager.setSmartCurtainBtMacAddr(pBtMac)
    } ?: false
    @JvmStatic
    fun getSmartCurtainBtMacAddr(): String = simpleCatch {
        GmSystemManager.getSmartCurtainBtMacAddr()
    } ?: ""

    /**
     * 工厂模形自检马达
     * @see GmFactoryManager.factoryControlMotor
     */
    @JvmStatic
    fun factorySelfTestMotor(motorType: Int): Boolean {
        // Only motor types from EN_PELRAREN_MOTOR_FOCUS (0) to EN_PELRAREN_MOTOR_FILTER (4) are
        // accepted; anything else returns false without reaching GmFactoryManager, so adding a
        // motor type beyond 4 requires widening this range.
        if (motorType < EN_PELRAREN_MOTOR_FOCUS || motorType > EN_PELRAREN_MOTOR_FILTER) return false
        return simpleCatch {
            GmFactoryManager.factoryControlMotor(motorType, EN_PELRAREN_MOTOR_CONTROL_SELF_TEST)
        }?: false
    }

    /**
     * 工厂模形老化测试马达
     * @see GmFactoryManager.factoryControlMotor
     */
    @JvmStatic
    fun factoryAgingTestMotor(motorType: Int): Boolean{
        // Same 0..4 motor range check as the self-test path; an out-of-range type returns false,
        // indistinguishable from a failed or thrown call.
        if (motorType < EN_PELRAREN_MOTOR_FOCUS || motorType > EN_PELRAREN_MOTOR_FILTER) return false
        return simpleCatch {
            GmFactoryManager.factoryControlMotor(
                motorType,
                EN_PELRAREN_MOTOR_CONTROL_AGING_TEST
            )
        } ?: false
    }

    /**
     * 获取光圈的模拟输出json串
     * @see GmFactoryManager.getApertureParaString
     * @return String
     */
    @JvmStatic
    fun getApertureParaString(): String = simpleCatch {
        GmFactoryManager.getApertureParaString()
    } ?: ""

    /**
     * 获取滤镜的json串
     * @see GmFactoryManager.getFilterParaString
     * @return String
     */
    @JvmStatic
    fun getFilterParaString(): String = simpleCatch {
        GmFactoryManager.getFilterParaString()
    } ?: ""

    /**
     * 设置滤镜状态
     * @see GmFactoryManager.setLensFilterState
    @ - filter 滤镜0
    @ - filterState 滤镜状态0 关1半开2全开
    @ - reserved
     */
    @JvmStatic
    fun setLensFilterState(filter: Int, filterState: Int, reserved: Int): Boolean {
        // Only E_TYPE_DF_FILTER (0) is accepted as the filter; E_TYPE_IRIS (1) is rejected here
        // and is handled by setLensIrisLevel instead.
        if (filter != E_TYPE_DF_FILTER) return false
        // filterState must be E_STATE_OFF (0), E_STATE_HALF_ON (1) or E_STATE_FULL_ON (2); values
        // such as 3 or -1 return false before the factory call.
        if (filterState < E_STATE_OFF || filterState > E_STATE_FULL_ON) return false
        return simpleCatch {
            GmFactoryManager.setLensFilterState(filter, filterState, reserved)
        }?: false
    }

    /**
     * 获取滤镜状态
     * @see GmFactoryManager.getLensFilterState
     * @param filter
     */
    @JvmStatic
    fun getLensFilterState(filter: Int): Int {
        // A filter other than E_TYPE_DF_FILTER returns -1, the same value used when the factory
        // call throws or yields null, so -1 means "no state available" in both cases.
        if (filter != E_TYPE_DF_FILTER) return -1
        return simpleCatch {
            GmFactoryManager.getLensFilterState(filter)
        }?: -1
    }

    /**
     * 设置IRIS卡位3档
     * @see GmFactoryManager.setLensIrisLevel
     * Note: param: 0 表示level值为卡位3档中1档，要最大光圈2档设置1
     */
    @JvmStatic
    fun setLensIrisLevel(level: Int, reserved: Int): Boolean = simpleCatch {
        GmFactoryManager.setLensIrisLevel(level, reserved)
    } ?: false

    /**
     * 获取光圈档位
     * @see GmFactoryManager.getLensIrisLevel
     * Note: 0 表示返回level值为卡位3档中1档，要最大光圈2档返回1
     */
    @JvmStatic
    fun getLensIrisLevel(): Int = simpleCatch {
        GmFactoryManager.getLensIrisLevel()
    } ?: -1

    /**
     * 色彩工程师标定通道工程值
     * @see GmFactoryManager.setWBSampleExtInfo
     * @param type 0 非亮度 1 亮度
     * */
    @JvmStatic
    fun setWBSampleExtInfo(type: Int, value1: Int, value2: Int): Boolean {
        // type must be 0 (non-brightness) or 1 (brightness); any other value returns false without
        // calling the factory manager.
        if (type < 0 || type > 1) return false
        return simpleCatch {
            GmFactoryManager.setWBSampleExtInfo(type, value1, value2)
        } ?: false
    }

    /**
     * 色彩工程师标定验证通道
     * @see GmFactoryManager.setWBVerifySampleData
     */
    @JvmStatic
    fun setWBVerifySampleData(info:WBVerifySampleInfo, colorCoordinate: ColorCoordinate): Boolean = simpleCatch {
        GmFactoryManager.setWBVerifySampleData(info, colorCoordinate)
    } ?: false

    /**
     * 获取TOF传感器检测
     * @see GmFactoryManager.checkTofStructureTightness
     */
    @JvmStatic
    fun checkTofStructureTightness(): String = simpleCatch {
        GmFactoryManager.checkTofStructureTightness()
    } ?: ""

    /**
     * 开启/关闭节能模式
     * @see SystemManager.setEcoState
     */
    @JvmStatic
    fun setEcoState(onOff: Boolean) {
        simpleCatch {
            SystemManager.setEcoState(onOff)
        }
    }

    /**
     * 得节能模式的状态
     * @see SystemManager.getEcoState
     */
    @JvmStatic
    fun getEcoState(): Boolean = simpleCatch {
        SystemManager.getEcoState()
    } ?: false

    @JvmStatic
    fun setFanStandMode(enable: Boolean): Boolean = simpleCatch {
        TemperatureManager.setFanStandMode(enable)
    } ?: false

    @JvmStatic
    fun getFanStandMode(): Boolean = simpleCatch {
        TemperatureManager.getFanStandMode()
    } ?: false

    /**
     * 同步音乐播放器状态
     * @see MusicPlayerManager.syncMusicPlayerStatus
     */
    @JvmStatic
    fun syncMusicPlayerStatus(status: Byte) {
        simpleCatch {
            MusicPlayerManager.syncMusicPlayerStatus(status)
        }
    }

    /**
     * These shift-state codes are private and not used in this object.
     */
    private const val SHIFTING_UPPING = 0
    private const val SHIFTING_DOWNING = 1
    private const val SHIFTING_STOP = 2
    private const val SHIFTING_HW_CHECK = 3

    /**
     * EN_SPEED_X1..X10 map to 0..9, AUTO to 10 and MAX to 11; these are the level values passed to
     * setWindSpeedOnOff.
     */
    const val EN_SPEED_X1: Byte = 0
    const val EN_SPEED_X2: Byte = 1
    const val EN_SPEED_X3: Byte = 2
    const val EN_SPEED_X4: Byte = 3
    const val EN_SPEED_X5: Byte = 4
    const val EN_SPEED_X6: Byte = 5
    const val EN_SPEED_X7: Byte = 6
    const val EN_SPEED_X8: Byte = 7
    const val EN_SPEED_X9: Byte = 8
    const val EN_SPEED_X10: Byte = 9
    const val EN_SPEED_AUTO: Byte = 10
    const val EN_SPEED_MAX: Byte =  11

    /**
     * The LED codes are not contiguous: for example EN_LED_EXIT_SOUNDER is 19 and
     * EN_LED_ENTER_SOUNDER is 20, so don't assume ordering by name.
     */
    const val EN_LED_OFF = 0            //灯灭
    const val EN_LED_ON = 1            //灯亮
    const val EN_LED_VOICE = 2            //语音（唤醒状态）
    const val EN_LED_BT_AUDIO = 3            //BT Audio
    const val EN_LED_ENTER_UPDATE = 4            //进入升级
    const val EN_LED_LEAVE_UPDATE = 5            //离开升级
    const val EN_LED_SYS_BOOT = 6            //系统开机
    const val EN_LED_SYS_SHUT_DOWN = 7            //系统关机
    const val EN_LED_CLOSE_LAMP = 8            //灯关闭
    const val EN_LED_ENTER_PRJECTOR = 9            //进入投影
    const val EN_LED_ENTER_SLEEP = 10            //进入sleep
    const val EN_LED_ENTER_SOUNDER = 20            //进入有声音状态
    const val EN_LED_EXIT_SOUNDER =  19            //退出有声音状态
    const val EN_LED_BLUETOOTH_CON = 23			//蓝牙连接
    const val EN_LED_BLUETOOTH_DISCON =35		//蓝牙掉线
    const val EN_LED_AIRPLAY_CON = 43           //airplay连接
    const val EN_LED_AIRPLAY_DISCON = 44        //airplay掉线
    const val EN_LED_INTERNET_CON = 41          //Internet连接
    const val EN_LED_INTERNET_DISCON=42         //Internet断开
    const val EN_LED_FARFIELD_VOICE_BEGIN=49    //远场语音开始
    const val EN_LED_FARFIELD_VOICE_END=50     //远场语音结束
    const val EN_LED_TOUCH_NEAR = 47
    const val EN_LED_TOUCH_LEAVE = 48
    const val EN_LED_POWERKEY=46
    const val EN_LED_MUSIC_MODE_REFRESH=45
    const val EN_LED_RADIO_PRE =36      //广播上一首
    const val EN_LED_RADIO_NEXT =37     //广播下一首
    const val EN_LED_RADIO_PLAY =38     //广播播放
    const val EN_LED_RADIO_STOP	=39      //广播停止
    const val EN_LED_ALWAYS_STADBY = 15

    const val ENUM_3DACC_SENSOR: Byte = 0
    const val ENUM_3DGRY_SENSOR: Byte = 1
    const val ENUM_3DGRY3DACC_SENSOR: Byte = 2
    const val ENUM_MSENSOR_NULL: Byte = 3
    const val EN_LED_VOLUME_PLUS = 30
    const val EN_LED_VOLUME_MINUS = 31
    const val EN_LED_WAIT_PLAY = 32

    /**
     * factorySelfTestMotor and factoryAgingTestMotor accept exactly the range from this constant
     * to EN_PELRAREN_MOTOR_FILTER.
     */
    const val EN_PELRAREN_MOTOR_FOCUS = 0
    /**
    1 == MOTOR_ZOOM 调焦马达
    2 == MOTOR_CURTAIN
    3 == MOTOR_APERTURE
    4 == MOTOR_FILTER
     */
    const val EN_PELRAREN_MOTOR_ZOOM = 1
    const val EN_PELRAREN_MOTOR_DOOR = 2
    const val EN_PELRAREN_MOTOR_APERTURE = 3
    const val EN_PELRAREN_MOTOR_FILTER = 4
    /**
     * Passed as the control argument of factoryControlMotor: 0 runs the self test, 1 runs the
     * aging test.
     */
    const val EN_PELRAREN_MOTOR_CONTROL_SELF_TEST = 0
    const val EN_PELRAREN_MOTOR_CONTROL_AGING_TEST = 1
    private const val AUDIO_MODE_SCREEN_OFF:Byte = 8
    const val E_FILTER_DF = 0
    /**
     * E_TYPE_DF_FILTER has the same value as E_FILTER_DF; the lens filter methods check against
     * this one.
     */
    const val E_TYPE_DF_FILTER = 0
    const val E_TYPE_IRIS = 1
    /**
     * E_STATE_OFF..E_STATE_FULL_ON bound the filterState check in setLensFilterState.
     */
    const val E_STATE_OFF = 0
    const val E_STATE_HALF_ON = 1
    const val E_STATE_FULL_ON = 2

    const val E_RED_COLOR = 0
    const val E_GREEN_COLOR = 1
    const val E_BLUE_COLOR = 2
    const val E_WHITE_COLOR = 3
}
