/*
 * Drives the screen shown while the phone tries to reach a projector at a given IP. It pings the
 * address, switches to or binds the device, and on failure runs a network diagnosis before showing
 * a result layout. The ping result decides the path. startConnect asks DeviceManager to switch
 * devices, while checkNetwork compares SSIDs and IP prefixes and may reboot vcontrol or ping
 * again. Progress appears as a growing list of SolutionConnectingBean steps submitted to
 * layoutConnecting, and the shared flags startConnect and firstPing record whether a switch was
 * started and whether the first ping passed. Connection outcomes arrive later through the App
 * observers and flows registered in initObserver, and results are shown through showResult, which
 * picks a layout with changeStatus.
 */
package com.pelraren.zhushou.devices.solution

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.model.device.BindType
import com.pelraren.api.model.device.BindTypeAndDevice
import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.CurrentGMDeviceExt.toUserDeviceItem
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.ext.fragment.showLoading
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentSolutionConnectStatusBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice
import kotlinx.coroutines.launch
import kotlin.math.floor

class SolutionConnectStatusFragment : BaseVbFragment<FragmentSolutionConnectStatusBinding>() {
    companion object {
        /**
         * Each status value selects exactly one of the four layouts made visible in changeStatus;
         * only STATUS_SUCCESS also starts the success layout's timeout.
         */
        private const val STATUS_CONNECTING = 0
        private const val STATUS_SUCCESS = 1
        private const val STATUS_FAILED = 2
        private const val STATUS_OTHER_BIND = 3

        private val ICON_CONNECTING = R.drawable.ic_connecting
        private val ICON_CONNECT_SUCCESS = R.drawable.icon_connect_step_no_error
        private val ICON_CONNECT_ERROR = R.drawable.icon_connect_step_error

        /**
         * Preferences key holding the epoch milliseconds of the last successful vcontrol reboot;
         * resetVControl writes it and isNeedRebootVControl reads it.
         */
        private const val SP_KEY = "RebootVControl"
    }

    /**
     * Filled from the "bindFail" argument. When true with a non-empty ownerPhone, initFirstStep
     * skips connecting, and showResult sends type 1 to the failed layout instead of the other-bind
     * layout.
     */
    @JvmField
    var bindFail = false

    /**
     * Phone of the account that already owns the device. It is set from the arguments, from
     * checkDeviceBindByOther or from bindMessageFlow, and tip2Click passes it to the auth phone
     * dialog.
     */
    @JvmField
    var ownerPhone :String? = null

    // 投影仪ip
    @JvmField
    var projectorIp: String? = null

    // check完毕是否开始连接
    private var startConnect = false

    /**
     * Device serial. When it is null, startConnect switches by IP alone and resetVControl does
     * nothing.
     */
    @JvmField
    var sn: String? = null

    /**
     * Built only in the tip 2 and tip 3 paths, with pid set to sn. It is sent with the bind result
     * from showResult when the mode is not DEFAULT.
     */
    var device: GMDevice? = null

    /**
     * Stays DEFAULT until the user picks tip 2 or tip 3. In showResult it decides whether success
     * shows the success layout or reports the bind and leaves; in showOtherFailed it decides the
     * title.
     */
    var mBindType = BindType.DEFAULT

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    /**
     * True only when the ping started from initFirstStep got all five replies; checkNetwork and
     * resetVControl branch on it.
     */
    private var firstPing = false

    /**
     * Loading dialog opened by pingAndGo. The network-check end states, a matching connect success
     * or an auth code request dismiss it.
     */
    private var baseLoadingDialog: DialogFragment? = null

    override fun initView() {
        // Injection must run before initFirstStep, which reads bindFail, ownerPhone and
        // projectorIp. The observers are registered before the first ping, so they are in place
        // before any switch can start.
        ARouter.getInstance().inject(this)
        initObserver()
        initListener()
        initFirstStep()
    }

    private fun initFirstStep() {
        // A failed bind with a known owner phone goes straight to the result. Because bindFail is
        // true, showResult sends type 1 to showOtherFailed.
        if (bindFail) {
            val ownerPhone = ownerPhone
            if (!ownerPhone.isNullOrEmpty()) {
                showResult(false, 1, ownerPhone)
                return
            }
        }
        // The counter goes from 0 to 1 here, so the first ping failure in ping makes it 2, which
        // is the only value it is checked against.
        step++
        step1.isChecking = true
        step1.icon = ICON_CONNECTING
        step1.content = getString(R.string.is_connecting_device)

        mViewBind.layoutConnecting.submitList(listOf(step1))
        ping()
    }

    private fun ping() {
        // With no projectorIp nothing is pinged and the first connecting step stays on screen.
        projectorIp?.let { projectorIp ->
            if (!isValidIPAddress(projectorIp)) {
                TrackManagerDevice.trackConnectFailedTrace()
            }
            pingIp(projectorIp) { result ->
                LogUtils.dTag(" pingIp >>> projectorIp : $projectorIp , result :$result")
                // pingIp reports 1 only when all five pings succeed, so a single lost reply
                // already counts as a failure here.
                if (result == 1) {
                    firstPing = true
                    startConnect()
                } else {
                    firstPing = false
                    step += 1
                    // On the first failure after initFirstStep this marks step 1 failed, adds the
                    // network-check step and hands checkNetwork to launchIO.
                    if (step == 2) {
                        step1.isChecking = false
                        step1.icon = ICON_CONNECT_ERROR
                        step1.content = "连接设备失败"

                        step2.isChecking = true
                        step2.icon = ICON_CONNECTING
                        step2.content = "正在网络诊断..."

                        lifecycleScope.launchIO (3000) {
                            checkNetwork()
                        }
                        mViewBind.layoutConnecting.submitList(listOf(step1, step2))
                    }
                }
            }
        }
    }

    private fun pingIp(projectorIp: String, call: (Int) -> Unit) {
        // Requests pings with 5 and 1 as given. The ratio below divides by the same 5, and an
        // empty result never invokes call, so the caller then gets no answer.
        NetworkUtils.ping(projectorIp, 5, 1) { result ->
            if (result.isNotEmpty()) {
                // Example: 5 of 5 replies gives floor(100.0)/100 = 1.0, which becomes 1. 4 of 5
                // gives floor(80.0)/100 = 0.8, which becomes 0. So the result is 1 only when five
                // successes are counted.
                var success = 0
                var logStr = ""
                for (pingData in result) {
                    if (pingData.success) {
                        success++
                    }
                    logStr += "${pingData.latency},"
                }
                // 成功率保留两位小数后取整，只有全部成功才为1
                call.invoke((floor(success.toDouble() / 5 * 100) / 100).toInt())
            }
        }
    }

    private fun isValidIPAddress(ip: String): Boolean {
        // 检查IP地址是否为空
        if (ip.isEmpty()) {
            return false
        }

        // 将IP地址拆分为四个部分
        val parts = ip.split(".")

        // 检查是否有四部分
        if (parts.size != 4) {
            return false
        }

        // 检查每个部分是否为有效的数字，并且在0到255之间
        for (part in parts) {
            val num = part.toIntOrNull()
            if (num == null || num < 0 || num > 255 || num.toString() != part) {
                return false
            }
        }

        // 如果通过了上面的所有检查，那么IP地址是有效的
        return true
    }


    /**
     * On Wi-Fi this returns the connected network's name; otherwise it returns whatever getApSSID
     * reports. checkNetwork and showOtherFailed both use it.
     */
    private fun getPhoneSsid(): String? {
        val networkType = NetworkUtils.getNetworkType()
        return if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            NetworkUtils.dealWifiName()
        } else {
            NetworkUtils.getApSSID()
        }
    }

    private fun getPhoneIp(): String? {
        // The result is split on dots and compared octet by octet in checkNetwork; null is handled
        // by callers as "".
        return NetworkUtils.getIPAddress(true)
    }

    private fun getProjectorSsid(): String {
        return DeviceManager.getCurrentDeviceNetworkName()
    }

    private fun getProjectorSn(): String {
        return DeviceManager.getCurrentDeviceSn()
    }

    /**
     * There are three paths. A device this user already bound is switched to directly. An sn not
     * bound by the user is first checked for another owner. No sn at all switches by IP. Each
     * switching path sets startConnect, so the connect observer starts reacting.
     */
    fun startConnect() {
        LogUtils.d("SN-IP.>>>.${sn}:$projectorIp")
        projectorIp?.let {
            val userDeviceItem = UserDeviceItem()
            userDeviceItem.ip = it
            userDeviceItem.sn = sn
            sn?.let { sn ->
                // 自己绑定过的设备直接切换，否则先检查是否被别人绑定，被别人绑定则提示绑定者分享给你
                DeviceManager.getUserBindDevices(sn)?.let {
                    startConnect = true
                    // The stored bound item is reused as it is, except its ip, which is
                    // overwritten with the scanned projectorIp.
                    it.ip = projectorIp
                    DeviceManager.setSwitchMethod("qr_scan")
                    DeviceManager.switchDevice(it, true)
                } ?: let {
                    // Status 0 or -1 switches to a new item built from ip and sn. Status 2 owned
                    // by someone else shows the other-bind result with the owner's phone. Any
                    // other answer leaves the screen unchanged.
                    DeviceManager.checkDeviceBindByOther(sn) {
                        when {
                            it.status == 0 || it.status == -1 -> {
                                startConnect = true
                                DeviceManager.setSwitchMethod("qr_scan")
                                DeviceManager.switchDevice(userDeviceItem, true)
                            }
                            it.status == 2 && it.isOthers == true -> {
                                ownerPhone = it.ownerPhone
                                showResult(false, 1, it.ownerPhone)
                            }
                            else -> {}
                        }
                    }
                }
            } ?: let {
                // Without a serial the switch is recorded with the "ip" method instead of
                // "qr_scan".
                startConnect = true
                DeviceManager.setSwitchMethod("ip")
                DeviceManager.switchDevice(userDeviceItem, true)
            }
        }
    }

    fun checkNetwork() {
        // A missing IP becomes "", which splits into one part, so the prefix check below is
        // skipped for that side.
        val phoneNetwork = (getPhoneIp() ?: "").split(".")
        val projectorNetwork = (projectorIp ?: "").split(".")

        /**
         * 判断ssid是否相同 不相同的话 弹框显示 return
         * 判断ip第1-3位 是否相同 不相同的话 弹框显示 return
         * ip相同的情况 上次ping成功 且 设备sn不为空 且 vcontrol上次重启时间 与当前时间 大于一天 需要 重启vcontrol
         * 上次ping失败 则再ping一次
         */
        when {
            // SSIDs are compared only when both are known; getPhoneSsid is called once for the
            // empty check and again for the comparison.
            !getPhoneSsid().isNullOrEmpty() && getProjectorSsid().isNotEmpty() && getProjectorSsid() != getPhoneSsid() -> {
                showResult(false, 2)
                baseLoadingDialog?.dismiss()
            }
            phoneNetwork.size > 2 && projectorNetwork.size > 2 && (phoneNetwork.size != projectorNetwork.size || phoneNetwork[0] != projectorNetwork[0] || phoneNetwork[1] != projectorNetwork[1] || phoneNetwork[2] != projectorNetwork[2]) -> {
                showResult(false, 3)
                baseLoadingDialog?.dismiss()
            }
            else -> {
                // If firstPing is true, vcontrol is rebooted when the current device sn is known
                // and the last reboot is at least a day old; otherwise the result is type 5. If it
                // is false, the projector is pinged once more.
                if (firstPing) {
                    if (getProjectorSn().isNotEmpty() && isNeedRebootVControl()) {
                        // 重启vcontrol
                        step2.isChecking = true
                        step2.icon = ICON_CONNECTING
                        step2.content = "重启连接环境..."
                        mViewBind.layoutConnecting.submitList(listOf(step1, step2))
                        resetVControl()
                    } else {
                        goFinalStep()
                    }
                } else {
                    projectorIp?.let {
                        pingIp(it) { result ->
                            LogUtils.dTag(" pingIp >>> projectorIp : $projectorIp , result :$result")
                            // A successful retry marks the network check as passed and reconnects
                            // through startConnect; a failed one ends with type 4.
                            if (result == 1) {
                                //再次尝试连接设备...
                                step++
                                step2.isChecking = false
                                step2.icon = ICON_CONNECT_SUCCESS
                                step2.content = "网络无异常"

                                step3.isChecking = true
                                step3.icon = ICON_CONNECTING
                                step3.content = "再次连接设备..."
                                mViewBind.layoutConnecting.submitList(listOf(step1, step2, step3))
                                startConnect()
                            } else {
                                showResult(false, 4)
                                baseLoadingDialog?.dismiss()
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Type 5 is the generic failure, shown when no reboot is due or the reboot failed.
     */
    private fun goFinalStep() {
        showResult(false, 5)
        baseLoadingDialog?.dismiss()
    }

    /**
     * 判断vcontrol 上次重启时间 与当前时间  大于一天 需要 重启vcontrol
     */
    private fun isNeedRebootVControl(): Boolean {
        // A stored value of -1 counts as no reboot recorded yet.
        val rebootVControl = SPStaticUtils.getLong(SP_KEY)
        val now = System.currentTimeMillis()
        if (rebootVControl == -1L) return true
        // 3600000 * 24 = 86,400,000 ms. For example, a reboot 23 h ago (82,800,000 ms) returns
        // false, and one 25 h ago returns true.
        if (now - rebootVControl >= 3600000 * 24) return true
        return false
    }

    /**
     * 重启vcontrol
     * 重启失败：显示最终连接失败结果
     * 重启成功：记录重启时间，3s后再次连接设备
     */
    private fun resetVControl() {
        // Uses the sn field, not DeviceManager's current sn that checkNetwork tested, and does
        // nothing when it is null.
        sn?.let {
            step++
            DeviceManager.rebootVControl(it) { success ->
                if (firstPing) {
                    if (success) {
                        // The timestamp is saved only on success, so after a failed reboot the
                        // next pass through checkNetwork tries again.
                        SPStaticUtils.put(SP_KEY, System.currentTimeMillis())
                        step++
                        // 再次尝试连接设备
                        step2.isChecking = false
                        step2.icon = ICON_CONNECT_SUCCESS
                        step2.content = "连接环境已重启"

                        step3.isChecking = true
                        step3.icon = ICON_CONNECTING
                        step3.content = "再次连接设备..."
                        mViewBind.layoutConnecting.submitList(listOf(step1, step2, step3))

                        // startConnect runs again through launchIO, and the connect observer then
                        // reports the outcome.
                        lifecycleScope.launchIO (3000) {
                            startConnect()
                        }
                    } else {
                        goFinalStep()
                    }
                } else {
                    if (success) {
                        SPStaticUtils.put(SP_KEY, System.currentTimeMillis())
                        //再次尝试连接设备...
                        step++
                        step4.isChecking = false
                        step4.icon = ICON_CONNECT_SUCCESS
                        step4.content = "连接环境已重启"

                        step5.isChecking = true
                        step5.icon = ICON_CONNECTING
                        step5.content = "再次连接设备..."
                        mViewBind.layoutConnecting.submitList(listOf(step1, step2, step3, step4, step5))


                        lifecycleScope.launchIO (3000) {
                            startConnect()
                        }

                    } else {
                        goFinalStep()
                    }
                }


            }
        }
    }

    /**
     * step is compared only in ping; the other increments just advance it. The five beans are
     * reused and resubmitted as longer lists.
     */
    private var step = 0
    private val step1 = SolutionConnectingBean()
    private val step2 = SolutionConnectingBean()
    private val step3 = SolutionConnectingBean()
    private val step4 = SolutionConnectingBean()
    private val step5 = SolutionConnectingBean()

    private fun initListener() {
        // The success layout's back goes through backToDevicePage; cancel and the failed layout's
        // back only pop this fragment.
        mViewBind.layoutConnectSuccess.backListener = {
            backToDevicePage()
        }
        mViewBind.iconCancel.setOnClickListener {
            // 没连上不需要返回其他操作
            back()
        }

        mViewBind.layoutConnectFailed.setBackListener {
            // 没连上不需要返回其他操作
            back()
        }

        // The lambdas are, in order: back, tip 2 (auth phone dialog) and tip 3 (forced bind after
        // a ping).
        mViewBind.layoutConnectOtherbind.setOtherBindListener(
            { back() },
            this::tip2Click,
            this::tip3Click
        )
    }


    fun backToDevicePage() {
        lifecycleScope.launch {
            App.globalInstance.mViewData.hideDialogFlow.emit(true)
        }
        // If another device is current, the fragment stays; only a matching IP pops the whole
        // stack.
        val currentDevice = DeviceManager.currentDevice
        // 确保当前链接成功了
        if (currentDevice?.ip == projectorIp) {
            popBackAllStack()
        }
    }

    private fun back() {
        lifecycleScope.launch {
            App.globalInstance.mViewData.hideDialogFlow.emit(true)
        }
        popBackStack()
    }


    private fun pingAndGo(callGo: () -> Unit) {
        projectorIp?.let { projectorIp ->
            activity?.let {
                // The dialog is kept so checkNetwork, the connect observer or the auth code
                // observer can dismiss it; the cast requires the host to be an AppCompatActivity.
                baseLoadingDialog =
                    (it as AppCompatActivity).showLoading(ResourceUtil.getString(R.string.common_service_loading), false)
            }
            pingIp(projectorIp) { result ->
                LogUtils.dTag(" pingIp >>> projectorIp : $projectorIp , result :$result")
                // On a full ping the action runs; otherwise checkNetwork diagnoses the failure and
                // shows its result.
                if (result == 1) {
                    callGo.invoke()
                } else {
                    // 网络故障 提示绑定不能进行
                    checkNetwork()
                }
            }
        }
    }

    /**
     * Sets TIP2 mode and startConnect before opening the auth phone dialog, so a later matching
     * connect success is reported through updateBind rather than the success layout.
     */
    private fun tip2Click() {
        mBindType = BindType.TIP2
        device = GMDevice().also { it.pid = sn }
        startConnect = true
        showAuthPhoneDialog(device, ownerPhone ?: "")
        TrackManagerDevice.trackSharedDeviceVerify(1, "start_verify")
    }

    private fun tip3Click() {
        LogUtils.eTag("ip连接点击方法3")

        // TIP3 mode changes the failure title in showOtherFailed and routes success through
        // updateBind.
        mBindType = BindType.TIP3

        // 先ping上 再走状态检测和切换
        pingAndGo {
            DeviceManager.setSwitchMethod("device_force_bind")
            startConnect = true
            device = GMDevice().also { it.pid = sn }
            device?.ip = projectorIp
            // toUserDeviceItem supplies isTcp and port, ip falls back to "", and the phone's UUID
            // is sent as phoneUid.
            device?.toUserDeviceItem()?.run {
                ToolManager.connectDevice(
                    ConnectParameter(
                        isTcp,
                        ip ?: "",
                        15000,
                        port,
                        phoneUid = UniqueIDUtils.getMobileUUID(App.getInstance())
                    ), null, true
                )
            }


        }


    }


    /**
     * The dialog is obtained from ARouter by path and is shown only if it is not already visible
     * and an activity with a fragment manager is attached.
     */
    private fun showAuthPhoneDialog(device: GMDevice?, otherBindPhone: String = "") {
        val dialogFragment = ARouter.getInstance()
            .build("/DEVICES/BindAuthPhoneDialog")
            .withSerializable("device", device)
            .withBoolean("showBack", false)
            .withString("otherBindPhone", otherBindPhone)
            .navigation() as DialogFragment
        if (!dialogFragment.isVisible) {
           activity?.supportFragmentManager?.let {
                dialogFragment.show(it, "/DEVICES/BindAuthPhoneDialog")
            }
        }

    }


    private fun initObserver() {

        // Events are ignored until a switch path sets startConnect. Success counts only when the
        // current device's IP equals projectorIp, and a disconnect makes DeviceManager disconnect.
        App.globalInstance.observeConnectStatus(this) {
            if (startConnect) {
                when (it) {
                    ConnectStatus.DEVICE_CONNECT_SUCCESS -> {
                        val currentDevice = DeviceManager.currentDevice
                        // 确保当前链接成功了
                        if (currentDevice?.ip == projectorIp) {
                            baseLoadingDialog?.dismiss()
                            showResult(true)
                        }
                    }
                    ConnectStatus.DEVICE_DISCONNECT -> {
                        DeviceManager.disConnectDevice()
                    }
                }
            }
        }

        /**
         * 子连接状态监听，需要验证码时弹出验证码弹窗
         */
        App.globalInstance.observeSubConnectStatus(this) {
            LogUtils.dTag("observeSubConnectStatus 弹起验证码 ：$it , startConnect = $startConnect")
            // An auth code request replaces the loading dialog with the code dialog.
            if (startConnect && it == ConnectStatus.DEVICE_CONNECT_AUTH_CODE) {
                baseLoadingDialog?.dismiss()
                showDialog("/DEVICES/BindAuthCodeDialog", false)
            }
        }

        // 被强制解绑(TIP2)时退出到底
        App.globalInstance.observeForceUnbind(this) {
            // Only a TIP2 force-unbind leaves the screen, popping the whole back stack.
            if (it.type == BindType.TIP2) {
                popBackAllStack()
            }
        }

        lifecycleScope.launchWhenStarted {
            App.globalInstance.mViewData.bindMessageFlow.collect {
                // A message about another owner replaces ownerPhone and sn, so tip 2 and
                // resetVControl then use that serial.
                if (it.status == 2 && it.isOthers == true) {
                    ownerPhone = it.ownerPhone
                    sn = it.otherBindSn
                    showResult(false, 1, it.ownerPhone)
                }

            }
        }

    }


    /**
     * 显示连接结果
     */
    fun showResult(isSuccess: Boolean, failedType: Int = 0, failedMessage: String = "") {
        // Every result, success or failure, is applied inside a coroutine launched on
        // lifecycleScope through launchMain.
        lifecycleScope.launchMain {
            if (isSuccess) {
                // 默认绑定模式只显示成功UI，其他模式通知绑定结果后返回
                if (mBindType == BindType.DEFAULT) {
                    changeStatus(STATUS_SUCCESS)
                } else {
                    App.globalInstance.updateBind(BindTypeAndDevice(mBindType, device))
                    backToDevicePage()
                }
            } else {
                // Type 1 goes to the other-bind layout with the owner's phone unless the screen
                // was opened with bindFail, in which case it is a plain failure.
                if (failedType == 1 && !bindFail) {
                    showOtherBind(failedMessage)
                } else {
                    showOtherFailed(failedType, failedMessage)
                }
            }

        }
    }

    fun showOtherBind(failedMessage: String = "") {
        changeStatus(STATUS_OTHER_BIND)
        mViewBind.layoutConnectOtherbind.setBindPhoneMsg(failedMessage)
    }

    fun showOtherFailed(failedType: Int = 0, failedMessage: String = "") {
        changeStatus(STATUS_FAILED)
        // Types 1 to 5 map to fixed messages; any other type gives an empty message.
        val content = when (failedType) {
            1 -> "该设备已被${failedMessage}绑定，请联系绑定者分享设备后重试。"
            2 -> "手机与设备不在同一网络或频段下"
            3 -> "路由器环境异常"
            4 -> "当前网络不稳定，请更换网络或重启路由器后重试。适当减少同一网络下的设备，可保持网络环境稳定。"
            5 -> "请重启设备与路由器后重试"
            else -> ""
        }
        mViewBind.layoutConnectFailed.setFailedMessage(content)
        // Type 1 also calls setCourseVisible, type 2 shows the two SSIDs, and type 3 shows the
        // SSIDs and both IPs; types 4 and 5 show only the message.
        if (failedType.isOtherBind()) {
            mViewBind.layoutConnectFailed.setCourseVisible()
        } else if (failedType.isSsidError()) {
            mViewBind.layoutConnectFailed.setNetworkReason(
                "部分路由器 2.4G 与 5G频段不互通，请确保手机与设备连接至同一路由器的同一Wi-Fi频段下。",
                getPhoneSsid() ?: "",
                getProjectorSsid()
            )
        } else if (failedType.isIpError()) {
            mViewBind.layoutConnectFailed.setNetworkReasonByIp(
                "当前处于多个路由器的复杂网络环境，请确保设备和手机连至同一局域网下再尝试搜索连接。",
                getPhoneSsid() ?: "",
                getProjectorSsid(),
                getPhoneIp() ?: "",
                projectorIp ?: "",
            )
        }
        // The title depends only on the bind mode, not on the failure type.
        mViewBind.layoutConnectFailed.setFailedTitle(if (mBindType == BindType.TIP3 ) "无法发起验证" else "连接失败")
    }

    private fun Int.isOtherBind(): Boolean {
        return this == 1
    }

    private fun Int.isSsidError(): Boolean {
        return this == 2
    }

    private fun Int.isIpError(): Boolean {
        return this == 3
    }

    /**
     * Exactly one layout is visible for statuses 0 to 3; any other value hides all four.
     */
    fun changeStatus(status: Int) {
        mViewBind.layoutConnecting.isVisible = status == STATUS_CONNECTING
        mViewBind.layoutConnectSuccess.isVisible = status == STATUS_SUCCESS
        mViewBind.layoutConnectFailed.isVisible = status == STATUS_FAILED
        mViewBind.layoutConnectOtherbind.isVisible = status == STATUS_OTHER_BIND
        if (status == STATUS_SUCCESS) {
            mViewBind.layoutConnectSuccess.startTimeOut()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // layoutConnecting.onDestroy runs after super.onDestroyView, and mViewBind is still read
        // at this point.
        mViewBind.layoutConnecting.onDestroy()
    }


}
