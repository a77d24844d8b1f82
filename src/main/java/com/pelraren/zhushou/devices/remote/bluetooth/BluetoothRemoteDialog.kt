/*
 * Bottom-sheet dialog that works as a Bluetooth remote. It checks the phone's Bluetooth switch and
 * permissions, then shows one of three things: a checklist of missing items, a connecting screen,
 * or the key pad. Key codes are sent through BleManager. initBtState alone decides which panels
 * are visible. It runs again whenever the Bluetooth or BLE state observers fire, when the
 * enable-Bluetooth screen returns, and when a permission request finishes. isHasConnectSuccess,
 * set by the BLE observer, picks between the connecting screen and the key pad. A one-time alert
 * offers to close the dialog once the device reports a LAN connection.
 */
package com.pelraren.zhushou.devices.remote.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieDrawable
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.DataUtils
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.utils.ext.withContextMain
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DialogBluetoothRemoteBinding
import com.pelraren.zhushou.devices.databinding.ItemBluetoothRemoteNeedPermissionBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

import kotlinx.coroutines.Job

/**
 * 蓝牙遥控器
 */
@SuppressLint("MissingPermission")
class BluetoothRemoteDialog : BaseVbBottomDialogFragment<DialogBluetoothRemoteBinding>() {

    companion object {
        const val BLUETOOTH = "开启手机蓝牙开关"
        const val CONNECT = "开启蓝牙权限"
        const val LOCATION = "开启位置权限"
    }

    /**
     * Assigned in initRecyclerView. initView calls that before initBtState, so the submitList call
     * in the not-ready branch always finds the adapter set.
     */
    internal lateinit var permissionAdapter: SimpleBindingAdapter<PermissionBean, ItemBluetoothRemoteNeedPermissionBinding>

    /**
     * Registered in initLauncher. Calls use a safe call, so nothing is launched while it is still
     * null.
     */
    private var mBluetoothLauncher: ActivityResultLauncher<String>? = null

    /**
     * Read from the "remote_vibrate" preference, defaulting to true. vibrate() returns early when
     * this is false.
     */
    private var openFeedback = true

    /**
     * Holds the pending state check so a new call can cancel the previous one. Only the latest
     * check then updates the views.
     */
    private var initJob: Job? = null

    /**
     * True only while the last BLE state received was STATE_CONNECTED.
     */
    internal var isHasConnectSuccess = false

    /**
     * Set before the LAN alert is shown, so later success events never stack a second alert.
     */
    private var isShow = false

    internal var isInit = false

    /**
     * Order matters: the adapter and listeners must exist before initBtState, whose background
     * check may fill the permission list.
     */
    override fun initView() {
        LogUtils.dTag("BleManager", "蓝牙。>>>.SCAN...initView BluetoothRemoteDialog")
        initVibrate()
        // 注册 Activity 结果处理回调
        initLauncher()
        initSearchDeviceView()
        initRecyclerView()
        // 点击处理
        initListener()
        // 数据观察者
        initObserver()
        // 初始化蓝牙状态
        initBtState()
        // Starts a new session id each time the dialog is built. track() attaches it to every
        // tracked button event.
        TrackManagerDevice.trackRemoteSessionId = UniqueIDUtils.createSessionId()
        TrackManagerDevice.trackRemoteControlButtonClickMode = "bluetooth"
    }

    // 初始化蓝牙状态
    private fun initBtState() {
        initJob?.cancel()
        initJob = launchIO(lifecycleScope, 100) {
            LogUtils.eTag("BleManager", "蓝牙。>>>.SCAN...initBtState  ---------- ")
            // The permission result is read once and reused for both the branch test and the
            // checklist rows.
            val checkPermission = BleManager.checkPermission()
            // Example: Bluetooth on but permission denied goes to the else branch. The checklist
            // then shows the permission row as not granted and the Bluetooth row as granted.
            if (BleManager.isBluetoothOn() && checkPermission) {
                withContextMain {
                    // 蓝牙权限打开，手机蓝牙打开 -> 根据是否有连接结果显示内容
                    mViewBind.clNeedPermission.visibility = View.GONE
                    if (isHasConnectSuccess) {
                        mViewBind.clConnecting.visibility = View.GONE
                        mViewBind.clRemoteControl.visibility = View.VISIBLE
                    } else {
                        mViewBind.clConnecting.visibility = View.VISIBLE
                        mViewBind.clRemoteControl.visibility = View.GONE
                    }
                }
            } else {
                // 蓝牙权限未打开，手机蓝牙未打开 -> 更新唯一内容
                withContextMain {
                    mViewBind.clConnecting.visibility = View.VISIBLE
                    mViewBind.clRemoteControl.visibility = View.GONE
                    // 需要开启的配置项列表，点击未开启项发起请求
                    mViewBind.clNeedPermission.visibility = View.VISIBLE
                    // A fresh list is built on every check, so each row's granted flag reflects
                    // the current state.
                    permissionAdapter.submitList(updatePermissionList(checkPermission))
                    // Runs on every failed check, but the DataUtils flag decides whether the guide
                    // actually appears.
                    initDialog()
                }
            }
        }
    }

    // 初始化震动
    private fun initVibrate() {
        openFeedback = SPStaticUtils.getBoolean("remote_vibrate", true)
    }

    // 初始化对话框
    internal fun initDialog() {
        // 如果是第一次进入，先显示指引弹框
        if (DataUtils.getIsNeedShowBluetoothRemoteTipsDialog(App.instance)) {
            launchMain(lifecycleScope, 500) {
                showDialog("/DEVICES/BluetoothInstructionsDialog")
            }
        }
    }

    // 注册开启蓝牙页面的结果回调，返回后刷新蓝牙状态
    private fun initLauncher() {
        // The String input is ignored and the result code is passed through. The callback ignores
        // it too and simply re-checks state, so accepting or declining both refresh the panels.
        mBluetoothLauncher = registerForActivityResult(object : ActivityResultContract<String, Int>() {
            override fun createIntent(context: Context, input: String): Intent =
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

            override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
        }) {
            initBtState()
        }
    }

    /**
     * Always returns two rows; their order and meaning depend on the API level. On 31 and above
     * the Bluetooth permission row comes first, then the phone switch. Below 31 the switch comes
     * first, then location. The same checkPermission flag fills the permission row in both cases.
     */
    internal fun updatePermissionList(checkPermission: Boolean): MutableList<PermissionBean> {
        val list = mutableListOf<PermissionBean>()
        if (Build.VERSION.SDK_INT >= 31) {
            list += PermissionBean(CONNECT, checkPermission, R.drawable.bluetooth_remote_icon_connect)
            list += PermissionBean(BLUETOOTH, BleManager.isBluetoothOn(), R.drawable.bluetooth_remote_icon_phone)
        } else {
            list += PermissionBean(BLUETOOTH, BleManager.isBluetoothOn(), R.drawable.bluetooth_remote_icon_phone)
            list += PermissionBean(LOCATION, checkPermission, R.drawable.bluetooth_remote_icon_location)
        }
        return list
    }

    /**
     * 初始化需要开启配置项 RecyclerView
     */
    private fun initRecyclerView() {
        // 点击未开启的配置项时发起对应的请求
        val itemClick: (PermissionBean) -> Unit = { bean ->
            if (!bean.granted) {
                // The switch row starts the enable flow. Any other row requests permissions with
                // openBt false, so granting them does not go on to ask for Bluetooth.
                if (bean.name == BLUETOOTH) {
                    requestBluetoothOpen()
                } else {
                    requestBluetoothPermission(false)
                }
            }
        }
        // Item data is bound through BR.itemData. onHandlerItem only attaches the click listener
        // for the bound item.
        permissionAdapter = object : SimpleBindingAdapter<PermissionBean, ItemBluetoothRemoteNeedPermissionBinding>(
            App.instance, R.layout.item_bluetooth_remote_need_permission, BR.itemData
        ) {
            override fun onHandlerItem(
                binding: ItemBluetoothRemoteNeedPermissionBinding,
                item: PermissionBean,
                position: Int
            ) {
                binding.root.setOnClickListener { itemClick(item) }
            }
        }
        mViewBind.rvPermissionList.run {
            layoutManager = LinearLayoutManager(this@BluetoothRemoteDialog.context, LinearLayoutManager.VERTICAL, false)
            adapter = permissionAdapter
        }
    }

    /**
     * 动态搜索设备
     */
    private fun initSearchDeviceView() {
        // Paused before being reconfigured. It then loops forever, restarting each time, until
        // onDestroyView pauses it again.
        mViewBind.iconSearch.pauseAnimation()
        mViewBind.iconSearch.apply {
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            setAnimation(App.instance.resources.getString(R.string.lottie_bluetooth))
            playAnimation()
        }
    }

    /**
     * 所有点击事件监听
     */
    private fun initListener() {
        // Each key goes through sendCommand, which also vibrates. The four arrow keys are sent
        // without tracking. Power only opens a confirmation.
        mViewBind.apply {
            iconClose.setOnClickListener { dismiss() }
            iconMenu.setOnClickListener {
                sendCommand(9)
                track("menu_short")
            }
            // Returning true consumes the long press, so the short-press click does not also fire.
            iconMenu.setOnLongClickListener {
                sendCommand(14)
                track("menu_long")
                true
            }
            iconVoiceMinus.setOnClickListener {
                sendCommand(8)
                track("vol_down")
            }
            iconVoiceAdd.setOnClickListener {
                sendCommand(7)
                track("vol_up")
            }
            iconPower.setOnClickListener {
                showConfirmDialog()
                track("power_off")
            }
            iconUp.setOnClickListener {
                sendCommand(2)
            }
            iconLeft.setOnClickListener {
                sendCommand(0)
            }
            iconOk.setOnClickListener {
                sendCommand(4)
                track("ok")
            }
            iconRight.setOnClickListener {
                sendCommand(1)
            }
            iconDown.setOnClickListener {
                sendCommand(3)
            }
            iconBack.setOnClickListener {
                sendCommand(6)
                track("return")
            }
            iconHome.setOnClickListener {
                sendCommand(5)
                track("home")
            }
        }
    }

    private fun initObserver() {
        // These two observers are tied to viewLifecycleOwner. The connect-status observer below is
        // given the fragment itself.
        BleManager.observeBtState(viewLifecycleOwner) {
            initBtState()
        }
        BleManager.observeBleState(viewLifecycleOwner) {
            // the keys show once the projector has connected over Bluetooth
            isHasConnectSuccess = it == android.bluetooth.BluetoothProfile.STATE_CONNECTED
            // Any state other than STATE_CONNECTED, including states in between, shows the
            // not-connected text.
            mViewBind.tvState.text = if (isHasConnectSuccess) "已连接" else "未连接"
            initBtState()
        }
        // 设备连上局域网之后显示提示框
        App.getGlobalInstance().observeConnectStatus(this) {
            if (isShow) return@observeConnectStatus
            if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                isShow = true
                // Styling and the listener are applied only when the returned dialog is an
                // AlertDialogFragment. Confirming closes this remote dialog.
                showAlertDialog(null, "设备已连上局域网，已自动为你切换为局域网遥控器。", "我知道了")?.run {
                    if (this is AlertDialogFragment) {
                        setDescColor(R.color.black)
                            .setRightColor(R.color.black)
                            .setOnlyOneBtn(true)
                            .alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                                override fun onSureClicked() {
                                    this@BluetoothRemoteDialog.dismiss()
                                }

                                override fun onCancelClicked() {
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * The shutdown command is sent only on confirm, and cancel does nothing. The "power_off" track
     * call fires on the tap, before the user answers.
     */
    private fun showConfirmDialog() {
        showAlertDialog(
            "",
            App.instance.resources.getString(R.string.sure_shut_down),
            App.instance.resources.getString(R.string.base_dialog_right),
            App.instance.resources.getString(R.string.base_dialog_left)
        )?.run {
            if (this is AlertDialogFragment) {
                this.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                    override fun onSureClicked() {
                        sendCommand(BleManager.CMD_SHUTDOWN)
                    }

                    override fun onCancelClicked() {
                    }
                })
                this.setLeftColor(R.color.white_CCCCCC)
                    .setDescColor(R.color.black)
            }
        }
    }

    /**
     * Every key path sends through here, so each sent command is followed by haptic feedback when
     * enabled.
     */
    internal fun sendCommand(command: Int) {
        BleManager.sendCommand(command)
        vibrate()
    }

    private fun vibrate() {
        if (!openFeedback) return
        val vibrator = App.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Pattern of 0 ms wait then 10 ms vibration; -1 means the pattern is not repeated.
        vibrator.vibrate(longArrayOf(0, 10), -1)
    }

    /**
     * Stops the looping animation before the base class tears down the view.
     */
    override fun onDestroyView() {
        mViewBind.iconSearch.pauseAnimation()
        super.onDestroyView()
    }

    /**
     * The product name falls back to an empty string when no device info is available.
     */
    private fun track(buttonName: String) {
        TrackManagerDevice.trackRemoteControlButtonClick(
            UniqueIDUtils.getMobileUUID(App.instance),
            TrackManagerDevice.trackRemoteSessionId,
            buttonName,
            TrackManagerDevice.trackRemoteControlButtonClickMode,
            App.globalInstance.getDeviceInfo()?.productName ?: ""
        )
    }

    /**
     * One checklist row. granted decides whether tapping the row starts a request.
     */
    data class PermissionBean(var name: String, var granted: Boolean, var image: Int)

    /**
     * Does nothing when Bluetooth is already on. On API 31 and above, enabling needs the
     * permission first. Example: API 33, switch off, permission missing leads to
     * requestBluetoothPermission(true). The user grants it, that callback calls back into this
     * method, the launcher opens, and its result re-runs initBtState.
     */
    internal fun requestBluetoothOpen() {
        // 手机蓝牙未开启时，先确认蓝牙权限，再请求开启蓝牙
        if (!BleManager.isBluetoothOn()) {
            if (android.os.Build.VERSION.SDK_INT >= 31) {// >= android12
                if (!BleManager.checkPermission()) {
                    // 重新发起权限请求
                    requestBluetoothPermission(true)
                    return
                }
                mBluetoothLauncher?.launch("")
            } else {
                mBluetoothLauncher?.launch("")
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity. The rationale callback is left empty, so no
     * explanation is shown. The result callback always re-checks state, and chains into enabling
     * Bluetooth only when everything is granted and openBt was true.
     */
    internal fun requestBluetoothPermission(openBt: Boolean) {
        activity?.run {
            PermissionX.init(this).permissions(BleManager.permissionList)
                .onExplainRequestReason { _, _ ->
                    // 不显示说明对话框
                }.onForwardToSettings { _, _ ->
                    showSetDialog(openBt)
                }.request { allGranted, _, _ ->
                    initBtState()
                    if (allGranted && openBt) {
                        requestBluetoothOpen()
                    }
                }
        }
    }

    /**
     * openBt only changes the description and button text. Either way, confirming opens this app's
     * settings page.
     */
    private fun showSetDialog(openBt: Boolean) {
        val desText = if (!openBt) {
            "App需要通过蓝牙扫描连接设备，是否允许打开？"
        } else {
            "App需要先允许蓝牙使用权限才能去设置蓝牙，是否允许打开？"
        }
        val rightText = if (!openBt) {
            "去设置"
        } else {
            "去允许"
        }
        showAlertDialog(
            "“极米”想要使用蓝牙",
            desText,
            rightText,
            "不允许"
        )?.run {
            if (this is AlertDialogFragment) {
                this.alertDialogListener = (object : AlertDialogFragment.AlertDialogListener {
                    override fun onSureClicked() {
                        routeToSetting()
                    }

                    override fun onCancelClicked() {
                    }
                })
                this.setRightColor(com.pelraren.zhushou.layout.R.color.blue_276EF1)
            }
        }
    }

    /**
     * 程序跳转到系统设置界面.
     */
    fun routeToSetting() {
        // The "package:" URI points the details screen at this app's own package.
        val uri = Uri.parse("package:${App.instance.packageName}")
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }
}
