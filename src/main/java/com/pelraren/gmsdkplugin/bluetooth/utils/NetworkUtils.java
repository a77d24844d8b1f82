/*
 * Static Wi-Fi helpers that report whether the active network is a connected Wi-Fi link and
 * whether the hotspot is on, and return the current SSID, which is fetched from the control
 * package's NetworkUtils singleton.
 */
package com.pelraren.gmsdkplugin.bluetooth.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public class NetworkUtils {

    private static Context context() {
        return com.pelraren.control.AppContext.mApplication;
    }

    public static boolean isWifiConnected() {
        // No active network, a disconnected one, or a non-Wi-Fi type such as mobile data all give
        // false.
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Read through WifiManager's hidden isWifiApEnabled; false where it can't be read.
     */
    public static boolean isWifiApEnabled(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            // Boolean.TRUE.equals also turns a null result into false; any reflection failure
            // lands in the catch.
            return Boolean.TRUE.equals(method.invoke(wifiManager));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The SSID as Android reports it, quotes included; empty when not on Wi-Fi.
     */
    public static String getWifiName() {
        return com.pelraren.control.utils.NetworkUtils.INSTANCE.getWifiName();
    }
}
