/*
 * Shows and controls a CP01 lamp. User actions in the mode view reach modelStatusListener, which
 * sends an IoT command through DeviceManager. On success it writes a copied LampStatusBean back to
 * the app-wide lamp status. The fragment observes that global status and redraws the mode
 * controls, the status texts and the light animation. Two tracking strings are seeded from the
 * first observed status and advanced on each custom adjustment. The TV switch indicator is
 * recomputed from DeviceManager's connection flags when either connection status changes and at
 * the end of each animation pass.
 */
package com.pelraren.zhushou.devices.remote.cp01

import androidx.core.view.isVisible
import com.pelraren.api.model.device.LampStatusBean
import com.pelraren.control.constant.CP01LampConstant
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.AppPreference
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentCp01ControlLightBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class CP01LightFragment : BaseVmVbFragment<CP01RemoteViewModel, FragmentCp01ControlLightBinding>() {
    /**
     * Receives each completion value from the mode view's setCompleteOp. While it is null,
     * completions are dropped by the safe call.
     */
    private var scrollOp : IScrollOp? = null

    /**
     * Last tracked colour temperature (lightFrom) and brightness (brightFrom) as strings, used as
     * the "from" values in customAdjustTrack. Both are empty until the first global lamp status
     * seeds them.
     */
    private var lightFrom = ""
    private var brightFrom = ""

    override fun initView(){
        mViewBind.clMode.setCompleteOp {
            scrollOp?.onScroll(it)
        }
        mViewBind.clMode.setSeekMove(object : ControlLightModeView.ISeekMove {
            override fun onBrightMove(progress: Int) {
                // Seek progress is on a 0..10 scale and is mapped to a 0..255 alpha. For example,
                // progress 5 gives 5/10.0*255 = 127.5, truncated to 127.
                mViewBind.clLightAnimate.showBrightAnimateV2((progress / 10.0 * 255).toInt())
            }

            override fun onTempColorMove(progress: Int) {
                mViewBind.clLightAnimate.showTempAnimateV2((progress / 10.0 * 255).toInt())
            }
        })
        mViewBind.layoutNetworkError.apply {
            tvDesc.text = ResourceUtil.getString(R.string.wan_disconnected_tips)
            // Hidden at start. updateStatus shows it whenever the lamp reports offline, and
            // tapping it opens the CP01 solution route.
            llNetworkTip.isVisible = false
            llNetworkTip.setOnClickListener {
                openFragment(null, "/DEVICES/SolutionCP01", false, true)
            }
        }
        // Routes the switch, mode, brightness, temperature and custom events from the mode view to
        // modelStatusListener below.
        mViewBind.clMode.setLampStatusOp(modelStatusListener)

        CommonAnimate.startControlLightAnimateEnter(1f, mViewBind.root);
        val clStatus = mViewBind.clStatus
        CommonAnimate.startLightStatusAnimate(clStatus)

        val clMode = mViewBind.clMode
        CommonAnimate.startLightModeAnimate(clMode)
    }

    override fun isInsetsSystemWindow(): Boolean {
        return false;
    }
    /**
     * Each command handler builds a parameter map, sends it, and acts only when the callback
     * reports true. It then copies the current global lamp status with the changed field and
     * pushes it back. If no status is held yet, nothing is written locally.
     */
    private val modelStatusListener = object : ControlLightModeView.ILampStatusOp {

        override fun switchLamp(isOn: Boolean) {
            val map = HashMap<String, Any>()
            // The switch state is encoded as 1 for on and 0 for off, both in the command and in
            // the local copy.
            map["openStatus"] = if (isOn) 1 else 0
            if (isOn){
                TrackManagerDevice.trackLightSwitchOn();
            }else{
                TrackManagerDevice.trackLightSwitchOff();
            }

            DeviceManager.sendIotCommand(CP01LampConstant.COMMAND_OPEN_CLOSE, map) {
                if (it as Boolean) {
                    val lampStatus = App.globalInstance.mViewData.lampStatus.value
                    val newStatus =
                        lampStatus?.copy(openStatus = if (isOn) 1 else 0)
                    if (newStatus != null) {
                        App.globalInstance.updateLampStatus(newStatus)
                    }
                }
            }
        }

        override fun modeChanged(mode: Int) {
            val map = HashMap<String, Any>()
            map["mode"] = mode
            DeviceManager.sendIotCommand(CP01LampConstant.COMMAND_CHANGE_MODE, map) {
                if (it as Boolean) {
                    val lampStatus = App.globalInstance.mViewData.lampStatus.value
                    val newStatus =
                        lampStatus?.copy(mode = mode)
                    if (newStatus != null) {
                        App.globalInstance.updateLampStatus(newStatus)
                    }
                }
            }
        }

        override fun brightnessChanged(brightness: Int) {
            val map = HashMap<String, Any>()
            map["brightness"] = brightness
            map["save"] = 0
            DeviceManager.sendIotCommand(CP01LampConstant.COMMAND_CHANGE_LIGHT, map) {
                if (it as Boolean) {
                    val lampStatus = App.globalInstance.mViewData.lampStatus.value
                    val newStatus = lampStatus?.copy(brightness = brightness)
                    if (newStatus != null) {
                        App.globalInstance.updateLampStatus(newStatus)
                    }
                }
            }
        }

        override fun colorTempChanged(temp: Int) {
            val map = HashMap<String, Any>()
            map["colorTemperature"] = temp
            map["save"] = 0
            DeviceManager.sendIotCommand(CP01LampConstant.COMMAND_CHANGE_LIGHT_COLOR, map) {
                if (it as Boolean) {
                    val lampStatus = App.globalInstance.mViewData.lampStatus.value
                    val newStatus = lampStatus?.copy(colorTemperature = temp)
                    if (newStatus != null) {
                        App.globalInstance.updateLampStatus(newStatus)
                    }
                }
            }
        }

        override fun customSetCompleted() {
            val firstCustomSetted = AppPreference.getInstance().firstLightCustomSetting
        }

        override fun customAdjustTrack(light: Int, temperature: Int) {
            // Tracks the change from the previous values to the new ones, then advances the stored
            // values so the next call reports from there. For example, light 6 after brightFrom
            // "4" tracks 4 to 6 and sets brightFrom to "6".
            TrackManagerDevice.trackSetBrightnessTemp(brightFrom,light.toString(),lightFrom,temperature.toString())
            brightFrom = light.toString()
            lightFrom = temperature.toString()
        }
    }

    override fun initObserver() {

        // Non-null CP01 statuses drive the full redraw through setLampStatus.
        App.globalInstance.observeCP01LampStatus(this){
            it?.let { setLampStatus(it) }
        }
        // Seeds the tracking strings only while they are empty. After that, only customAdjustTrack
        // changes them.
        App.globalInstance.mViewData.lampStatus.observe(this) {
            if (lightFrom.isEmpty()){
                lightFrom = it.colorTemperature.toString()
            }
            if (brightFrom.isEmpty()){
                brightFrom = it.brightness.toString()
            }

        }

        // Both connection observers ignore their argument and recompute from DeviceManager. The
        // alpha is 255 only when the device is logically connected and the sub-connection
        // succeeded, otherwise 0.
        App.globalInstance.observeConnectStatus(this) {
            mViewBind.clLightAnimate.showTVSwitch(
                if ((DeviceManager.isLogicConnected
                            && DeviceManager.subConnectState == ConnectStatus.DEVICE_CONNECT_SUCCESS)
                ) 255 else 0
            )
        }
        App.globalInstance.observeSubConnectStatus(this) {
            mViewBind.clLightAnimate.showTVSwitch(if ((DeviceManager.isLogicConnected
                        && DeviceManager.subConnectState == ConnectStatus.DEVICE_CONNECT_SUCCESS)
            ) 255 else 0)
        }
    }

    /**
     * While a seek bar is being dragged, incoming statuses do not overwrite the controls or the
     * animation, but the status text below is still updated.
     */
    private fun setLampStatus(lampStatus: LampStatusBean){
        if (!mViewBind.clMode.isSeeking){
            mViewBind.clMode.setLampStatus(lampStatus)
            performAnimate(lampStatus)
        }
        updateStatus(lampStatus)
    }

    private fun updateStatus(lampStatus: LampStatusBean){
        mViewBind.layoutNetworkError.llNetworkTip.isVisible = lampStatus.isLampOnLine().not()
        // An offline or switched-off lamp shows the light-off texts. Otherwise the mode name plus
        // a suffix and the mode description are shown.
        if (lampStatus.isLampOnLine().not() || lampStatus.isLampOpen().not()){
            mViewBind.clStatus.setModeName(ResourceUtil.getString(R.string.lamp_light_off_status),lampStatus.mode)
            mViewBind.clStatus.setModeDesc(ResourceUtil.getString(R.string.lamp_light_off_desc),lampStatus.mode)
        }else{
            mViewBind.clStatus.setModeName(getModeName(lampStatus) + ResourceUtil.getString(R.string.lamp_mode_suffix),lampStatus.mode)
            mViewBind.clStatus.setModeDesc(getModeDesc(lampStatus),lampStatus.mode)
        }
    }


    /**
     * Converts the lamp's brightness and colour temperature into 0..255 alphas for the light
     * animation, then refreshes the TV switch indicator.
     */
    private fun performAnimate(lampStatus: LampStatusBean){
        var brightAlpha = 0
        var tempAlpha = 0
        if (lampStatus.isLampOpen()){
            // Modes not listed here, such as read and relax, leave both alphas at 0.
            when(lampStatus.mode){
                // sunlight, biologic and movie modes use a 0..100 scale
                CP01LampConstant.MODE_SUNLIGHT, CP01LampConstant.MODE_BIOLOGIC, CP01LampConstant.MODE_MOVIE ->{
                    // For example, brightness 40 gives 40/100*255 = 102.
                    brightAlpha = (lampStatus.brightness.toDouble() / 100 * 255).toInt()
                    tempAlpha = (lampStatus.colorTemperature.toDouble() / 100 * 255).toInt()
                }
                // custom mode uses a 0..10 scale
                CP01LampConstant.MODE_CUSTOM ->{
                    // Values above 10 are outside the custom scale, so the method returns early.
                    // This skips both the animation and the TV switch refresh.
                    if (lampStatus.brightness > 10 || lampStatus.colorTemperature>10){
                        return
                    }
                    // For example, brightness 7 gives 7/10*255 = 178.5, truncated to 178.
                    brightAlpha = (lampStatus.brightness.toDouble() / 10 * 255).toInt()
                    tempAlpha = (lampStatus.colorTemperature.toDouble() / 10 * 255).toInt()
                }
            }
            XGIMILOG.D("lampStatus brightAlpha:$brightAlpha tempAlpha:$tempAlpha")
            mViewBind.clLightAnimate.showLightAnimateV2(brightAlpha, tempAlpha)
        }else{
            XGIMILOG.D("lampStatus close")
            // Lamp off: both alphas are still 0, so the animation is called with 0, 0.
            mViewBind.clLightAnimate.showLightAnimateV2( brightAlpha,tempAlpha);
        }
        mViewBind.clLightAnimate.showTVSwitch(if ((DeviceManager.isLogicConnected
                    && DeviceManager.subConnectState == ConnectStatus.DEVICE_CONNECT_SUCCESS)
        ) 255 else 0);
    }
    /**
     * Modes not matched below keep the biologic name set as the initial value.
     */
    private fun getModeName(statusBean: LampStatusBean): String {
        var modeName = ResourceUtil.getString(R.string.lamp_biologic_mode)
        when (statusBean.mode) {
            CP01LampConstant.MODE_CUSTOM -> {
                modeName = ResourceUtil.getString(R.string.lamp_custom_mode)
            }
            CP01LampConstant.MODE_SUNLIGHT -> {
                modeName = ResourceUtil.getString(R.string.lamp_sunlight_mode)
            }
            CP01LampConstant.MODE_BIOLOGIC -> {
                modeName = ResourceUtil.getString(R.string.lamp_biologic_mode)
            }
            CP01LampConstant.MODE_READ -> {
                modeName = ResourceUtil.getString(R.string.lamp_read_mode)
            }
            CP01LampConstant.MODE_RELAX -> {
                modeName = ResourceUtil.getString(R.string.lamp_relax_mode)
            }
            CP01LampConstant.MODE_MOVIE -> {
                modeName = ResourceUtil.getString(R.string.lamp_movie_mode)
            }
        }
        return modeName
    }

    /**
     * Mirrors getModeName for descriptions, with the same biologic fallback for unmatched modes.
     */
    private fun getModeDesc(statusBean: LampStatusBean): String {
        var modeDesc = ResourceUtil.getString(R.string.lamp_biologic_desc)
        when (statusBean.mode) {
            CP01LampConstant.MODE_CUSTOM -> {
                modeDesc = ResourceUtil.getString(R.string.lamp_custom_desc)
            }
            CP01LampConstant.MODE_SUNLIGHT -> {
                modeDesc = ResourceUtil.getString(R.string.lamp_sunlight_desc)
            }
            CP01LampConstant.MODE_BIOLOGIC -> {
                modeDesc = ResourceUtil.getString(R.string.lamp_biologic_desc)
            }
            CP01LampConstant.MODE_READ -> {
                modeDesc = ResourceUtil.getString(R.string.lamp_read_desc)
            }
            CP01LampConstant.MODE_RELAX -> {
                modeDesc = ResourceUtil.getString(R.string.lamp_relax_desc)
            }
            CP01LampConstant.MODE_MOVIE -> {
                modeDesc = ResourceUtil.getString(R.string.lamp_movie_desc)
            }
        }
        return modeDesc
    }
}
