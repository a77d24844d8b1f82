/*
 * Holds a Wi-Fi network's name, password and type, tagged with action code 48000.
 */
package com.pelraren.control.bean.vcontrol

data class WifiInfoSmartConnectBean(var ssid:String, var pwd:String, var netType:Int) {
    companion object {
        const val ACTION = 48000
    }
}
