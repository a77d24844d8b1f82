/*
 * Passes true or false to a JavaScript callback depending on a WeChat pay response's error code.
 * Incoming requests and non-pay responses are ignored.
 */
package com.pelraren.web

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.pelraren.qmline.JSCallback

class WxPayResultHandler(private val jsCallback: JSCallback) : IWXAPIEventHandler {
    override fun onReq(req: BaseReq) { }

    override fun onResp(resp: BaseResp) {
        when(resp.type) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                // For example, errCode 0 invokes the callback with true, and a nonzero code such
                // as -2 invokes it with false.
                when(resp.errCode) {
                    0-> jsCallback.invoke(true)
                    else -> jsCallback.invoke(false)
                }
            }
        }
    }
}
