/*
 * Listens for connectivity and hotspot-state broadcasts and turns them into shared network flags
 * and disconnect notices for DeviceManager. initBroadCastReceiver registers one receiver and keeps
 * the context so release can unregister it. Each broadcast is routed to the singleton's
 * checkIntent, which hands the work to launchIO, refreshes IS_PHONE_WIFI_CONNECT and the app's
 * network status, then branches on the intent action. A disconnect is reported only while the
 * connection state is not DEVICE_CONNECTING.
 */
package com.pelraren.control.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import com.evmenex.mirror.MirrorManager
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.control.utils.ReceiverRegisterUtils
import com.pelraren.frame.base.application.App
import com.pelraren.utils.ext.launchIO

import kotlinx.coroutines.MainScope

import kotlin.LazyThreadSafetyMode

class NetBroadcastManager private constructor() {
    companion object {
        private const val NET_CONNECTIVITY_CHANGE: String = "android.net.conn.CONNECTIVITY_CHANGE"
        private const val NET_AP_STATE_CHANGED: String = "android.net.wifi.WIFI_AP_STATE_CHANGED"

        /**
         * These companion flags are process-wide and readable by other classes. This class writes
         * the two IS_ flags, while CONNECT_TV_WIFI_NAME is only read here.
         */
        var IS_PHONE_WIFI_AP_OPEN: Boolean = false

        var IS_PHONE_WIFI_CONNECT: Boolean = false

        var CONNECT_TV_WIFI_NAME: String = ""

        val instance: NetBroadcastManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetBroadcastManager() }
    }

    private var netChangeReceiver: NetBroadcastReceiver? = null
    private var context: Context? = null

    fun initBroadCastReceiver(context: Context?) {
        // A second call while a receiver is registered does nothing, so the receiver is never
        // registered twice and the first context is kept.
        if (context == null || netChangeReceiver != null) {
            return
        }
        this.context = context
        val filter = IntentFilter()
        filter.addAction(NET_CONNECTIVITY_CHANGE)
        filter.addAction(NET_AP_STATE_CHANGED)
        val netWorkReceiver = NetBroadcastReceiver()
        netChangeReceiver = netWorkReceiver
        ReceiverRegisterUtils.registerNotExported(context, netWorkReceiver, filter)
    }

    public fun release() {
        runCatching {
            // The receiver field is cleared only after a successful unregister, which lets
            // initBroadCastReceiver register again.
            if (netChangeReceiver != null && context != null) {
                context!!.unregisterReceiver(netChangeReceiver)
                netChangeReceiver = null
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    inner class NetBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            instance.checkIntent(intent)
        }

    }

    fun checkIntent(intent: Intent) {
        launchIO(MainScope(), 1000) {
            IS_PHONE_WIFI_CONNECT = NetworkUtils.isConnected()
            LogUtils.d("WIFI-SSID", "STEP.>>>.NET:${IS_PHONE_WIFI_CONNECT}")

            App.globalInstance.updateNetStatus(IS_PHONE_WIFI_CONNECT)

            val curSocket = DeviceManager.isLogicConnected
            // A network change while logically connected triggers a fresh device search through
            // MirrorManager.
            if (curSocket) MirrorManager.getInstance().reSearchDevice(true)


            when (intent.action) {
                NET_AP_STATE_CHANGED -> {
                    // A missing extra reads as 0, which sets IS_PHONE_WIFI_AP_OPEN to false.
                    val curState = intent.getIntExtra("wifi_state", 0)
                    // 13: hotspot enabled, 12: hotspot enabling
                    IS_PHONE_WIFI_AP_OPEN = 13 == curState
                    if (12 == curState) {
                        if (DeviceManager.connectState != ConnectStatus.DEVICE_CONNECTING) {
                            DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
                        }
                    }
                }

                NET_CONNECTIVITY_CHANGE -> {
                    val curSsid = NetworkUtils.getWifiName()
                    LogUtils.d("WIFI-SSID", "NetBroadcastReceiver = getSSID $curSsid")
                    // Example: with a recorded TV network name A and a current SSID B, or a null
                    // SSID, the first test is true. With no recorded name, only loss of
                    // connectivity counts.
                    if (
                        (!TextUtils.isEmpty(CONNECT_TV_WIFI_NAME) && !CONNECT_TV_WIFI_NAME.equals(curSsid)) ||
                        !IS_PHONE_WIFI_CONNECT
                    ) {
                        if (DeviceManager.connectState != ConnectStatus.DEVICE_CONNECTING) {
                            DeviceManager.notifyConnectStatusChanged(ConnectStatus.DEVICE_DISCONNECT)
                        }
                    }
                }
            }
        }
    }
}
