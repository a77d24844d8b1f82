/*
 * Keeps the shared App.mPhoneIP field current as the network changes. On a Wi-Fi network state
 * change that reports a connected network, it rereads the phone's IP. On a connectivity change
 * whose connected network is typed MOBILE, it reads the Wi-Fi hotspot address instead, and falls
 * back to a fixed hotspot address when that read comes back empty. Other actions are only logged.
 */
package com.pelraren.gmsdkplugin.http.netutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.gmsdkplugin.utils.CommonUtils;

public class WiFiBroadcastReceiver extends BroadcastReceiver {

    /**
     * Fallback used when the hotspot address lookup returns null or an empty string, so
     * App.mPhoneIP is never left empty on that path.
     */
    private final String wifiDefaultApIp = "192.168.43.1";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        XGIMILOG.D("wifi broadcast action:" + action);
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A missing or disconnected NetworkInfo leaves App.mPhoneIP unchanged.
            if (info != null && info.isConnected()) {
                XGIMILOG.D("wifi is connected");
                XGIMILOG.D("wifi ip old:" + App.mPhoneIP);
                App.mPhoneIP = CommonUtils.getPhoneIp();
                XGIMILOG.D("wifi ip new:" + App.mPhoneIP);
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null && info.isConnected()) {
                // Only a network whose type name is exactly MOBILE triggers the hotspot lookup;
                // other types on this action are ignored.
                if ("MOBILE".equals(info.getTypeName())) {
                    XGIMILOG.D("wifiAp is connected");
                    XGIMILOG.D("wifiAp ip old:" + App.mPhoneIP);
                    App.mPhoneIP = CommonUtils.getWifiApIpAddress();
                    if (TextUtils.isEmpty(App.mPhoneIP)) {
                        XGIMILOG.D("wifiAp use default ip");
                        App.mPhoneIP = wifiDefaultApIp;
                    }
                    XGIMILOG.D("wifiAp ip new:" + App.mPhoneIP);
                }
            }

        }
    }
}
