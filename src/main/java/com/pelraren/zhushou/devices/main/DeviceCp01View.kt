/*
 * Shows a home-screen control panel for a device made of a lamp plus a projector, with remote,
 * light, photo wall, health, mirror and voice buttons and a help link. The host pushes state in
 * through updateLampMode, updateConnectStatus, updateMirrorState and updateRemoteMode, which set
 * labels, icons and alpha from the passed bean or from the global lamp status. Clicks go through
 * onClick, where checkDeviceState can block an action and show a power-on, screen-on or
 * do-not-disturb dialog instead. Allowed actions either open a fragment route or tag the view and
 * pass it to the listener set by setOnItemClick. Every dialog and navigation call uses
 * findFragment, so the view must sit inside a fragment's view tree.
 */
package com.pelraren.zhushou.devices.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.model.device.LampStatusBean
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.constant.CP01LampConstant
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.constant.GMKeyEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.RemoteControlManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.LayoutDeviceCp01Binding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class DeviceCp01View : LinearLayout, View.OnClickListener {

    /**
     * Assigned in initView, which every constructor calls, so it is set before any update method
     * runs.
     */
    private lateinit var viewBind: LayoutDeviceCp01Binding
    /**
     * Stays null until setOnItemClick is called; while null, the wall, health, mirror and voice
     * clicks are tracked but go nowhere.
     */
    private var itemClickListener: OnClickListener? = null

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

    private fun initView(context: Context) {
        // Passing this with attachToRoot true adds the inflated layout directly as children of
        // this LinearLayout.
        val bind =
            LayoutDeviceCp01Binding.inflate(LayoutInflater.from(context), this, true)
        viewBind = bind
        viewBind.controlRemote.setOnClickListener(this)
        viewBind.controlLight.setOnClickListener(this)
        viewBind.controlWall.setOnClickListener(this)
        viewBind.controlHealth.setOnClickListener(this)
        viewBind.controlMirror.setOnClickListener(this)
        viewBind.controlVoice.setOnClickListener(this)

        // Sets the remote-mode label at creation; later changes to the stored preference need an
        // updateRemoteMode call.
        viewBind.remoteMode.text = controlModeText()
        // The link's action depends on the label updateConnectStatus last wrote: the Bluetooth
        // power-on label starts powering, and the connection-help label opens the help page.
        viewBind.helpTips.setOnClickListener {
            val text = viewBind.helpTips.text
            if (text == "蓝牙开机") {
                // Same flow as showPowerBtDialog: with Bluetooth on and the permission granted,
                // the powering dialog opens at once; otherwise the permission dialog is shown
                // first.
                if (BleManager.isBluetoothOn() && BleManager.hasPowerOnBluetoothPermission()) {
                    findFragment<Fragment>().showDialog("/DEVICES/PoweringDeviceDialog")
                } else {
                    findFragment<Fragment>().showDialog(
                        "/DEVICES/BluetoothPermissionDialog"
                    )
                    // Registered on the activity's fragment manager with the host fragment as
                    // lifecycle owner, so the result from the permission dialog arrives only while
                    // that fragment is started, and it is checked again before powering.
                    findFragment<Fragment>().activity?.supportFragmentManager
                        ?.setFragmentResultListener(
                            "requestPermissionBT",
                            findFragment<Fragment>()
                        ) { requestKey, _ ->
                            if ("requestPermissionBT" == requestKey &&
                                BleManager.isBluetoothOn() &&
                                BleManager.hasPowerOnBluetoothPermission()
                            ) {
                                findFragment<Fragment>()
                                    .showDialog("/DEVICES/PoweringDeviceDialog")
                            }
                        }
                }
            } else if (text == "查看连接帮助") {
                TrackManagerDevice.trackClickHelp()
                findFragment<Fragment>().openFragment(
                    path = "/DEVICES/SolutionCP01"
                )
            }
        }
    }

    /**
     * The light button is dimmed to half alpha and disabled while the lamp is offline, so it can
     * only be pressed when online.
     */
    fun updateLampMode(lampStatusBean: LampStatusBean) {
        if (lampStatusBean.isOnline) {
            viewBind.controlLight.alpha = 1.0f
            viewBind.controlLight.isEnabled = true
        } else {
            viewBind.controlLight.alpha = 0.5f
            viewBind.controlLight.isEnabled = false
        }
        // The lamp counts as open only when it is both online and reports open, so an offline lamp
        // always shows the closed icon and the lights-off label.
        val bOpen = lampStatusBean.isOnline && lampStatusBean.isLampOpen()
        viewBind.ivLight.setImageResource(
            if (bOpen) R.mipmap.ic_cp01_light_control_open
            else R.mipmap.ic_cp01_light_control_close
        )

        // Example: online, open and mode MODE_READ gives the reading-mode label; an open lamp with
        // an unlisted mode still shows lights-off.
        val text = if (!bOpen) "已关灯" else {
            when (lampStatusBean.mode) {
                CP01LampConstant.MODE_CUSTOM -> "自定义模式"
                CP01LampConstant.MODE_BIOLOGIC -> "节律光模式"
                CP01LampConstant.MODE_READ -> "阅读模式"
                CP01LampConstant.MODE_SUNLIGHT -> "日光模式"
                CP01LampConstant.MODE_RELAX -> "放松模式"
                CP01LampConstant.MODE_MOVIE -> "观影模式"
                else -> "已关灯"
            }
        }
        viewBind.lampMode.text = text
    }

    /**
     * Only DEVICE_CONNECT_SUCCESS counts as connected; a null global lamp status makes both the
     * lamp and projector flags false.
     */
    fun updateConnectStatus(state: Int) {
        val isConnected = state == ConnectStatus.DEVICE_CONNECT_SUCCESS
        val dmLightOnline = App.getGlobalInstance().getCP01LampStatus()?.isLampOnLine() ?: false
        val dmProjectorOnline = App.getGlobalInstance().getCP01LampStatus()?.isTVOpen() ?: false

        if (isConnected) {
            viewBind.helpTips.visibility = GONE
        } else {
            viewBind.helpTips.visibility = VISIBLE
            // Lamp online with the projector off means the device can be woken over Bluetooth, so
            // the link offers power-on; any other disconnected case offers the help page.
            viewBind.helpTips.text =
                if (dmLightOnline && !dmProjectorOnline) "蓝牙开机" else "查看连接帮助"
        }


        // The light button is left out here because updateLampMode sets its alpha. The other five
        // are only dimmed, not disabled, so their clicks still reach checkDeviceState.
        if (isConnected || (dmLightOnline && !dmProjectorOnline)) {
            viewBind.controlRemote.alpha = 1.0f
            viewBind.controlWall.alpha = 1.0f
            viewBind.controlHealth.alpha = 1.0f
            viewBind.controlMirror.alpha = 1.0f
            viewBind.controlVoice.alpha = 1.0f
        } else {
            viewBind.controlRemote.alpha = 0.5f
            viewBind.controlWall.alpha = 0.5f
            viewBind.controlHealth.alpha = 0.5f
            viewBind.controlMirror.alpha = 0.5f
            viewBind.controlVoice.alpha = 0.5f
        }
        // Runs on every status update, whatever the connection result.
        DeviceManager.getCp01LightStatusOnLoop()
    }


    fun updateMirrorState() {
        val mirrorOpen = App.getGlobalInstance().getMirrorState()

        val open = mirrorOpen
        viewBind.tvMirror.text = if (open) "投屏中" else "投屏"
        viewBind.tvMirror.setTextColor(
            ContextCompat.getColor(
                App.getInstance(), if (open) {
                    R.color.light_mode_text_select
                } else {
                    R.color.main_tab_title_normal
                }
            )
        )
        val drawable = ContextCompat.getDrawable(
            App.getInstance(), if (open) {
                R.mipmap.ic_cp01_mirror_active
            } else {
                R.mipmap.ic_cp01_mirror
            }
        )
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first; a null drawable clears the top icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        viewBind.tvMirror.setCompoundDrawables(null, drawable, null, null)
    }


    fun updateRemoteMode() {
        viewBind.remoteMode.text = controlModeText()
    }

    private fun controlModeText(): String {
        // A missing key defaults to gesture mode; any stored value other than "mode_gesture" shows
        // the key-mode label.
        val mode = SPStaticUtils.getString("remote_mode", "mode_gesture")
        return if ("mode_gesture" == mode) "触控模式" else "按键模式"
    }


    fun setOnItemClick(clickListener: OnClickListener) {
        itemClickListener = clickListener
    }

    /**
     * Each forwarded branch writes a string tag on the clicked view before calling
     * itemClickListener, so the listener tells the actions apart by tag, not by id.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.control_remote) {
            // 遥控
            if (checkDeviceState()) return
            TrackManagerDevice.trackProjectionControl()
            findFragment<Fragment>().openFragment(
                title = "remote_cp01",
                path = "/DEVICES/DevicesCP01RemoteHomeFragment"
            )
        } else if (v.id == R.id.control_light) {
            // 灯光
            TrackManagerDevice.trackLightControl()

            // The light button skips checkDeviceState and opens the same route as the remote with
            // a different title.
            findFragment<Fragment>().openFragment(
                title = "cp01_light",
                path = "/DEVICES/DevicesCP01RemoteHomeFragment"
            )
        } else if (v.id == R.id.control_wall) {
            // 照片墙
            if (checkDeviceState(true)) return
            TrackManagerDevice.trackLaunchGimiWallTool()
            v.tag = "photo_wall"
            itemClickListener?.onClick(v)
        } else if (v.id == R.id.control_health) {
            // 健康
            if (checkDeviceState(true)) return
            TrackManagerDevice.trackLaunchHealthTool()
            v.tag = "cp01_health"
            itemClickListener?.onClick(v)
        } else if (v.id == R.id.control_mirror) {
            // 投屏
            if (checkDeviceState()) return
            TrackManagerDevice.trackLaunchMirrorTool()
            v.tag = "mirror"
            itemClickListener?.onClick(v)
        } else if (v.id == R.id.control_voice) {
            // 语音搜索
            if (checkDeviceState()) return
            TrackManagerDevice.trackLaunchVoiceTool()
            v.tag = "voice_search"
            itemClickListener?.onClick(v)
        }
    }

    /**
     * Returns true when the caller must stop. Example: connected, projector on, sub-state
     * DEVICE_SCREEN_OFF and showScreen false fall through to false, so the action goes ahead; with
     * showScreen true the screen-on dialog opens and it returns true. A null showScreen acts like
     * false.
     */
    private fun checkDeviceState(showScreen: Boolean? = false): Boolean {
        val dmProjectorOnline = App.getGlobalInstance().getCP01LampStatus()?.isTVOpen() ?: false

        if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS && dmProjectorOnline) {
            when (DeviceManager.subConnectState) {
                ConnectStatus.DEVICE_SLEEP,
                ConnectStatus.DEVICE_SHUTDOWN -> {
                    showPowerOnDialog()
                    return true
                }

                ConnectStatus.DEVICE_SCREEN_OFF -> {
                    if (showScreen == true) {
                        showScreenOnDialog()
                        return true
                    }
                }
            }
            return false
        }

        // Reached whenever the device is not connected or the projector is off; it always blocks,
        // and only the lamp-online, projector-off case gets a dialog explaining why.
        val dmLightOnline = App.getGlobalInstance().getCP01LampStatus()?.isLampOnLine() ?: false
        if (dmLightOnline && !dmProjectorOnline) {
            showDoNotDisturbDialog()
        }
        return true
    }

    private fun showDoNotDisturbDialog() {
        // 展示勿扰模式弹窗
        val iAlertDialogFragment = findFragment<Fragment>().showAlertDialog(
            title = "设备当前处于勿扰模式中，\n是否先为设备开机？",
            sure = "立即开机",
        )
        // The confirm handler is attached only when the returned dialog is an AlertDialogFragment;
        // otherwise confirming does nothing here.
        if (iAlertDialogFragment is AlertDialogFragment) {
            iAlertDialogFragment.setRightColor(R.color.black)
            iAlertDialogFragment.alertDialogListener = (object :
                AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    // 为设备开机
                    showPowerBtDialog()
                }

                override fun onCancelClicked() {
                }
            })
        }
    }

    /**
     * Needs Bluetooth on and the power-on permission before it opens the powering dialog;
     * otherwise it asks for permission and retries once the permission dialog posts its result.
     */
    private fun showPowerBtDialog() {
        if (BleManager.isBluetoothOn() && BleManager.hasPowerOnBluetoothPermission()) {
            findFragment<Fragment>().showDialog("/DEVICES/PoweringDeviceDialog")
        } else {
            findFragment<Fragment>().showDialog(
                "/DEVICES/BluetoothPermissionDialog"
            )
            findFragment<Fragment>().activity?.supportFragmentManager
                ?.setFragmentResultListener(
                    "requestPermissionBT",
                    findFragment<Fragment>()
                ) { requestKey, _ ->
                    if ("requestPermissionBT" == requestKey &&
                        BleManager.isBluetoothOn() &&
                        BleManager.hasPowerOnBluetoothPermission()
                    ) {
                        findFragment<Fragment>()
                            .showDialog("/DEVICES/PoweringDeviceDialog")
                    }
                }
        }
    }


    private fun showScreenOnDialog() {
        // Positional arguments: title, an empty second text, the confirm label, an empty fourth
        // text, false, and the dialog route.
        val iAlertDialogFragment = findFragment<Fragment>().showAlertDialog(
            "是否立即开屏？", "", "立即开屏", "", false, "/LAYOUT/AlertDialogFragment"
        )
        if (iAlertDialogFragment is AlertDialogFragment) {
            iAlertDialogFragment.setLeftColor(R.color.gray_9999A0)
            iAlertDialogFragment.setLeftSize(R.dimen.dp_14)
            iAlertDialogFragment.setRightSize(R.dimen.dp_14)
            iAlertDialogFragment.setRightColor(R.color.black)
            iAlertDialogFragment.setTitleSize(R.dimen.dp_16)
            iAlertDialogFragment.setTitleColor(R.color.black)
            iAlertDialogFragment.setRightFontMiSans()
            iAlertDialogFragment.setTitleFontMiSans()

            iAlertDialogFragment.alertDialogListener = (object :
                AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    // Sends the screen-on key to the connected projector through the remote
                    // control manager.
                    onBtnClick(GMKeyEvent.SCREEN_ON)
                }

                override fun onCancelClicked() {
                }
            })
        }
    }

    private fun showPowerOnDialog() {
        val iAlertDialogFragment = findFragment<Fragment>().showAlertDialog(
            title = "是否立即开机？", sure = "立即开机"
        )
        if (iAlertDialogFragment is AlertDialogFragment) {
            iAlertDialogFragment.setLeftColor(R.color.gray_9999A0)
            iAlertDialogFragment.setLeftSize(R.dimen.dp_14)
            iAlertDialogFragment.setRightSize(R.dimen.dp_14)
            iAlertDialogFragment.setRightColor(R.color.black)
            iAlertDialogFragment.setTitleSize(R.dimen.dp_16)
            iAlertDialogFragment.setTitleColor(R.color.black)
            iAlertDialogFragment.setRightFontMiSans()
            iAlertDialogFragment.setTitleFontMiSans()

            iAlertDialogFragment.alertDialogListener = (object :
                AlertDialogFragment.AlertDialogListener {
                override fun onSureClicked() {
                    // Sends key event 116 through the same path as the screen-on dialog.
                    onBtnClick(116)
                }

                override fun onCancelClicked() {
                }
            })
        }
    }

    private fun onBtnClick(event: Int) {
        // Passes null and an empty callback, so whether the send worked is never reported back to
        // this view.
        RemoteControlManager.getInstance().sendKeyEvent(event, null) {}
    }
}
