/*
 * Turns WeChat SDK responses into a Boolean passed to a JavaScript callback. Only pay responses
 * are handled, and an error code of 0 counts as success.
 */
package com.pelraren.web

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.pelraren.qmline.JSCallback

class WxPayAltResultHandler(private val jsCallback: JSCallback): IWXAPIEventHandler {
    override fun onReq(req: BaseReq) { }

    override fun onResp(resp: BaseResp) {
        // Responses of any other type are ignored, so the callback is not invoked for them.
        when(resp.type) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                when(resp.errCode) {
                    0-> jsCallback.invoke(true)
                    else -> jsCallback.invoke(false)
                }
            }
        }
    }
}
