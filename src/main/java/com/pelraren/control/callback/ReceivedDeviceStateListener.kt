/*
 * Delivers device state information to the implementer as an unparsed JSONObject.
 */
package com.pelraren.control.callback

import org.json.JSONObject

interface ReceivedDeviceStateListener {
    fun onReceivedDeviceStateInfo(deviceStateInfo: JSONObject)
}
