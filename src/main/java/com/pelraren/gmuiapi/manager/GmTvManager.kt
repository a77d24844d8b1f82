/*
 * Gives callers one place to read and change TV display settings: game mode, CEC wake-up, EDID
 * version, HDR, HDMI range and frame rate, input source, AI enhancement, shortcut key, wake-up
 * mode, video mute, UCD, eARC and Dolby Vision picture values. Almost every method forwards its
 * arguments to tvmanager and returns the result as it comes back. The methods from setAisrLevel
 * onward wrap the call in simpleCatch and replace any result that is not the expected type with
 * false or 0. The earlier methods call tvmanager directly, so whatever it throws reaches the
 * caller. EDID version alone has logic of its own: it chooses between tvmanager and
 * MstPictureManager by API version number and moves the value by one above Android O, so getter
 * and setter must change together.
 */
package com.pelraren.gmuiapi.manager

import android.os.Build
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.base.BaseGmTvManager
import com.pelraren.gmuiapi.simpleCatch

/**
 * Declared as an object, so all callers share one instance and no construction or setup call is
 * needed before use.
 */
object GmTvManager : BaseGmTvManager() {
    override fun setGmTvListener(listener: GmDisplayManager.GmTvListener?) {
        simpleCatch{
            // The callback is registered even when listener is null; in that case every event is
            // answered with false instead of being forwarded.
            tvmanager.setGmTvListener { eventCode, strContent->
                listener?.onGmTvEvent(eventCode,strContent) ?: false
            }
        }
    }

    /**
     * Called directly rather than through simpleCatch, so any exception from tvmanager goes to the
     * caller; the same holds for the getters and setters down to isHDMI120Hz.
     */
    override fun setGameModeOption(option: Int): Boolean {
        return tvmanager.setGameModeOption(option)
    }

    override fun getGameModeOption(): Int {
        return tvmanager.gameModeOption
    }

    /**
     * 设置Cec唤醒
     * @param [isWeakUp] 是否唤醒
     * @return [Boolean] 是否成功
     */
    override fun setCecWakeUp(isWeakUp: Boolean): Boolean {
        return tvmanager.setCecWakeUp(isWeakUp)
    }

    /**
     * 获取CEC唤醒状态
     * @return [Boolean] 是否唤醒
     */
    override fun getCecWakeUpState(): Boolean {
        return tvmanager.cecWakeUpState
    }

    /**
     * 获取EDID版本
     * Android O以上返回底层取值加1
     * @return [Int]
     */
    override fun getEDIDVersion(): Int {
        var edidVersion = 0
        // The range is inclusive at both ends: API version numbers 300 and 323 read from
        // tvmanager, while 299 or 324 read from MstPictureManager.
        edidVersion = if (ApiCheck.getApiVersionNum() in 300..323) {
            tvmanager.edidVersion
        } else {
            MstPictureManager.getEdidVersion()
        }
        // Above Android O the caller sees the underlying value plus one, so an underlying 0 is
        // reported as 1. setEDIDVersion undoes this offset under the same SDK_INT condition.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            edidVersion += 1
        }
        return edidVersion
    }

    /**
     * 设置EDID版本
     *
     * @param [version] 版本
     */
    override fun setEDIDVersion(version: Int) {
        var edidVersion = version
        // The minus one is applied only above Android O. At or below O, a caller passing 2 stores
        // 2, and the next getEDIDVersion reports 2, matching the getter's offset on those
        // builds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            edidVersion -= 1
        }
        // This uses the same 300..323 test as getEDIDVersion, so a value is always written to the
        // backend it will later be read from.
        if (ApiCheck.getApiVersionNum() in 300..323) {
            tvmanager.setEdidVersion(edidVersion)
        } else {
            MstPictureManager.setEdidVersion(edidVersion)
        }
    }

    /**
     * Reads hdmiInfo fresh on each call; the value is not cached here.
     */
    override fun getFrameRate()= tvmanager.hdmiInfo.frameRate

    override fun setHdrEnable(enable: Boolean)  { tvmanager.setHdrEnable(enable)}

    override fun getHdrEnable(): Boolean  = tvmanager.hdrEnable

    /**
     * Source 0 maps to "E_INPUT_SOURCE_STORAGE". Any other number is appended to the HDMI prefix,
     * so 2 gives "E_INPUT_SOURCE_HDMI2". Negative numbers are not filtered out.
     */
    override fun getCurrentInputSource(): String {
        var inputSource: String
        if (tvmanager.currentInputSource == 0) {
            inputSource = "E_INPUT_SOURCE_STORAGE"
        } else {
            inputSource = "E_INPUT_SOURCE_HDMI" + tvmanager.currentInputSource
        }
        return inputSource
    }

    override fun setHdmiColorRange(mode: Byte): Boolean {
        return tvmanager.setHdmiRange(mode)
    }

    override fun getHdmiColorRange(): Byte {
        return tvmanager.hdmiRange
    }

    override fun isHDMI120Hz(): Boolean {
        // The comparison is strict: a frame rate of 9500 returns false, and 12000 returns true.
        return tvmanager.hdmiInfo.frameRate > 95 * 100
    }

    // Ai画质增强
    override fun setAisrLevel(level: Int): Boolean {
        // Whatever simpleCatch returns is cast with as?. Null or a non-Boolean value becomes
        // false, so false can mean either a refusal or a failed call.
        return simpleCatch {
            tvmanager.setAisrLevel(level)
        } as? Boolean ?:false
    }

    /**
     * As with the setters, null or a non-Int result becomes 0, and a caller cannot tell that 0
     * apart from a real level of 0. All the Int getters below behave the same way.
     */
    override fun getAisrLevel(): Int {
        return simpleCatch {
            tvmanager.aisrLevel
        } as? Int ?: 0
    }

    override fun setShortCutKeyValue(enKeyVal: Int): Boolean {
        return simpleCatch {
            tvmanager.setShortCutKeyValue(enKeyVal)
        } as? Boolean ?:false
    }

    override fun getShortCutKeyValue(): Int {
        return simpleCatch {
            tvmanager.shortCutKeyValue
        } as? Int ?:0
    }

    override fun getWakeupMode(): Int {
        return simpleCatch {
            tvmanager.wakeupMode
        } as? Int ?: 0
    }

    /**
     * This method and setVideoUnmute return nothing, so a caller cannot see whether the mute took
     * effect.
     */
    fun setVideoMute(){
        simpleCatch {
            // The arguments are fixed, so callers cannot choose them; setVideoUnmute passes the
            // same 1 as its first argument.
            tvmanager.setVideoMute(1,0)
        }
    }

    fun setVideoUnmute(){
        simpleCatch {
            tvmanager.setVideoUnmute(1)
        }
    }

    /**
     * 设置UCD 等级
     *
     * @param value 模式
     * @param level 等级
     */
    fun setUcdLevel(value: Int, level: Int) {
        // The mode value selects which level is set; getUcdLevel must be called with the same
        // value to read the level back.
        simpleCatch {
            tvmanager.setUcdLevel(value, level)
        }
    }

    /**
     * 获取UCD 等级
     *
     * @param value 模式
     * @return 等级
     */
    fun getUcdLevel(value: Int): Int {
        // The mode is passed through unchanged. A failed read and a stored level of 0 both come
        // back as 0.
        return simpleCatch {
            tvmanager.getUcdLevel(value)
        }as? Int ?:0
    }

    /**
     * earc开关
     *
     * @param enable 禁用或启用
     * @return 启用操作是否成功
     */
    fun setEarcEnable(enable: Boolean): Boolean {
        // The result is the success of the switch, not the new state. Use getEarcEnableState to
        // read back the current state.
        return simpleCatch {
            tvmanager.setEARCEnable(enable)
        }as? Boolean ?:false
    }

    /**
     * 获取EARC启用状态
     *
     * @return 启用状态
     */
    fun getEarcEnableState(): Boolean {
        return simpleCatch {
            tvmanager.earcEnableState
        }as? Boolean ?:false
    }

    /**
     * 杜比视界设置Tmax
     */
    fun setDolbyVisionTmax(gain: Int, size: Int): Boolean {
        // Gain and size are sent together in one call but are read back separately, through
        // getDolbyVisionTmaxGain and getDolbyVisionTmaxSize.
        return simpleCatch {
            tvmanager.setDolbyVisionTmax(gain, size)
        }as? Boolean ?: false
    }

    /**
     * 杜比视界picmode
     *
     * @param model 模式
     */
    fun setDolbyVisionPicMode(model: Int): Boolean {
        // The mode set here is read back by getDolbyVisionPicMode, which returns 0 if the result
        // is not an Int.
        return simpleCatch {
            tvmanager.setDolbyVisionPicMode(model)
        }as? Boolean ?: false
    }

    /**
     * 获取杜比视界picmode
     *
     * @return [Int]
     */
    fun getDolbyVisionPicMode(): Int {
        return simpleCatch {
            tvmanager.dolbyVisionPicMode
        }as? Int ?:0
    }

    /**
     * 获取杜比视界Tmax尺寸
     *
     * @return [Int]
     */
    fun getDolbyVisionTmaxSize(): Int {
        return simpleCatch {
            tvmanager.dolbyVisionTmaxSize
        }as? Int ?:0
    }

    /**
     * 获取杜比视界Tmax增益
     *
     * @return [Int]
     */
    fun getDolbyVisionTmaxGain(): Int {
        return simpleCatch {
            tvmanager.dolbyVisionTmaxGain
        }as? Int ?:0
    }

    /**
     * 得到hdr类型
     *
     * @return [Int]
     */
    fun getHdrType(): Int {
        return simpleCatch {
            tvmanager.hdrType
        }as? Int ?:0
    }


    /**
     * 设置杜比视界对比度
     *
     * @param windowType 窗口类型
     * @param arg 设置的参数
     * @return [Boolean]
     */
    //设置对比度
    fun setDVContrast(windowType: Int, arg: Int): Boolean{
       // windowType is passed through without a check. Each DV setter from here down writes one
       // value for one window and returns false when the result is not a Boolean.
       return simpleCatch {
            tvmanager.setDVContrast(windowType, arg)
        }as? Boolean ?: false
    }

    /**
     * 获取杜比视界对比度
     *
     * @param windowType 窗口类型
     * @return [Int]
     */
    fun getDVContrast(windowType: Int): Int{
        // Each DV getter must be given the same windowType used with its setter to read back that
        // window's value.
        return simpleCatch {
            tvmanager.getDVContrast(windowType)
        }as? Int ?: 0
    }

    //设置亮度
    fun setDVBrightness(windowType: Int, arg: Int): Boolean{
        return simpleCatch {
            tvmanager.setDVBrightness(windowType, arg)
        }as? Boolean ?: false
    }

    fun getDVBrightness(windowType: Int): Int{
        return simpleCatch {
            tvmanager.getDVBrightness(windowType)
        } as? Int ?: 0
    }

    //设置饱和度
    fun setDVSaturation(windowType: Int, arg: Int): Boolean {
       return simpleCatch {
            tvmanager.setDVSaturation(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVSaturation(windowType: Int): Int {
        return simpleCatch {
            tvmanager.getDVSaturation(windowType)
        } as? Int ?: 0
    }

    //锐度
    fun setDVSharpness(windowType: Int, arg: Int): Boolean{
        return simpleCatch {
            tvmanager.setDVSharpness(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVSharpness(windowType: Int): Int{
        return simpleCatch {
            tvmanager. getDVSharpness(windowType)
        } as? Int ?: 0
    }

    //色调
    fun setDVHue(windowType: Int, arg: Int): Boolean{
        return simpleCatch {
            tvmanager.setDVHue(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVHue(windowType: Int): Int{
        return simpleCatch {
            tvmanager.getDVHue(windowType)
        } as? Int ?: 0
    }

    //色温
    fun setDVColorTemperature(windowType: Int, arg: Int): Boolean{
        return simpleCatch {
            tvmanager.setDVColorTemperature(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVColorTemperature(windowType: Int): Int{
        return simpleCatch {
            tvmanager.getDVColorTemperature(windowType)
        } as? Int ?: 0
    }

    //红色增益
    fun setDVColorTempRedGain(windowType: Int, arg: Int): Boolean {
        return simpleCatch {
            tvmanager.setDVColorTempRedGain(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVColorTempRedGain(windowType: Int): Int {
        return simpleCatch {
            tvmanager.getDVColorTempRedGain(windowType)
        } as? Int ?: 0
    }

    //绿色增益
    fun setDVColorTempGreenGain(windowType: Int, arg: Int): Boolean {
        return simpleCatch {
            tvmanager.setDVColorTempGreenGain(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVColorTempGreenGain(windowType: Int): Int {
        return simpleCatch {
            tvmanager.getDVColorTempGreenGain(windowType)
        } as? Int ?: 0
    }

    //蓝色增益
    fun setDVColorTempBlueGain(windowType: Int, arg: Int): Boolean {
        return simpleCatch {
            tvmanager.setDVColorTempBlueGain(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVColorTempBlueGain(windowType: Int): Int {
        return simpleCatch {
            tvmanager.getDVColorTempBlueGain(windowType)
        } as? Int ?: 0
    }

    //红色偏移
    fun setDVColorTempRedOffset(windowType: Int, arg: Int): Boolean {
        return simpleCatch {
            tvmanager.setDVColorTempRedOffset(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVColorTempRedOffset(windowType: Int): Int {
        return simpleCatch {
            tvmanager.getDVColorTempRedOffset(windowType)
        } as? Int ?: 0
    }

    //绿色偏移
    fun setDVColorTempGreenOffset(windowType: Int, arg: Int): Boolean {
        return simpleCatch {
            tvmanager.setDVColorTempGreenOffset(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVColorTempGreenOffset(windowType: Int): Int {
        return simpleCatch {
            tvmanager.getDVColorTempGreenOffset(windowType)
        } as? Int ?: 0
    }

    //蓝色偏移
    fun setDVColorTempBlueOffset(windowType: Int, arg: Int): Boolean {
        return simpleCatch {
            tvmanager.setDVColorTempBlueOffset(windowType, arg)
        } as? Boolean ?: false
    }

    fun getDVColorTempBlueOffset(windowType: Int): Int {
        return simpleCatch {
            tvmanager.getDVColorTempBlueOffset(windowType)
        } as? Int ?: 0
    }

    //（3DNR）
    fun setDV3DNR(windowType: Int, arg: Int): Boolean {
       // This follows the same pattern as the other DV setters: windowType and arg are passed as
       // they are, and any non-Boolean result becomes false.
       return simpleCatch {
            tvmanager.setDV3DNR(windowType, arg)
       } as? Boolean ?: false
    }

    /**
     * Returns 0 both for a stored 0 and for a null or non-Int result from simpleCatch.
     */
    fun getDV3DNR(windowType: Int): Int {
        return simpleCatch {
            tvmanager.getDV3DNR(windowType)
        } as? Int ?: 0
    }
}
