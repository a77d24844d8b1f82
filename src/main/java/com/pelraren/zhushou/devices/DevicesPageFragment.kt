/*
 * Hosts the devices tab and switches between two child pages, an empty page and a device-info
 * page, by toggling their views' visibility. curFragment records which route is shown. Observers
 * of login state, current device, device config, connection status and network state read it to
 * decide whether to auto-connect or start the connection-polling loop. Polling starts only while
 * the fragment is added, shown, visible and on the info page, with local-network access granted.
 * onDestroyView stops polling and clears curFragment, so the next initView sets the page from
 * scratch.
 */
package com.pelraren.zhushou.devices

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.Heartbeat
import com.pelraren.control.manager.NetBroadcastManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.databinding.DevicesPageFragmentBinding
import com.pelraren.zhushou.devices.main.DeviceEmptyFragment
import com.pelraren.zhushou.devices.main.DeviceInfoFragment

class DevicesPageFragment : BaseVbFragment<DevicesPageFragmentBinding>() {
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    val mViewModel: DevicesPageViewModel by activityViewModels()

    private lateinit var mDeviceEmptyFragment: Fragment
    private lateinit var mDeviceInfoFragment: Fragment
    /**
     * Keeps a second permission request from launching while one is pending; the request callback
     * resets it.
     */
    private var isRequestingLocalNetworkPermission = false

    /**
     * Route of the shown child page; it is null before the first replacePage and after
     * onDestroyView.
     */
    private var curFragment: String? = null

    override fun initView() {
        NetBroadcastManager.instance.initBroadCastReceiver(context)

        initObserver()

        // The cast throws if no DeviceEmptyFragment sits at that id in the child fragment manager;
        // the same holds for the info fragment below.
        mDeviceEmptyFragment =
            childFragmentManager.findFragmentById(R.id.device_empty_fragment) as DeviceEmptyFragment
        mDeviceInfoFragment =
            childFragmentManager.findFragmentById(R.id.device_info_fragment) as DeviceInfoFragment
        // curFragment is null at this point, so replacePage cannot return early and always sets
        // both child views.
        replacePage("/DEVICES/DevicesEmptyFragment")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Delay briefly before reacting to the page becoming visible again
            lifecycleScope.launchMain(100) {
                App.isStopAutoConnect = false
                BleManager.isOnConnectWifiMode = false
                // Checked again after the delay, because the fragment may have been hidden or
                // detached in the meantime.
                if (isVisible) {
                    if (curFragment == "/DEVICES/DevicesEmptyFragment") {
                        DeviceManager.autoConnectUserDevice()
                    } else if (curFragment == "/DEVICES/DevicesInfoFragment") {
                        LogUtils.v(
                            "轮询监测设备连接",
                            "开启",
                            "onHiddenChanged重新可见"
                        )
                        startDeviceMonitorWithLocalNetworkPermission()
                        // The heartbeat restarts only when the device is already logically
                        // connected.
                        if (DeviceManager.isLogicConnected)
                            Heartbeat.instance.startTimer()
                    }
                }

            }
        }
    }

    fun initObserver() {
        // with no device chosen before, the auto-connect takes the user's bound or shared device; not while a
        // connection is on its way (a scanned projector's), whose pairing the auto-connect's status 4 would break off
        DeviceManager.devicesEventCallback = object : DeviceManager.DevicesEventCallback { override fun onNoDeviceToConnect(uid: String?, familyId: String?) { if (DeviceManager.connectState != ConnectStatus.DEVICE_CONNECTING) com.pelraren.control.device.autoConnectUserDevice() } }
        // ------------设备状态观察者-------------
        App.getGlobalInstance().observeLoginStatus(viewLifecycleOwner) { isLogin ->
            if (!isLogin) {
                // the signed-out user's projector goes with the disconnection, else the connection loop connects it for the next user
                if (DeviceManager.currentDevice != null) DeviceManager.switchDevice(null) else DeviceManager.disConnectDevice()
                replacePage("/DEVICES/DevicesEmptyFragment")
            }
        }
        App.getGlobalInstance().mViewData.initDeviceConfig.observe(viewLifecycleOwner) {
            // Only the empty page auto-connects once config loading finishes, because the info
            // page is shown only after a non-null current device was reported.
            if (curFragment == "/DEVICES/DevicesEmptyFragment") {
                LogUtils.v("initDeviceConfig", "数据拉取完毕", "开始尝试自动连接")
                DeviceManager.autoConnectUserDevice()
            } else {
                LogUtils.v("initDeviceConfig", "数据拉取完毕", "不在无设备页")
            }
        }
        App.getGlobalInstance().observeCurrentDevice(viewLifecycleOwner) { device ->
            if (device != null) {
                LogUtils.v("CurrentDevice不空", "刷成爱机页")
                // When the user is signed out, replacePage keeps the empty page instead, and the
                // monitor call below then returns at its route check.
                replacePage("/DEVICES/DevicesInfoFragment")
                startDeviceMonitorWithLocalNetworkPermission()
            } else {
                LogUtils.v("CurrentDevice空", "无设备页")
                // Skipped when the empty page is already shown, so repeated null devices change
                // nothing.
                if (curFragment != "/DEVICES/DevicesEmptyFragment") {
                    popBackAllStack()
                    replacePage("/DEVICES/DevicesEmptyFragment")
                }
            }
        }
        App.getGlobalInstance().observeConnectStatus(viewLifecycleOwner) { connectStatus ->
            // Status 4: device disconnected
            if (!isHidden && connectStatus == ConnectStatus.DEVICE_DISCONNECT) {
                // Only the info page reacts here: it disconnects and restarts the polling loop.
                if (curFragment == "/DEVICES/DevicesInfoFragment") {
                    LogUtils.v("轮询监测设备连接", "开启", "在DEVICES_INFO_FRAGMENT页面断连")
                    DeviceManager.disConnectDevice()
                    startDeviceMonitorWithLocalNetworkPermission()
                }
                if (App.getGlobalInstance().lastIsOnBootPage) {
                    App.getGlobalInstance().lastIsOnBootPage = false
                }
            } else if (connectStatus == ConnectStatus.DEVICE_DISCONNECT && App.getGlobalInstance().lastIsOnBootPage) {
                App.getGlobalInstance().lastIsOnBootPage = false
            }
        }
        // ---------------网络状态观察者-------------------------
        App.getGlobalInstance().mViewData.netStateLiveData.observe(viewLifecycleOwner) { success ->
            if (App.getGlobalInstance().isLogin && success) {
                if (curFragment == "/DEVICES/DevicesInfoFragment") {
                    LogUtils.v("轮询监测设备连接", "开启", "网络恢复")
                    startDeviceMonitorWithLocalNetworkPermission()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.v("轮询监测设备连接", "停止loopDeviceStateJob")
        // Polling is tied to the view's lifetime, so it stops here together with the pages it
        // serves.
        DeviceManager.stopLoopCheckConnectDevice()
        curFragment = null
    }

    /**
     * Every polling start goes through this gate. If local-network access exists, polling starts
     * at once; otherwise access is requested a single time. For example, two calls made before the
     * user answers launch one request, because the second returns at the
     * isRequestingLocalNetworkPermission check.
     */
    private fun startDeviceMonitorWithLocalNetworkPermission() {
        if (!isAdded || isHidden || !isVisible || curFragment != "/DEVICES/DevicesInfoFragment") return
        val context = context ?: return
        if (LocalNetworkPermission.hasAccess(context)) {
            DeviceManager.startLoopCheckConnectDevice()
            return
        }
        if (isRequestingLocalNetworkPermission) return
        isRequestingLocalNetworkPermission = true
        LocalNetworkPermission.request(this) { granted ->
            isRequestingLocalNetworkPermission = false
            // Checked again because the page or its visibility may have changed while the
            // permission prompt was open.
            if (!isAdded || isHidden || !isVisible || curFragment != "/DEVICES/DevicesInfoFragment") {
                return@request
            }
            if (granted) {
                DeviceManager.startLoopCheckConnectDevice()
            } else {
                ToastUtil.showToast("请允许极米访问本地网络，以连接投影设备")
            }
        }
    }

    /**
     * Any route other than the empty one maps to the info page, and being signed out forces the
     * empty page. For example, replacePage("/DEVICES/DevicesInfoFragment") while signed out sets
     * curFragment to the empty route. The early return compares the requested route, so repeating
     * that call while signed out toggles the views again.
     */
    private fun replacePage(fragmentRouter: String) {
        if (fragmentRouter == curFragment) return
        curFragment =
            if (fragmentRouter == "/DEVICES/DevicesEmptyFragment" || !App.getGlobalInstance().isLogin)
                "/DEVICES/DevicesEmptyFragment" else "/DEVICES/DevicesInfoFragment"
        if (curFragment == "/DEVICES/DevicesEmptyFragment") {
            // view?. skips a child whose view does not exist yet, and that child's visibility then
            // stays unset.
            mDeviceEmptyFragment.view?.visibility = View.VISIBLE
            mDeviceInfoFragment.view?.visibility = View.GONE
        } else {
            mDeviceEmptyFragment.view?.visibility = View.GONE
            mDeviceInfoFragment.view?.visibility = View.VISIBLE
        }
    }
}
