package com.pelraren.frame.base.pageroute

import androidx.fragment.app.Fragment
import com.pelraren.utils.KLog

class WebviewPageParse : IRouteParse<PageRouteEntity> {

    val scheme = "webview://"

    override fun isMyBusiness(jumpEntity: PageRouteEntity): Boolean {
        return jumpEntity.protocol.startsWith(scheme, false)
    }

    override fun parse(jumpEntity: PageRouteEntity, frgment: Fragment): Boolean {
        val type = jumpEntity.getProtocolType(scheme)
        if (type.equals("outWeb", true)) {
            jumpEntity.jumpType = 1
            jumpEntity.webUrl = jumpEntity.getProtocolUrlParams("outWeb", scheme)
            return false
        }

        // With an empty type, getProtocolUrl supplies webUrl; otherwise the url parameter does.
        jumpEntity.webUrl = if (type.isEmpty()) jumpEntity.getProtocolUrl(scheme) else jumpEntity.getProtocolUrlParams("url", scheme)
        // An empty webUrl is only logged. Unless a later parser fills it, jumpActual rejects the
        // WebFragment path and jump returns false.
        if (jumpEntity.webUrl.isEmpty()){
            KLog.e("PelrarenPageRoute", "WebviewPageParse  沒有命中 ${jumpEntity.protocol}")
        }
        jumpEntity.pagePath = "/LAYOUT/WebFragment"
        return false
    }
}
