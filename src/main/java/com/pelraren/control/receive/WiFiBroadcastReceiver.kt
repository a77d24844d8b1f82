/*
 * Keeps the phone's IP address in the shared App.mPhoneIP up to date from Wi-Fi and connectivity
 * broadcasts. When Wi-Fi connects, it reads the station IP through IPUtil and hands the current
 * DHCP info to ConnectManagerV2. When a network with type name "MOBILE" connects, it takes the
 * hotspot IP instead, falling back to a fixed address if none is found. Disconnects leave the
 * stored IP unchanged.
 */
package com.pelraren.control.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.pelraren.control.CommonUtils
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.utils.IPUtil
import com.pelraren.control.utils.XGIMILOG
import com.pelraren.frame.base.application.App

class WiFiBroadcastReceiver : BroadcastReceiver() {

    /**
     * Used only when CommonUtils.getWifiApIpAddress returns null or an empty string.
     */
    private val wifiDefaultApIp = "192.168.43.1"

    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        XGIMILOG.D("wifi broadcast action:$action")

        // Wi-Fi station changes are handled here and general connectivity changes below; any other
        // action is only logged.
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION == action) {
            val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            if (null != networkInfo) {
                if (networkInfo.isConnected) {
                    XGIMILOG.D("wifi is connected")
                    XGIMILOG.D("wifi ip old:" + App.mPhoneIP)
                    // Overwrites the value other code reads, before the DHCP info is refreshed.
                    App.mPhoneIP = IPUtil.getPhoneIp()
                    XGIMILOG.D("wifi ip new:" + App.mPhoneIP)

                    updateDhcpInfo(context, false)
                }
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
            val networkInfo = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            if (null != networkInfo) {
                if (networkInfo.isConnected) {
                    // The type name must match "MOBILE" exactly; this path never refreshes DHCP
                    // info.
                    if ("MOBILE" == networkInfo.typeName) {
                        XGIMILOG.D("wifiAp is connected")
                        XGIMILOG.D("wifiAp ip old:" + App.mPhoneIP)
                        App.mPhoneIP = CommonUtils.getWifiApIpAddress()
                        if (TextUtils.isEmpty(App.mPhoneIP)) {
                            // Fall back to the usual hotspot gateway address
                            XGIMILOG.D("wifiAp use default ip")
                            App.mPhoneIP = wifiDefaultApIp
                        }
                        XGIMILOG.D("wifiAp ip new:" + App.mPhoneIP)
                    }
                }
            }
        }
    }

    /**
     * With clear set to true, null is passed on; the only caller here passes false.
     */
    private fun updateDhcpInfo(context: Context, clear: Boolean) {
        var dhcpInfo: DhcpInfo? = null
        if (!clear) {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            dhcpInfo = wifiManager.dhcpInfo
        }
        ConnectManagerV2.instance.setDhcpInfo(dhcpInfo)

    }
}
