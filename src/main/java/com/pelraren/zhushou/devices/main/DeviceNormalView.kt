/*
 * A device status card that inflates its layout, shows connection, power and firmware state, and
 * turns clicks into device commands or fragment and dialog navigation. The host feeds it state
 * through the public update and add methods; updateSupportFeature writes the main label text that
 * the single main-button click handler later switches on. A firmware result stored in hasUpdate is
 * read by checkPowerOff, so the power-off banner and the update banner share one slot and the
 * power-off banner wins. Click handlers call findFragment, so the view must sit inside a Fragment
 * when clicked.
 */
package com.pelraren.zhushou.devices.main

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import coil.load
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.device.CurrentGMDeviceExt.featureEnabled
import com.pelraren.control.device.CurrentGMDeviceExt.isCp02
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.RemoteControlManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.database.bean.device.DeviceFeatureBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.anim.CommonAnimate
import com.pelraren.frame.base.ext.fragment.openAppStoreFragment
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.devices.bean.DeviceStatusBean
import com.pelraren.zhushou.devices.databinding.LayoutDeviceNormalBinding
import com.pelraren.zhushou.devices.tool.smart.SmartToolItem
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import com.pelraren.zhushou.res.R
import java.util.concurrent.TimeUnit

/**
 * Every constructor ends in initView, so viewBind is always set before any public method can run.
 */
class DeviceNormalView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private lateinit var viewBind: LayoutDeviceNormalBinding


    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context) {

        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        viewBind =
            LayoutDeviceNormalBinding.inflate(LayoutInflater.from(context), this, true)

        // Both power buttons later get the same itemClickListener, so these tags are what tells
        // them apart in a shared handler.
        viewBind.btnPowerOffDevice.tag = "power_off_device"

        viewBind.btnPowerOffScreen.tag = "power_off_Screen"

        viewBind.textSubTips.movementMethod = LinkMovementMethod.getInstance()

        // The subtitle is only underlined text, not a real link span, so this listener is what
        // opens the solution page when it is tapped.
        viewBind.textSubTips.setOnClickListener {
            findFragment<Fragment>().openFragment(
                path = "/DEVICES/SolutionConnect"
            )
        }

        viewBind.layoutDevicePowerOff.setOnClickListener {
            // The safe cast gives null if the shown dialog is not an AlertDialogFragment; the
            // listener is then never attached, but the tracking call below still fires.
            val dialog = findFragment<Fragment>().showAlertDialog(
                "确定要取消预约关机吗？",
                "",
                "",
                "",
                false,
                "/LAYOUT/AlertDialogFragment"
            ) as? AlertDialogFragment
            dialog?.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                override fun onCancelClicked() {
                    TrackManagerDevice.trackDevicePageTopScreenPowerOpCancelTimingOffCancel()
                }

                override fun onSureClicked() {
                    // Passes 0 with an empty callback once the user confirms the prompt about
                    // cancelling the scheduled shutdown; nothing is done on cancel except
                    // tracking.
                    ToolManager.timingShutdown(0) {
                    }
                    TrackManagerDevice.trackDevicePageTopScreenPowerOpCancelTimingOffConfirm()
                }
            })
            TrackManagerDevice.trackDevicePageTopScreenPowerOpCancelTimingOff()
        }

        viewBind.layoutMainText.setOnClickListener {
            // Dispatch depends on the label text that updateSupportFeature copies from
            // data.mainTitle, so a new label needs a matching branch here or taps on it do
            // nothing.
            when (viewBind.textMain.text) {

                "连接设备" -> {
                    LogUtils.v("点击 >>>连接设备")
                    TrackManagerDevice.trackConnectDevice()
                    DeviceManager.setSwitchMethod("connect_device_button")
                    // Connects directly when the current device is online through IoT or is known
                    // locally; otherwise it opens the search dialog so the user can pair it.
                    if (DeviceManager.getIotDevice(DeviceManager.currentDevice?.sn)?.isOnline == true ||
                        DeviceManager.getLocalDevice(DeviceManager.currentDevice?.sn) != null
                    ) {
                        DeviceManager.switchDevice(DeviceManager.currentDevice, true)
                    } else {
                        //显示连接配网窗口
                        findFragment<Fragment>().showDialog("/DEVICES/DevicesSearchFragment")
                    }
                }

                "开机" -> {
                    // A cp02 device in DEVICE_SLEEP is woken with a screen key event instead of a
                    // Bluetooth power-on.
                    if (DeviceManager.currentDevice?.isCp02 == true && DeviceManager.subConnectState == ConnectStatus.DEVICE_SLEEP) {
                        LogUtils.v("点击 >>>开机(cp02结束休眠)")
                        wakeFromSleep()
                    } else {
                        LogUtils.v("点击 >>>蓝牙开机")
                        TrackManagerDevice.trackBtPowerOn()
                        // Both Bluetooth being on and the power-on permission are needed before
                        // the powering dialog is shown.
                        if (BleManager.isBluetoothOn() && BleManager.hasPowerOnBluetoothPermission()) {
                            LogUtils.dTag("蓝牙开机", "点击显示开机画面1")
                            findFragment<Fragment>().showDialog(
                                "/DEVICES/PoweringDeviceDialog"
                            )
                        } else {
                            LogUtils.dTag(
                                "蓝牙开机",
                                "BleManager.isBluetoothOn()：${BleManager.isBluetoothOn()} , BleManager.hasPowerOnBluetoothPermission() = ${BleManager.hasPowerOnBluetoothPermission()}"
                            );
                            findFragment<Fragment>().showDialog(
                                "/DEVICES/BluetoothPermissionDialog",
                                true
                            )
                            // FragmentManager keeps one listener per request key, so each repeated
                            // tap replaces the earlier listener instead of stacking them. The
                            // state is checked again when the result arrives because the user may
                            // have refused.
                            findFragment<Fragment>().activity?.supportFragmentManager?.setFragmentResultListener(
                                "requestPermissionBT",
                                findFragment<Fragment>()
                            ) { requestKey, _ ->
                                if ("requestPermissionBT" == requestKey &&
                                    BleManager.isBluetoothOn() &&
                                    BleManager.hasPowerOnBluetoothPermission()
                                ) {
                                    LogUtils.dTag("蓝牙开机", "点击显示开机画面2")
                                    findFragment<Fragment>().showDialog(
                                        "/DEVICES/PoweringDeviceDialog"
                                    )
                                }
                            }
                        }

                    }
                }

                "使用蓝牙遥控" -> {
                    LogUtils.v("点击 >>>使用蓝牙遥控")
                    TrackManagerDevice.trackBtRemote()
                    findFragment<Fragment>().showDialog("/DEVICES/BluetoothRemoteDialog")
                }

                "查看解决办法" -> {
                    LogUtils.v("点击 >>>查看解决办法")
                    TrackManagerDevice.trackClickHelp()
                    findFragment<Fragment>().openFragment(
                        path = "/DEVICES/SolutionConnect"
                    )
                }

                "结束关屏" -> {
                    LogUtils.v("点击 >>>结束关屏")
                    TrackManagerDevice.trackScreenOn()
                    screenOn()
                    TrackManagerDevice.trackDevicePageTopScreenPowerOpScreenOn()
                }

                "结束休眠" -> {
                    LogUtils.v("点击 >>>结束休眠")
                    wakeFromSleep()
                    TrackManagerDevice.trackDevicePageTopScreenWakeFromSleep()
                }
            }
        }
    }

    /**
     * Read only when updateSupportFeature or checkDeviceFirmware attach it, so setOnItemClick must
     * come before those calls for the buttons to reach a new listener.
     */
    private var itemClickListener: OnClickListener? = null
    fun setOnItemClick(clickListener: OnClickListener) {
        itemClickListener = clickListener
    }

    fun updateFastTools(data: List<BaseItem<SmartToolItem>>) {
        viewBind.featureFastTools.updateData(data)
    }

    fun updateFastToolsHasNew(hasNew: Boolean) {
        viewBind.featureFastTools.findNewToos(hasNew)
    }

    /**
     * With a feature-enabled device the feature tool grid replaces the default one. Otherwise the
     * default grid shows and reSet hides the banners and the sound-light card.
     */
    fun updateSupportFeature(data: DeviceStatusBean.ControlValue?, device: DeviceFeatureBean?) {
        if (device.featureEnabled()) {
            viewBind.deftFastTools.isGone = true
            viewBind.featureFastTools.isGone = false
        } else {
            viewBind.deftFastTools.isGone = false
            viewBind.featureFastTools.isGone = true
            reSet()
        }
        // stateCode 1 means the connected layout shows and the subtitle and main button are
        // hidden. INVISIBLE keeps the subtitle's space so the card does not shift. A null data
        // object takes the other branch with empty titles.
        if (data?.stateCode == 1) {
            if (device.featureEnabled()) {
                viewBind.layoutFeatDeviceConnected.isGone = false
            }
            viewBind.textSubTips.visibility = View.INVISIBLE
            viewBind.layoutMainText.isGone = true
        } else {
            viewBind.layoutFeatDeviceConnected.isGone = true
            if (data?.subTitle.isNullOrEmpty()) {
                viewBind.textSubTips.visibility = View.INVISIBLE
            } else {
                viewBind.textSubTips.isGone = false
                data?.subTitle?.let {
                    viewBind.textSubTips.text = getClickableSpan(it)
                }
            }

            // With no main title the old label and icon stay as they were and only an error is
            // logged.
            if (data?.mainTitle.isNullOrEmpty()) {
                Log.e("UI_ERR", "MAIN UI BUTTON ?");
            } else {
                viewBind.layoutMainText.isGone = false
                viewBind.textMain.text = data?.mainTitle

                // An icon id of 0 hides the icon unless a loading state is shown
                if (data?.mainIcon == 0 && data?.isLoading != true) {
                    viewBind.textMainIcon.isGone = true
                } else {
                    viewBind.textMainIcon.isGone = false
                    data?.mainIcon?.let {
                        viewBind.textMainIcon.load(it)
                    }
                }

                // The running Animator is stored in the icon's tag, and cancelRotationAnim reads
                // it from there. The old one is cancelled first so two rotations never run on the
                // icon at once.
                if (data?.isLoading == true) {
                    viewBind.textMainIcon.isGone = false
                    viewBind.textMainIcon.load(progressDrawable)
                    cancelRotationAnim()
                    viewBind.textMainIcon.tag = CommonAnimate.startLoadAnim(viewBind.textMainIcon)
                } else {
                    cancelRotationAnim()
                }
            }
        }

        viewBind.btnPowerOffDevice.setOnClickListener(itemClickListener)
        viewBind.btnPowerOffScreen.setOnClickListener(itemClickListener)
        viewBind.mirrorControlView.updateConnected(data)
    }

    /**
     * One drawable is created lazily and reused for every loading state.
     */
    private val progressDrawable: ProgressDrawable by lazy { ProgressDrawable() }

    private fun cancelRotationAnim() {
        // Only acts when a tag is set. It resets the rotation so a cancelled spin does not leave
        // the icon tilted, and it clears the tag so the next check finds nothing to cancel.
        viewBind.textMainIcon.tag?.let {
            if (it is Animator) {
                it.cancel()
            }
            viewBind.textMainIcon.rotation = 0f
            viewBind.textMainIcon.tag = null
        }
    }

    private var hasUpdate = false
    fun checkDeviceFirmware(device: DeviceFeatureBean?) {
        // The banner is cleared before the async fetch, so a device without an address, or one
        // that is not enabled, never keeps a banner from an earlier device.
        hasUpdate = false
        viewBind.layoutDeviceUpdate.isGone = true
        if (DeviceManager.isEnableDevice && device?.detail?.address.isNullOrEmpty() == false) {
            DeviceManager.fetchDeviceUpdateInfo(device.detail) {
                // Drops the first "V" or "v" ignoring case, so "V2.1.0" becomes "2.1.0" before it
                // is compared with the device's systemVersion; a missing versionName becomes empty
                // and skips the banner.
                val targetVersion = it.versionName?.replaceFirst("V", "", true) ?: ""
                if (targetVersion.isNotEmpty() && GmDeviceUtil.versionCompare(
                        targetVersion,
                        device.detail?.systemVersion
                    )
                ) {
                    // State is checked again inside the callback because the device may have been
                    // disabled or a shutdown may have been scheduled while the fetch ran. Only a
                    // negative shutDownTime allows the banner.
                    if (DeviceManager.isEnableDevice && DeviceManager.shutDownTime() < 0) {
                        TrackManagerDevice.firmwareCheckForUpdateResult()
                        hasUpdate = true
                        viewBind.layoutDeviceUpdate.isGone = false
                        viewBind.deviceUpdateText.text =
                            String.format(context.getString(R.string.device_update_new_version), it.versionName ?: "")
                        viewBind.layoutDeviceUpdate.tag = "device_update"
                        viewBind.layoutDeviceUpdate.setOnClickListener(itemClickListener)
                    } else {
                        hasUpdate = false
                        viewBind.layoutDeviceUpdate.isGone = true
                    }
                } else {
                    hasUpdate = false
                    viewBind.layoutDeviceUpdate.isGone = true
                }
            }
        }
    }

    /**
     * A positive shutdown time on a logically connected device shows the countdown and hides the
     * update banner. Otherwise the update banner comes back only if the last firmware check set
     * hasUpdate.
     */
    fun checkPowerOff() {
        if (DeviceManager.shutDownTime() > 0 && DeviceManager.isLogicConnected) {
            viewBind.layoutDevicePowerOff.isGone = false
            viewBind.layoutDeviceUpdate.isGone = true
            val timeStr = getPowerOffString(DeviceManager.shutDownTime())
            viewBind.devicePowerOffText.text = String.format(context.getString(R.string.device_power_off_time), timeStr)
        } else {
            viewBind.layoutDevicePowerOff.isGone = true
            viewBind.layoutDeviceUpdate.isGone = !hasUpdate
        }
    }

    private var isShowSoundLightControl = false
    /**
     * In non-feature mode the three shortcut buttons are dimmed to 0.3 alpha while the device is
     * not enabled. Each click handler checks isEnableDevice again at tap time, so a dimmed button
     * does nothing.
     */
    fun addFastTool(device: DeviceFeatureBean?) {
        if (device.featureEnabled()) {
            viewBind.featureFastTools.updateConnect()
            viewBind.featureFastTools.isEnabled = true
            viewBind.deftFastTools.isEnabled = true
            viewBind.deftFastTools.isGone = true
            viewBind.featureFastTools.isGone = false
        } else {
            viewBind.deviceRemoteControlBtn.children.forEach { view: View ->
                view.alpha = if (DeviceManager.isEnableDevice) 1f else 0.3f
            }
            viewBind.deviceToolControlBtn.children.forEach { view: View ->
                view.alpha = if (DeviceManager.isEnableDevice) 1f else 0.3f
            }
            viewBind.deviceAppsControlBtn.children.forEach { view: View ->
                view.alpha = if (DeviceManager.isEnableDevice) 1f else 0.3f
            }
            viewBind.deftFastTools.isEnabled = false
            viewBind.featureFastTools.isEnabled = false
            viewBind.deftFastTools.isGone = false
            viewBind.featureFastTools.isGone = true
            reSet()
            viewBind.deviceRemoteControlBtn.setOnClickListener {
                if (DeviceManager.isEnableDevice) {
                    TrackManagerDevice.trackToolsMenuClick = "device_page_all_tool";
                    TrackManagerDevice.trackLaunchRemoteControl()
                    findFragment<Fragment>().openFragment(
                        path = "/DEVICES/DevicesRemoteFragment"
                    )
                }
            }

            viewBind.deviceAppsControlBtn.setOnClickListener {
                if (DeviceManager.isEnableDevice) {
                    TrackManagerDevice.trackToolsMenuClick = "device_page_all_tool";
                    TrackManagerDevice.trackLaunchApps()
                    findFragment<Fragment>().openAppStoreFragment(
                        isAppRecommend = false
                    )
                }
            }
            viewBind.deviceToolControlBtn.setOnClickListener {
                if (DeviceManager.isEnableDevice) {
                    TrackManagerDevice.trackToolsMenuClick = "device_page_all_tool";
                    TrackManagerDevice.trackLaunchAllTool()
                    findFragment<Fragment>().showDialog("/DEVICES/DevicesRemoteToolLightDialogFragment", true)
                }
            }
        }
    }

    fun addIotControl(device: DeviceFeatureBean?) {
        // The IoT card is shown only if the async lookup of PELRAREN_IOT_DEVICES returns a
        // non-null value.
        if (device.featureEnabled()) {

            DeviceManager.getFeatureValue(
                "PELRAREN_IOT_DEVICES"
            ) {
                viewBind.layoutIotParts.isGone = it == null
                if (it != null) {
                    viewBind.layoutIotParts.showData()
                }
            }

        } else {
            viewBind.layoutIotParts.isGone = true
        }
    }

    fun addSoundLightControl(device: DeviceFeatureBean?) {
        // Returns at once while isShowSoundLightControl is false, whatever the device supports.
        if (!isShowSoundLightControl) {
            return
        }

        if (device.featureEnabled()) {
            if (!DeviceManager.supportLightCard()) {
                viewBind.layoutSoundLight.isGone = true
                return
            }
            // The first appearance calls setData to fill the card; when it is already visible only
            // updateData runs.
            if (!viewBind.layoutSoundLight.isVisible) {
                viewBind.layoutSoundLight.isGone = false
                viewBind.layoutSoundLight.setData()
            } else {
                viewBind.layoutSoundLight.updateData()
            }
        } else {
            viewBind.layoutSoundLight.isGone = true
        }
    }

    fun addFastApp() {
        viewBind.layoutFastApp.showData()
    }

    fun addVideoHistory(device: DeviceFeatureBean?) {
        if (device.featureEnabled()) {
            viewBind.layoutVideoHistory.isGone = false
            viewBind.layoutVideoHistory.showData()
        } else {
            viewBind.layoutVideoHistory.isGone = true
        }
    }

    fun checkSoundNeedPopupDialog() {
        viewBind.layoutIotParts.checkSoundNeedPopupDialog()
    }

    fun setMyCollectionData(movieCollectData: List<MovieCollectBean.Data>) {
        viewBind.layoutCollection.showData(movieCollectData)
    }

    /**
     * Minutes are taken modulo 60, and a minute count of 0 or 1 is dropped. Example: 5,400,000 ms
     * gives 1 hour 30 minutes, so "1小时30分钟后"; 3,660,000 ms gives "1小时后"; 90,000 ms gives "即将".
     */
    private fun getPowerOffString(milliseconds: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
        return if (hours > 0) {
            if (minutes > 1) {
                "${hours}小时${minutes}分钟后"
            } else {
                "${hours}小时后"
            }
        } else {
            if (minutes > 1) {
                "${minutes}分钟后"
            } else {
                "即将"
            }
        }
    }

    /**
     * Hides the update and power-off banners, the feature tools and the sound-light card;
     * hasUpdate is left unchanged.
     */
    private fun reSet() {
        viewBind.layoutDeviceUpdate.isGone = true
        viewBind.layoutDevicePowerOff.isGone = true
        viewBind.featureFastTools.isGone = true
        viewBind.layoutSoundLight.isGone = true
    }

    /**
     * 结束关屏
     */
    private fun screenOn() {
        // Sends SCREEN_ON with an empty result callback, so a failed send is not shown in this
        // view.
        RemoteControlManager.getInstance().sendKeyEvent(GMKeyEvent.SCREEN_ON, null) {

        }
    }

    /**
     * 休眠唤醒
     */
    private fun wakeFromSleep() {
        // Waking from sleep sends the same SCREEN_ON key as ending screen-off.
        screenOn()
    }

    fun updatePauseUI(support:Boolean){
        viewBind.mirrorControlView.supportPauseUI(support)
    }

    fun updateMirrorUI(state:Int){
        viewBind.mirrorControlView.updateMirrorStateUI(state)
    }

    fun showFloat() {
        viewBind.mirrorControlView.showFloat()
    }

    fun closeFloat() {
        viewBind.mirrorControlView.closeFloat()
    }

    /**
     * Underlines the whole string, from 0 to its length, with an exclusive span; for an empty
     * string the span covers no characters.
     */
    private fun getClickableSpan(text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        val underlineSpan = object : UnderlineSpan() {
            override fun updateDrawState(drawState: TextPaint) {
                drawState.isUnderlineText = true
            }
        }
        spannableStringBuilder.setSpan(
            underlineSpan,
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }
}
