/*
 * Drives the status page shown after Bluetooth network setup. On opening, it sends the Wi-Fi name
 * and password to the device over BLE. After the delay that the send returns, it starts polling
 * for the device on the local network, once local network access is granted. Two observers decide
 * the outcome. BLE reply packets are deduplicated through the shared bleSeqMap; failure reason
 * codes map to error states, and a success reply leads to a binding check and a switch to the
 * device. The app's connect-status stream marks success when the logically connected device's sn
 * matches the sn being set up. Every outcome goes through changeConnectState, which stores
 * mConnectState, redraws the page, reports tracking for any non-initial state and stops the BLE
 * and connect loops, while a timer armed in initView turns an unchanged connecting state into a
 * timeout.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.connectstatus

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import coil.load

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.ConvertUtils
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.device.BluetoothConnectTvBean
import com.pelraren.control.bluetooth.BleHelper
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.LocalNetworkPermission
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bluetoothnetwork.DevicesBluetoothNetworkViewModel
import com.pelraren.zhushou.devices.bluetoothnetwork.RouterUtils
import com.pelraren.zhushou.devices.bluetoothnetwork.utils.ScanResultManager
import com.pelraren.zhushou.devices.databinding.FragmentDevicesBluetoothNetworkConnectStatusBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

import kotlinx.coroutines.MainScope

/**
 * 蓝牙配网连接状态页：连接中、失败、超时、成功
 */
class DevicesBluetoothNetworkConnectStatusFragment : BaseVmVbFragment<DevicesBluetoothNetworkConnectStatusViewModel, FragmentDevicesBluetoothNetworkConnectStatusBinding>() {
    /**
     * Stays false until the first connect-status callback arrives. That first callback only flips
     * it, so the success check runs from the second callback onward.
     */
    private var isInit:Boolean = false

    /**
     * State codes held in mConnectState and passed to RouterUtils.failStateToLog. STATE_INIT (-1)
     * means still connecting; every other value is an outcome that changeConnectState reports to
     * tracking.
     */
    companion object {
        private const val STATE_INIT = -1
        private const val STATE_SUCCESS = 0
        private const val STATE_NOT_FOUND_WIFI = 1
        private const val STATE_WRONG_PASSWORD = 2
        private const val STATE_CONNECT_WIFI_FAILED = 3
        private const val STATE_CONNECT_TV_FAILED = 4

        private const val STATE_OTHER_BINDED = 5

        private const val STATE_TIME_OUT = 6
    }

    /**
     * Scoped to the activity, so it is the same instance the earlier setup pages filled with
     * connect info, device, ssid, sn and scene.
     */
    private val commonViewModel by activityViewModels<DevicesBluetoothNetworkViewModel>()
    /**
     * Starts at STATE_INIT. The timeout block checks it, so any outcome recorded first keeps the
     * timeout from overriding it.
     */
    private var mConnectState:Int = STATE_INIT

    override fun initView() {
        // Runs before initSearch. This way the page shows the connecting state, and the BLE net
        // parameters and connect loop are reset through stopSearchLoop before new Wi-Fi data is
        // sent.
        changeConnectState(STATE_INIT)
        initBg()
        initSearch()
        initListener()
        // Arms a timeout with 70000 as launchMain's delay. When it fires, it changes the page only
        // if no success or failure has replaced STATE_INIT in the meantime.
        lifecycleScope.launchMain(70000){
            if(mConnectState == STATE_INIT){
                LogUtils.eTag("connect", "组网超时失败 ！！！")//组网超时失败 ！！！
                changeConnectState(STATE_TIME_OUT)
            }
        }
    }

    private fun initSearch() {
        // Stops the repeating BLE scan before the network data is sent.
        BleManager.stopBleLoopScanAlways()

        // With no connect info in the shared view model, nothing is sent and no polling starts, so
        // only the timeout or another event can end the connecting state.
        commonViewModel.connectInfo?.let { connectInfo ->
            LogUtils.v("组网信息, commonViewModel.getConnectInfo()", connectInfo.toString())
            bluNetWorkWithoutSearch(connectInfo) {
                startLoopWithDelay(it)// 延迟后开始轮询
            }
        }

    }

    /**
     * 发送配网数据
     */
    private fun bluNetWorkWithoutSearch(bean: BluetoothConnectTvBean, callback: (Double) -> Unit) {
        // Runs in the coroutine launched by launchIO, and the callback is called from inside it;
        // startLoopWithDelay switches to launchMain itself before touching the page.
        lifecycleScope.launchIO {
            LogUtils.v("蓝牙组网","initServices")
            BleManager.startServiceForNet()


            // An empty or null ssid skips the send and the device teardown below. It reports a
            // delay of 0.0, so polling starts at once.
            if (bean.ssid.isNullOrEmpty()) {
                callback(0.0)
                return@launchIO
            }
            // A null sn ends the coroutine without calling callback, so no polling is started for
            // that case.
            val sn = bean.sn ?: return@launchIO
            // Stops the connect loop, clears cached IPs and disconnects the current device before
            // the device is given the new network.
            DeviceManager.stopConnectLoop()
            DeviceManager.clearIpCache()
            DeviceManager.disConnectDevice()

            LogUtils.dTag("WIFI-NET-TRACE", "准备发送配网数据: sn=$sn, ssid=${bean.ssid}, passwordLength=${bean.password?.length ?: 0}")
            // The value returned by the send is converted to Double and passed to callback, where
            // it becomes the delay before polling. A null ssid or password falls back to an empty
            // string.
            val delay = BleHelper.sendWifiNameAndPassword(
                bean.ssid ?: "",
                bean.password ?: "",
                sn
            ).toDouble()
            LogUtils.dTag("WIFI-NET-TRACE", "配网数据发送流程结束: sn=$sn, result=$delay")

            callback(delay)
        }
    }

    /**
     * The delay is converted to Long, which drops any fraction; for example, 1500.9 becomes 1500.
     */
    private fun startLoopWithDelay(delayValue: Double) {
        lifecycleScope.launchMain(delayValue.toLong()) {
            LogUtils.v("connect", "开启轮询, startLoopWithDelay ：$delayValue")
            // Device polling starts only when local network access is granted. On denial, the page
            // stays in the connecting state until the timeout or another event changes it.
            LocalNetworkPermission.request(this@DevicesBluetoothNetworkConnectStatusFragment) { granted ->
                if (granted) {
                    DeviceManager.startLoopCheckConnectDevice()
                } else {
                    ToastUtil.showToast("请允许本应用访问本地网络，以连接投影设备")
                }
            }
        }
    }

    private fun stopSearchLoop() {
        BleManager.resetBleNetRelativeParams()//释放蓝牙组网参数
        DeviceManager.stopConnectLoop()//停止 搜索设备/轮询连接 任务
    }

    /**
     * Shifts the bounds by half the width-height gap. For example, a 400 by 300 drawable gets diff
     * 50 and bounds from 50 to 350 across and 0 to 300 down, a 300 by 300 square.
     */
    private fun initBg() {
        App.instance.run {
            var drawable = ContextCompat.getDrawable(this, R.drawable.bg_status_connecting)
            drawable?.apply {
                val diff = (intrinsicWidth - intrinsicHeight) / 2
                setBounds(diff, 0, intrinsicWidth - diff, intrinsicHeight)
            }
            mViewBind.ivBg.setImageDrawable(drawable)
        }
    }

    private fun initListener() {
        //--------------------点击事件--------------------
        //关闭界面
        mViewBind.iconClose.setOnClickListener {
            // Resets to the connecting state before leaving, which also stops the search loops. As
            // STATE_INIT, it sends no tracking event.
            changeConnectState(STATE_INIT)
            popBackStack()
        }
        //完成
        mViewBind.tvFinish.setOnClickListener {
            // Leaves the whole setup flow. The accessory panel's finish action also ends up here
            // through callOnClick.
            popBackAllStack()
        }
        //重试
        mViewBind.tvRetry.setOnClickListener {
            // Same steps as closing: reset the state, stop the loops, then go back one page.
            changeConnectState(STATE_INIT)
            popBackStack()
        }
        //重新搜索
        mViewBind.tvScan.setOnClickListener {
            // Resets the state and stops the loops, then opens device scanning instead of going
            // back.
            changeConnectState(STATE_INIT)
            jumpToScan()
        }
        (commonViewModel.mViewData as DevicesBluetoothNetworkViewModel.ViewData).bleSeqMap.entries.forEach {
            it.setValue(System.currentTimeMillis())
        }
    }

    override fun initObserver() {
        // Every BLE reply packet arrives here, and null data is ignored.
        BleManager.observeBleNetData(viewLifecycleOwner) {data->
            data?.run {
                //去重
                val last = (commonViewModel.mViewData as DevicesBluetoothNetworkViewModel.ViewData).bleSeqMap[this.getSeq().toInt().toString()+this.sn]
                if(null!=last ){
                    val l = last.toLong()
                    if ( System.currentTimeMillis() - l < 20000 ) {
                        return@observeBleNetData
                    }
                }
                (commonViewModel.mViewData as DevicesBluetoothNetworkViewModel.ViewData).bleSeqMap[this.getSeq().toInt().toString()+this.sn] = System.currentTimeMillis()

                //end 去重
                LogUtils.dTag("蓝牙。>>>.SCAN... 蓝牙回包:$this")
                // Result 1 is a failure reply. Reason codes outside 1 to 5 fall through to the
                // empty else branch, so the packet changes nothing.
                if(this.result.toInt()==1){
                    when(this.reasonCode.toInt()){
                        1-> {//1:wifi名称不对
                            changeConnectState(STATE_NOT_FOUND_WIFI)
                            return@observeBleNetData
                        }
                        2-> {//2:wifi密码不正确
                            changeConnectState(STATE_WRONG_PASSWORD)
                            return@observeBleNetData
                        }
                        3, 4-> {//3:投影连接不上wifi ;//4:wifi上网提示
                            changeConnectState(STATE_CONNECT_WIFI_FAILED)
                            return@observeBleNetData
                        }
                        5-> {//5:其他原因导致连接失败
                            changeConnectState(STATE_CONNECT_TV_FAILED)
                            return@observeBleNetData
                        }
                        else->{

                        }
                    }
                }
                else if(this.result.toInt()==2){
                    // Result 2 carries the device's new IP, which is written onto the shared view
                    // model's device. Without a device, the packet is dropped.
                    val connectInfo = (commonViewModel.device ?: return@observeBleNetData).apply {
                        ip = this@run.ip
                    }
                    val userDb = App.globalInstance.userDb
                    // Nothing further happens when no user is logged in or the device has no sn.
                    if (userDb != null && connectInfo.sn != null) {
                        val findDevice = DeviceManager.getDevicesFoundInUser(connectInfo.sn!!)
                        // A device missing from the user's list is not switched to here; canBind
                        // is asked instead. Status 0 only records the switch method by scene, and
                        // status 2 shows the bound-by-another-account state. Other statuses and
                        // errors leave the page unchanged.
                        if (findDevice == null) {
                            LogUtils.v("蓝牙。>>>.SCAN... 蓝牙回包:不在当前用户账号下","sn = ${connectInfo.sn},openId = ${userDb.openId}")
                            ApiExt.request(
                                ApiService.INSTANCE.canBind(
                                    connectInfo.sn ?: "",
                                    userDb.openId,
                                    userDb.accessToken
                                ),
                                onSuccess = {
                                    LogUtils.v("蓝牙。>>>.canBind... $it"
                                    )
                                    if (it.status == 0) {
                                        if ("boot_net" == commonViewModel.scene) {
                                            DeviceManager.setSwitchMethod("networking_from_phone_tutorial")
                                        } else {
                                            DeviceManager.setSwitchMethod("networking_from_phone")
                                        }
                                    } else if (it.status == 2) {
                                        //被其他账号绑定
                                        changeConnectState(STATE_OTHER_BINDED)
                                    }
                                },
                                onError = {
                                    LogUtils.dTag("蓝牙。>>>.canBind onError... $it")
                                }
                            )
                            return@observeBleNetData
                        }
                        LogUtils.dTag("蓝牙。>>>.SCAN... 蓝牙回包:在当前用户账号下")
                        DeviceManager.setSwitchMethod("networking_from_phone")
                        // Skips the switch when already logically connected to the device that
                        // sent this packet, so repeated replies do not reconnect.
                        if (DeviceManager.isLogicConnected && DeviceManager.currentDevice?.sn == this.sn) {
                            //当前已经连接上，并且连接的sn相同
                            return@observeBleNetData
                        }

                        // Builds the target from the stored device's transport flag and port, plus
                        // the IP from this packet. The connect-status observer below then decides
                        // success.
                        val connectDevice = UserDeviceItem().apply {
                            isTcp = findDevice.isTcp
                            ip = this@run.ip
                            port = findDevice.port
                        }
                        DeviceManager.switchDevice(connectDevice, true)
                    }
                }
            }
        }
        // Success needs both a logical connection and the current device's sn being equal to the
        // sn in the shared view model.
        App.globalInstance.observeConnectStatus(this) {
            if (isInit) {
                LogUtils.dTag("BLE.>>>.SCAN 连接状态", "isLogicConnected = ${DeviceManager.isLogicConnected} , sn = ${commonViewModel.sn} ,currentDevice.sn = ${DeviceManager.currentDevice?.sn}")
                if (DeviceManager.isLogicConnected && commonViewModel.sn == DeviceManager.currentDevice?.sn) {
                    changeConnectState(STATE_SUCCESS)
                    LogUtils.dTag("蓝牙。>>>.SCAN 组网成功", commonViewModel.scene)
                    // In the boot_net scene, a login key is fetched for the logged-in user and
                    // handed to ToolManager.sendUserLogin. Without a user, nothing is sent.
                    if("boot_net" == commonViewModel.scene){
                        App.globalInstance.userDb.let { userBean->
                            if(null!=userBean){
                                LogUtils.dTag("蓝牙。>>> getUserDb(),${userBean.openId}")
                                ApiExt.request(
                                    ApiService.INSTANCE.getUserLoginKey(
                                        userBean.openId,userBean.token,userBean.accessToken,401),
                                    onSuccess = {
                                        LogUtils.dTag("BLE.>>>/app/v4/oauth/getOauthKey")
                                        ToolManager.sendUserLogin(it.key) {

                                        }
                                    })
                            }

                        }
                    }
                }
            }
            else {
                isInit=true
            }
            // Checked on every callback, including the first one that only sets isInit, so status
            // 33 always switches to the timeout state.
            when(it){
                // 33: 连接超时
                33 -> {
                    changeConnectState(STATE_TIME_OUT)
                }
            }
        }
    }

    /**
     * The order is: record the state, reset the shared widgets, fill in the state's texts and
     * buttons, work out the phone-side Wi-Fi facts, report tracking for non-initial states, then
     * stop the loops on every call.
     */
    private fun changeConnectState(state: Int) {
        LogUtils.dTag("蓝牙。>>>.切换页面... " + RouterUtils.failStateToLog(state))

        mConnectState = state
        // isWifiNetwork picks between Wi-Fi and hotspot wording below and sets the tracked network
        // type. Any non-Wi-Fi network type is treated as a hotspot.
        val currentNetWorkType = NetworkUtils.getNetworkType()
        val isWifiNetwork = currentNetWorkType == NetworkUtils.NetworkType.NETWORK_WIFI
        if (state == STATE_INIT) {
            mViewBind.ivStatus.load(R.drawable.ic_connect_wifi_connecting)
        } else {
            mViewBind.ivStatus.load(R.drawable.ic_connect_wifi_result)
        }
        // These defaults are reset on each call because STATE_INIT hides the status icon and
        // STATE_TIME_OUT restyles the retry button. Without them, a later state would inherit that
        // styling.
        mViewBind.iconStatus.visibility = View.VISIBLE
        mViewBind.tvRetry.setBackgroundResource(R.drawable.selector_corner_white_btn_retry)
        mViewBind.tvRetry.setTextColor(
            App.instance.resources.getColor(R.color.login_sub_title_color)
        )

        // Locals feeding the tracking report. mErrorMsg stays empty for states that set none.
        var mIsConnectSuccess = false
        var mErrorMsg = ""
        when (mConnectState) {
            STATE_INIT -> {
                mViewBind.iconStatus.visibility = View.GONE
                mViewBind.ivStatus.load(R.drawable.ic_connect_wifi_connecting)
                mViewBind.ivStatus.startAnimating()

                mViewBind.tvTitle.text =
                    App.instance.resources.getString(R.string.devices_bluetooth_network_connect_status_connecting_title)
                mViewBind.tvDesc.text =
                    App.instance.resources.getString(R.string.devices_bluetooth_network_connect_status_connecting_desc)
                mViewBind.tvFinish.visibility = View.GONE
                mViewBind.tvRetry.visibility = View.GONE
                mViewBind.tvScan.visibility = View.GONE
            }

            STATE_SUCCESS -> {
                mViewBind.iconStatus.text =
                    App.instance.resources.getString(R.string.iconfont_netChecked)
                mViewBind.iconStatus.setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.device_connect_network_status_connected
                    )
                )

                // 处理可能的配件推荐
                val recommendData = App.globalInstance.mViewData.isRecommendAccessoryData
                // dmCode decides the path. A null or empty code shows plain success, and any
                // non-null code also requests accessory data. An empty string therefore shows
                // plain success and still sends the request.
                if (recommendData.value == true) {
                    val dmCode = App.globalInstance.mViewData.dmCodeData.value
                    // 只有当没有获取到产品信息时，才需要显示按钮
                    if (dmCode.isNullOrEmpty()) {
                        // 显示"完成"按钮，让用户可以直接完成流程
                        onlyUpdateNetworkConnectStatusSuccess()
                    }
                    
                    // When no user is logged in, the request is skipped and the plain success
                    // texts are shown.
                    dmCode?.let {
                        // 获取用户信息进行请求
                        val userBean = App.globalInstance.userDb
                        if (userBean == null) onlyUpdateNetworkConnectStatusSuccess()
                        userBean?.let { user ->
                            ApiExt.request(
                                ApiService.INSTANCE.getDeviceAccessory(it, user.accessToken),
                                onSuccess = { bean ->
                                    val hasSkuList = bean.accessoryRecommendSceneList?.let { list ->
                                        list.isNotEmpty() && !list[0].skuList.isNullOrEmpty()
                                    } ?: false

                                    if (hasSkuList) {
                                        // The panel appears only when the first scene in
                                        // accessoryRecommendSceneList has a non-empty skuList.
                                        // Otherwise, or on a request error, the plain success
                                        // texts are used, and the view changes run through
                                        // launchMain.
                                        lifecycleScope.launchMain {
                                            // Hides the title and description in favour of the
                                            // success banner and the accessory panel. It also
                                            // tightens the top margins and turns the skip button
                                            // into a finish button.
                                            mViewBind.layoutRecommendAccessory.apply {
                                                mViewBind.tvDeviceNetworkStatusSuccess.visibility = View.VISIBLE
                                                mViewBind.tvTitle.visibility = View.GONE
                                                mViewBind.tvDesc.visibility = View.GONE
                                                mViewBind.ivBg.apply {
                                                    layoutParams =
                                                        (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                                            topMargin = ConvertUtils.dp2px(10f)
                                                        }
                                                }
                                                
                                                visibility = View.VISIBLE
                                                // INVISIBLE hides the close control but keeps its
                                                // space in the layout.
                                                viewBind.close.visibility = View.INVISIBLE
                                                this@DevicesBluetoothNetworkConnectStatusFragment.context?.let {
                                                    viewBind.tvRecommendAccessoryTitle.text =
                                                        getString(com.pelraren.zhushou.devices.R.string.str_recommend_accessory_brief)
                                                }
                                                viewBind.tvRecommendAccessoryTitle.textSize = ConvertUtils.sp2px(6f).toFloat()
                                                viewBind.tvRecommendAccessoryTitle.gravity = Gravity.CENTER
                                                viewBind.tvRecommendAccessoryTitle.apply {
                                                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                                        topMargin = ConvertUtils.dp2px(0f)
                                                    }
                                                }
                                                viewBind.svRecommendAccessory.apply {
                                                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                                        topMargin = ConvertUtils.dp2px(8f)
                                                    }
                                                }
                                                viewBind.btnSkipAccessory.setTextColor(ResourceUtil.getColor(com.pelraren.zhushou.devices.R.color.white))
                                                viewBind.btnSkipAccessory.background =
                                                    this@DevicesBluetoothNetworkConnectStatusFragment.context?.getDrawable(com.pelraren.zhushou.devices.R.drawable.shape_xxlarge_radius_000000)
                                                viewBind.btnSkipAccessory.text =
                                                    App.instance.resources.getString(R.string.finish)
                                                // Finishing from the panel clicks tvFinish, which
                                                // leaves the whole setup flow.
                                                setData("binding", bean) {
                                                    mViewBind.tvFinish.callOnClick()
                                                }
                                            }
                                        }
                                    } else {
                                        onlyUpdateNetworkConnectStatusSuccess()
                                    }
                                },
                                onError = {
                                    onlyUpdateNetworkConnectStatusSuccess()
                                }
                            )
                        }
                    }
                } else {
                    onlyUpdateNetworkConnectStatusSuccess()
                }

                // Set right away, before any accessory request answers, so tracking reports
                // success either way.
                mIsConnectSuccess = true
            }

            // Error states share onConnectErrorCommonState for the icon and buttons, then pick
            // Wi-Fi or hotspot wording by isWifiNetwork. mErrorMsg is the failure code sent to
            // tracking.
            STATE_NOT_FOUND_WIFI -> {
                LogUtils.eTag("connect", "组网未找到 Wi-Fi失败 ！！！")
                onConnectErrorCommonState()

                mViewBind.tvTitle.text = App.instance.resources.getString(
                    if (isWifiNetwork) R.string.devices_bluetooth_network_connect_status_not_found_wifi_title
                    else R.string.devices_bluetooth_network_connect_status_not_found_hot_spot_title
                )
                mViewBind.tvDesc.text = App.instance.resources.getString(
                    if (isWifiNetwork) R.string.devices_bluetooth_network_connect_status_not_found_wifi_desc
                    else R.string.devices_bluetooth_network_connect_status_not_found_hot_spot_desc
                )
                mErrorMsg = "not_found_wifi"
            }

            STATE_WRONG_PASSWORD -> {
                LogUtils.eTag("connect", "组网密码不正确失败 ！！！")
                onConnectErrorCommonState()

                mViewBind.tvTitle.text = App.instance.resources.getString(
                    if (isWifiNetwork) R.string.devices_bluetooth_network_connect_status_wrong_password_wifi_title
                    else R.string.devices_bluetooth_network_connect_status_wrong_password_hot_spot_title
                )
                mViewBind.tvDesc.text = App.instance.resources.getString(
                    if (isWifiNetwork) R.string.devices_bluetooth_network_connect_status_wrong_password_wifi_desc
                    else R.string.devices_bluetooth_network_connect_status_wrong_password_hot_spot_desc
                )
                mErrorMsg = "wrong_password"
            }

            STATE_CONNECT_WIFI_FAILED -> {
                LogUtils.eTag("connect", "组网连网失败 ！！！")
                onConnectErrorCommonState()

                mViewBind.tvTitle.text =
                    App.instance.resources.getString(R.string.devices_bluetooth_network_connect_status_connect_wifi_faild_title)
                mViewBind.tvDesc.text = App.instance.resources.getString(
                    if (isWifiNetwork) R.string.devices_bluetooth_network_connect_status_connect_wifi_failed_desc
                    else R.string.devices_bluetooth_network_connect_status_connect_hot_spot_failed_desc
                )
                mErrorMsg = "wrong_password"
            }

            STATE_CONNECT_TV_FAILED -> {
                LogUtils.eTag("connect", "设备与手机连接失败 ！！！")
                onConnectErrorCommonState()

                mViewBind.tvTitle.text =
                    App.instance.resources.getString(R.string.devices_bluetooth_network_connect_status_connect_tv_faild_title)
                mViewBind.tvDesc.text = App.instance.resources.getString(
                    if (isWifiNetwork) R.string.devices_bluetooth_network_connect_status_connect_tv_failed_wifi_desc
                    else R.string.devices_bluetooth_network_connect_status_connect_tv_failed_hot_spot_desc
                )
                mErrorMsg = "cannot_connect_with_app"
            }
            // Only the title changes here; the description keeps whatever text the previous state
            // set.
            STATE_OTHER_BINDED ->{ // 禁止连接
                onConnectErrorCommonState()

               mViewBind.tvTitle.text =
                   App.instance.resources.getString(R.string.devices_bluetooth_network_connect_status_disconnected_title)
                mErrorMsg = "no_permission"
            }
            // Retry becomes the highlighted blue button and rescanning is hidden again, which
            // leaves retry as the only action besides closing.
            STATE_TIME_OUT ->{ // 连网异常
                onConnectErrorCommonState()

                mViewBind.tvRetry.setTextColor(
                    App.instance.resources.getColor(R.color.white)
                )

                mViewBind.tvRetry.setBackgroundResource(R.drawable.selector_corner_blue_btn_next)

                mViewBind.tvScan.visibility = View.GONE

                mViewBind.tvTitle.text = "连网异常"

                // The Wi-Fi tips name the phone's current Wi-Fi through getWifiName, which
                // shortens long names.
                val warnTip = if (isWifiNetwork) {
                    "" +
                            "1. 请检查手机是否连接「${getWifiName()}」\n" +
                            "2. 请检查WiFi密码是否输入正确\n" +
                            "3. 请检查手机蓝牙是否开启"
                } else {
                    "" +
                            "1. 请检查热点名称和密码是否输入正确\n" +
                            "2. 请检查手机蓝牙是否开启"
                }


                mViewBind.tvDesc.text = warnTip
                mErrorMsg = "time_out"
            }
        }

        // mPhoneSameWlan stays null off Wi-Fi. On Wi-Fi, the reason is different_wlan when the
        // phone's Wi-Fi name differs from the ssid being set up; has_no_wifi_connection overrides
        // it when Wi-Fi is unavailable because it is checked last. Off Wi-Fi, only a disabled
        // hotspot gives hotspot_off; otherwise the reason stays others.
        var mPhoneSameWlan: Boolean? = null
        var mPhoneConnectWlanFailReason = "others"
        if (isWifiNetwork) {
            LogUtils.eTag("isPhoneSameWifi", "${NetworkUtils.dealWifiName()}---${commonViewModel.ssid}")
            mPhoneSameWlan = NetworkUtils.dealWifiName() == commonViewModel.ssid
            if (!mPhoneSameWlan) {
                mPhoneConnectWlanFailReason = "different_wlan"
            }
            if (!NetworkUtils.isWifiAvailable()) {
                mPhoneConnectWlanFailReason = "has_no_wifi_connection"
            }
        } else {
            if (!NetworkUtils.isWifiApEnabled()) {
                mPhoneConnectWlanFailReason = "hotspot_off"
            }
        }
        // STATE_INIT is never reported. A success sends null for the failure reason and the error
        // message.
        if (mConnectState != STATE_INIT) {
            // 上报配网结果
            TrackManagerDevice.trackAppNetworkingResult(
                mIsConnectSuccess,
                if (isWifiNetwork) "wifi" else "mobile_hotspot",
                if (commonViewModel.isConnectForOtherDevice) "click_connect_for_others" else "select_device",
                DeviceManager.intranetIpFrom,
                if (mIsConnectSuccess) null else mPhoneConnectWlanFailReason,
                isWifiNetwork,
                mPhoneSameWlan,
                if (isWifiNetwork) true else null,
                if (mIsConnectSuccess) null else mErrorMsg
            )
        }
        // Runs on every state change, including STATE_INIT at start-up and before leaving. It
        // releases the BLE net parameters and stops the connect loop once an outcome is shown.
        stopSearchLoop()
    }

    /**
     * Plain success layout, in which only the finish button remains.
     */
    private fun onlyUpdateNetworkConnectStatusSuccess() {
        mViewBind.tvTitle.text =
            App.instance.resources.getString(R.string.devices_bluetooth_network_connect_status_connected_title)
        mViewBind.tvDesc.text =
            App.instance.resources.getString(R.string.devices_bluetooth_network_connect_status_connected_desc)
        mViewBind.tvFinish.visibility = View.VISIBLE
        mViewBind.tvRetry.visibility = View.GONE
        mViewBind.tvScan.visibility = View.GONE
    }

    /**
     * Names longer than 14 characters keep their first 13 and get an ellipsis; for example, a
     * 20-character name shows 13 characters plus an ellipsis. A 14-character name is left whole.
     */
    private fun getWifiName(): String{
        return NetworkUtils.dealWifiName().run{
            "" + if(length > 14) substring(0,13) + "…" else this
        }
    }

    /**
     * Shared by every error state: error icon and colour, finish hidden, retry and scan shown.
     * STATE_TIME_OUT hides scan again afterwards.
     */
    private fun onConnectErrorCommonState() {
        mViewBind.iconStatus.text =
            App.instance.resources.getString(R.string.iconfont_netError)
        mViewBind.iconStatus.setTextColor(
            ContextCompat.getColor(
                App.instance,
                R.color.device_connect_network_status_disconnected
            )
        )

        mViewBind.tvFinish.visibility = View.GONE
        mViewBind.tvRetry.visibility = View.VISIBLE
        mViewBind.tvScan.visibility = View.VISIBLE
    }

    /**
     * 跳转搜索设备页面
     */
    private fun jumpToScan() {
        // The scan page reports the chosen device's sn and scene. The shared view model gets a
        // fresh device holding only that sn, plus the scene (defaulting to an empty string),
        // before the Wi-Fi entry page opens.
        ScanResultManager.jumpToScan(this@DevicesBluetoothNetworkConnectStatusFragment) { sn, scene ->
            MainScope().launchMain {
                commonViewModel.device = UserDeviceItem().apply {
                    this.sn = sn
                }
                commonViewModel.scene = scene ?: ""
                openFragment(null, "/DEVICES/BluetoothNetworkConnectWifi", true)
            }
        }
    }

    override fun isInsetsSystemWindow() = true
}
