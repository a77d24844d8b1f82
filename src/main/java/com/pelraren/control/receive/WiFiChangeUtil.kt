/*
 * Keeps one WiFiBroadcastReceiver registered on the application context, and the stored instance
 * makes repeat calls to registerWiFiBroadcast return without registering again.
 */
package com.pelraren.control.receive

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.pelraren.control.utils.ReceiverRegisterUtils

/**
 * Registers [WiFiBroadcastReceiver] once for the two broadcasts it handles.
 */
object WiFiChangeUtil {
    private var receiver: WiFiBroadcastReceiver? = null

    @JvmStatic
    fun registerWiFiBroadcast(context: Context) {
        if (receiver != null) return
        val filter = IntentFilter()
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        receiver = WiFiBroadcastReceiver()
        // Using the application context lets the registration outlive whatever component passed
        // the context in.
        ReceiverRegisterUtils.registerNotExported(context.applicationContext, receiver, filter)
    }
}
