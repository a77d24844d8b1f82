/*
 * Delivers feature default information to the implementer as an unparsed JSONObject.
 */
package com.pelraren.control.callback

import org.json.JSONObject

interface ReceivedFeatureDefaultListener {
    fun onReceivedFeatureDefault(featureDefaultInfo: JSONObject)
}
