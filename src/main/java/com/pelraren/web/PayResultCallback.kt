/*
 * Shows a short toast saying whether a payment succeeded, given a Boolean result.
 */
package com.pelraren.web

import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.qmline.JSCallback

class PayResultCallback : JSCallback {
    override fun invoke(success: Any?) {
        // Null or non-Boolean values show no toast at all.
        if (success != null && success is Boolean) {
            ToastUtils.showShort(if (success) "支付成功" else "支付失败")
        }
    }
}
