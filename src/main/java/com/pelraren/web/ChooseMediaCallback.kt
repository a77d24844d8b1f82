/*
 * Sends a result back to the web page's JavaScript through the fragment, tagged with the id of the
 * handler it answers.
 */
package com.pelraren.web

import com.alibaba.fastjson.JSONObject
import com.pelraren.qmline.JSCallback

class ChooseMediaCallback(private val handlerId: String, private val fragment: BaseWebFragment<*, *>, private val isNewJs: Boolean) : JSCallback {
    override fun invoke(message: Any?) {
        val contentMap = JSONObject()
        // The payload goes under "data" and the handler id under "rel"; isNewJs selects how
        // JsInfoManager builds the outgoing message.
        contentMap["data"] = message
        contentMap["rel"] = handlerId
        val info = JsInfoManager.registerHandlerWithCallback(contentMap, isNewJs)
        fragment.sendMessageToJS(info)
    }
}
