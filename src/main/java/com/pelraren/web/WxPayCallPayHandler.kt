/*
 * Reports the outcome of a WeChat pay response only as a toast; nothing is passed back to the
 * page.
 */
package com.pelraren.web

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.pelraren.api.compat.util.ToastUtils

class WxPayCallPayHandler : IWXAPIEventHandler {
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                // Error code 0 shows the success text and any other code shows the failure text;
                // non-pay responses show nothing.
                ToastUtils.showShort(if (resp.errCode == 0) "支付成功" else "支付失败")
            }
        }
    }
}
