/*
 * Runs an endless polling loop in GlobalScope, started when this top-level property first
 * initialises, that keeps the app connected to a device. Each pass stops all searching if the app
 * is backgrounded or the connection is locked outside a Bluetooth Wi-Fi session. While the user is
 * logged in and auto-connect is not stopped or switching, it connects directly to the device whose
 * serial Bluetooth provisioned, or switches to the current device when the status check returns 3.
 * It also restarts search at most every 15 seconds while none is running.
 */
package com.pelraren.control.device

import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.IPUtil
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.UniqueIDUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal val loopJob: Job = GlobalScope.launch {
        suspend fun startLoopCheckConnectDevice(){
            // True only when deviceItem came from the cloud IoT record with no Bluetooth or LAN
            // override; that case needs the extra online and subnet check below.
            val isIotDevice = Ref.BooleanRef()
            while (true) {
                // A Bluetooth Wi-Fi session with a known serial lets the loop connect even while
                // isLockConnect is set.
                val isNetConnectByBle = BleManager.isOnConnectWifiMode && BleManager.connectWifiSn != null
                if (App.isAppInBackground || (DeviceManager.isLockConnect && !isNetConnectByBle)) {
                    LogUtils.v(
                        "startLoopCheckConnectDevice",
                        "stopAllSearch",
                        "App.isAppInBackground:${App.isAppInBackground},isLockConnect:${DeviceManager.isLockConnect},isNetConnectByBle:${isNetConnectByBle}"
                    )
                    DeviceManager.stopAllSearch()
                }

                if (!(App.isAppInBackground || App.isStopAutoConnect || DeviceManager.isOnSwitch) && App.getGlobalInstance().isLogin) {
                    if (isNetConnectByBle){
                        var deviceItem : UserDeviceItem? = null
                        DeviceManager.getIotDevice(BleManager.connectWifiSn?.uppercase())?.let {
                            deviceItem = UserDeviceItem()
                            with(DeviceManager) { deviceItem!!.transformIOTDevice(it) }
                            deviceItem!!.sn = null
                            isIotDevice.element = true
                            LogUtils.v("startLoopCheckConnectDevice"," 云端ip = " + it.intranetIp +  ", isOnline = " + it.isOnline)
                            // 蓝牙获取到的ip优先于云端ip
                            DeviceManager.getBleIp(BleManager.connectWifiSn?.uppercase())?.let{
                                deviceItem!!.ip = it
                                isIotDevice.element = false
                                LogUtils.v("startLoopCheckConnectDevice"," 蓝牙ip = $it")
                            }
                        }

                        // A LAN-found device replaces any IoT-built item, so its data wins over
                        // both cloud and Bluetooth IPs.
                        DeviceManager.getLocalDevice(BleManager.connectWifiSn?.uppercase())?.let{
                            deviceItem = UserDeviceItem()
                            with(DeviceManager) { deviceItem!!.transformGMDevice(it) }
                            deviceItem!!.sn = null
                            isIotDevice.element = false
                            LogUtils.v("startLoopCheckConnectDevice"," 局域网 = $it")
                        }

                        deviceItem?.let {
                            var ipMatch = true
                            if (isIotDevice.element) {
                                // A missing or empty IP counts as a different subnet, so a
                                // cloud-only device must be online and share the phone's subnet to
                                // connect.
                                val pmIP = if (it.ip.isNullOrEmpty()) false else IPUtil.isSameSubnet(IPUtil.getPhoneIp(),it.ip ?: "")
                                ipMatch = it.isOnline && pmIP
                                LogUtils.v("startLoopCheckConnectDevice","手机ip:${IPUtil.getPhoneIp()},设备ip:${it.ip}","isOnline = ${it.isOnline},是否同网段 = $pmIP")
                            }
                            if (ipMatch) {
                                // An item with no IP is skipped for this pass and retried a second
                                // later.
                                if (!it.ip.isNullOrEmpty()) {
                                    LogUtils.v("startLoopCheckConnectDevice","开始建立连接, ip = ${it.ip}, isTcp = ${it.isTcp}")
                                    // The TCP flag, IP and port come from the selected item, plus
                                    // this phone's unique ID; this path connects directly rather
                                    // than via switchDevice.
                                    ToolManager.connectDevice(
                                        ConnectParameter(
                                            it.isTcp,
                                            it.ip!!,
                                            0,
                                            it.port,
                                            phoneUid = UniqueIDUtils.getMobileUUID(App.getInstance()),
                                        ),
                                        true
                                    )
                                }
                            }
                        }
                    }else if (!DeviceManager.isLockConnect) {
                        // The status is broadcast on every pass; only the value 3 leads to the
                        // automatic switch below.
                        val device = DeviceManager.checkDeviceStatus()
                        LogUtils.v("startLoopCheckConnectDevice","CHECK设备状态: $device")
                        DeviceManager.notifyConnectStatusChanged(device)
                        if (device == 3 && !App.isStopAutoConnect) {
                            if (DeviceManager.currentDevice == null) {
                                LogUtils.v("startLoopCheckConnectDevice", "currentDevice NULL !!!")
                            }
                            DeviceManager.currentDevice?.let {
                                // Runs before the IP check below, so any IP it sets on the device
                                // is seen in this same pass.
                                DeviceManager.syncDeviceIpBySearch(it)

                                LogUtils.dTag("connect", "LOOP.>>>.CHECK.SWITCH TRUE --->>> DEVICE_CAN_CONNECT : ${DeviceManager.currentDevice}")

                                if (!it.ip.isNullOrEmpty() && !DeviceManager.isOnSwitch &&
                                    App.getGlobalInstance().isLogin
                                ) {
                                    LogUtils.dTag(
                                        "connect",
                                        "STEP.>>>.SWITCH. --->>> BY ${DeviceManager.intranetIpFrom}"
                                    )
                                    // The switch method is set to "auto" before switchDevice so
                                    // this switch is marked as coming from polling.
                                    DeviceManager.setSwitchMethod("auto")
                                    LogUtils.v("switchDevice","轮询")
                                    DeviceManager.switchDevice(it, true)
                                }
                            }
                        }
                    }

                    // 重启扫描
                    if (!App.isStopAutoConnect && !DeviceManager.isSearching && System.currentTimeMillis() - DeviceManager.loopTime >= 15 * 1000L) {
                        // loopTime is stamped before searching; e.g. a search starting at 25000 ms
                        // makes the next due no earlier than 40000 ms, and only once isSearching
                        // is cleared.
                        DeviceManager.loopTime = System.currentTimeMillis()
                        LogUtils.v("startLoopCheckConnectDevice","15S重新搜索")
                        DeviceManager.startSearchDevice()
                    }
                }

                // This delay is the loop's only suspension point, giving at most one pass per
                // second; the loop ends only if its job is cancelled.
                delay(1000L)
            }
        }
        startLoopCheckConnectDevice()
    }
