/*
 * Hands a raw JSONObject feature list to the implementer without parsing it.
 */
package com.pelraren.control.callback

import org.json.JSONObject

interface ReceivedDeviceFeatureListListener {
    fun onReceivedFeatureList(featureListInfo: JSONObject)
}
