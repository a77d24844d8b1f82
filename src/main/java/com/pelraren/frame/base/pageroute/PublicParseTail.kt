/*
 * Runs last and sets needNavbar for in-app web pages from markers in the decoded webUrl and in the
 * protocol. It always returns false, so it never ends the parser loop early.
 */
package com.pelraren.frame.base.pageroute

import androidx.fragment.app.Fragment
import java.net.URLDecoder

class PublicParseTail : IRouteParse<PageRouteEntity> {

    override fun parse(jumpEntity: PageRouteEntity, frgment: Fragment): Boolean {
        if (jumpEntity.webUrl.isNotEmpty() && jumpEntity.jumpType == 0) {
            // A malformed escape sequence falls back to the raw webUrl.
            val decodedUrl = try {
                URLDecoder.decode(jumpEntity.webUrl, "UTF-8")
            } catch (e: IllegalArgumentException) {
                jumpEntity.webUrl
            }
            // needToolBar is the starting value, and each later check overrides it, so the
            // explicit flags at the end win. For example, a /app-h5/ URL with showNavbar=true in
            // the protocol keeps the navbar.
            jumpEntity.needNavbar = jumpEntity.needToolBar

            if (decodedUrl.contains("mallWebView", true)) {
                jumpEntity.needNavbar = false
            }

            if (decodedUrl.contains("/app-h5/", true)) {
                jumpEntity.needNavbar = false
            }

            if (decodedUrl.contains("hideNavbar=true", true) || jumpEntity.protocol.contains("showNavbar=false", true)) {
                jumpEntity.needNavbar = false
            } else if (decodedUrl.contains("hideNavbar=false", true) || jumpEntity.protocol.contains("showNavbar=true", true)) {
                jumpEntity.needNavbar = true
            }
            if (decodedUrl.contains("pagesActivities/referralCode", true)) {
            }
        }
        return false
    }

    override fun isMyBusiness(jumpEntity: PageRouteEntity): Boolean {
        return  true
    }
}
