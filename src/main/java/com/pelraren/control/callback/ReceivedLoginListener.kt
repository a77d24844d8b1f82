/*
 * Delivers a login response to the implementer as an unparsed JSONObject.
 */
package com.pelraren.control.callback

import org.json.JSONObject

interface ReceivedLoginListener {
    fun onLoginResponse(loginResponse: JSONObject)
}
