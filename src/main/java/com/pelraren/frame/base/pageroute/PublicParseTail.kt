package com.pelraren.frame.base.pageroute

import androidx.fragment.app.Fragment
import java.net.URLDecoder

/**
 * Added last in the chain and claims every entity. It only adjusts navbar flags for in-app web
 * pages.
 */
class PublicParseTail : IRouteParse<PageRouteEntity> {

    override fun parse(jumpEntity: PageRouteEntity, frgment: Fragment): Boolean {
        // jumpType 1 opens an external browser, so navbar settings matter only for type 0.
        if (jumpEntity.webUrl.isNotEmpty() && jumpEntity.jumpType == 0) {
            // Decodes once, so a URL that arrived percent-encoded is matched against plain text
            // below.
            jumpEntity.webUrl = URLDecoder.decode(jumpEntity.webUrl)
            jumpEntity.needNavbar = jumpEntity.needToolBar

            if (jumpEntity.webUrl.contains("mallWebView", true)) {
                jumpEntity.needNavbar = false
            }

            if (jumpEntity.webUrl.contains("/app-h5/", true)) {
                jumpEntity.needNavbar = false
            }

            // Explicit flags run last and override the defaults set above. Hide wins when both
            // hide and show markers are present.
            if (jumpEntity.webUrl.contains("hideNavbar=true", true) || jumpEntity.protocol.contains("showNavbar=false", true)) {
                jumpEntity.needNavbar = false
            } else if (jumpEntity.webUrl.contains("hideNavbar=false", true) || jumpEntity.protocol.contains("showNavbar=true", true)) {
                jumpEntity.needNavbar = true
            }
            if (jumpEntity.webUrl.contains("pagesActivities/referralCode", true)) {
            }
        }
        return false
    }

    override fun isMyBusiness(jumpEntity: PageRouteEntity): Boolean {
        return  true
    }
}
