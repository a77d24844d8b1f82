/*
 * Runs first for every route and applies app-wide rules to the entity before the scheme-specific
 * parsers see it. The checks run in a fixed order: recycle rewrite, login gate, special links, IM
 * chat, access token, then fixed path-to-page mappings. Returning true ends the parser loop in
 * PelrarenPageRoute.jump, while returning false lets later parsers refine the fields set here.
 */
package com.pelraren.frame.base.pageroute

import androidx.fragment.app.Fragment
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.showDialog

class PublicParseHeader : IRouteParse<PageRouteEntity> {

    override fun parse(jumpEntity: PageRouteEntity, frgment: Fragment): Boolean {
        // The recycle rewrite comes first so the login and token checks below see the configured
        // URL. With no configured URL the protocol stays unchanged.
        if (jumpEntity.protocol.startsWith("page://recycle", false)) {
            val webConfig = App.getGlobalInstance().webConfig
            if (!webConfig?.recycle?.url.isNullOrEmpty()) {
                jumpEntity.protocol = webConfig?.recycle?.url ?: ""
                jumpEntity.needAccessToken = true
            }
        }
        if (jumpEntity.needLogin || needLogin(jumpEntity.protocol)) {
            if (jumpEntity.protocol.startsWith("page://qimo", false)) {
                // Only a touchedfrom value of mall_goods_service is copied into loginPage, which
                // is then passed to needToLogin.
                val fromStr = jumpEntity.getProtocolUrlParams("touchedfrom", "page://")
                if ("mall_goods_service" == fromStr) {
                    jumpEntity.loginPage = fromStr
                }
            }
            // When needToLogin returns true, the later parsers are skipped.
            if (needToLogin(frgment, jumpEntity.loginPage)) {
                return true
            }
        }
        // The download link opens outside the app: jumpType becomes 1 and the whole protocol
        // becomes webUrl.
        if (jumpEntity.protocol.contains("app.projector.example/download", ignoreCase = true)) {
            jumpEntity.jumpType = 1
            jumpEntity.webUrl = jumpEntity.protocol
            return false
        }
        if (jumpEntity.protocol.contains("?link=http")) {
            jumpEntity.pagePath = "/LAYOUT/WebFragment"
            jumpEntity.title = "安全提示"
            return false
        }
        if (jumpEntity.protocol.contains("sense=speaker_config")) {
            frgment.showDialog("/DEVICES/device_sound_continue_fragment")
            // The dialog stands in for the page, so this flag makes jumpActual return true without
            // opening anything.
            jumpEntity.alreadyNavigateSucess = true;
            return true;
        }
        if (jumpEntity.protocol.contains("page_link")) {
            if (jumpEntity.protocol.contains("page://")) {
                jumpEntity.protocol = "page://" + jumpEntity.protocol.split("page://")[1]
            }
        }

        // A null imConfig gives a null url, which never equals the non-null protocol, so only the
        // fixed ChatWindow path matches then. The needLogin set here is read later by jumpActual,
        // because the login gate above has already run.
        if (jumpEntity.protocol == AppConfigManager.mData.imConfig?.url || jumpEntity.protocol == "/pages/qm/ChatWindow") {
            jumpEntity.pagePath = "/MESSAGES/QmWebFragment"
            jumpEntity.webUrl = AppConfigManager.mData.imConfig?.url ?: ""
            jumpEntity.needLogin = true
            return true
        }


        if (jumpEntity.needAccessToken) {
            val accessToken = App.getGlobalInstance().user?.accessToken ?: ""
            if (accessToken.isNullOrEmpty()) {
                // With no token the route becomes the login page, and the later parsers are
                // skipped.
                jumpEntity.pagePath = "/LOGIN/LoginFragment"
                return true
            } else {
                val buffer = StringBuffer(jumpEntity.protocol)
                // A protocol ending in "token=" gets the token as its value, e.g. "a?token=" becomes
                // "a?token=abc". Otherwise "accessToken=...&platform=app" is added, joined with
                // "&" or "?".
                if (buffer.endsWith("token=", true)) {
                    buffer.append(accessToken)
                } else if (buffer.contains("?")) {
                    if (!buffer.endsWith("&")) buffer.append("&")
                    buffer.append("accessToken=$accessToken&platform=app")
                } else {
                    buffer.append("?accessToken=$accessToken&platform=app")
                }
                jumpEntity.protocol = buffer.toString()
            }
        }


        // The mappings below are case-sensitive prefix matches, checked after any token was
        // appended. Each one sets only pagePath and data and lets later parsers continue.
        if (jumpEntity.protocol.startsWith("/mall/pagesAssist/out/store", false)) {
            jumpEntity.pagePath = "/MINE/MineOfflineStoreFragment"
            return false
        }
        if (jumpEntity.protocol.startsWith("/pages/product/BindProduct", false)) {
            jumpEntity.pagePath = "/DEVICES/DevicesRegisterFragment"
            return false
        }
        if (jumpEntity.protocol.startsWith("/pages/user/access/UserSetting", false)) {
            jumpEntity.pagePath = "/SET/UserFragment"
            return false
        }
        if (jumpEntity.protocol.startsWith("/mall/pages/user/honorscore/user-info-page", false)) {
            jumpEntity.pagePath = "/SET/PerfectInformationFragment"
            (jumpEntity.data).apply {
                put("viewingObject", 0)
                put("interest", 0)
            }
            return false
        }

        if (jumpEntity.protocol.startsWith("/pages/movie-new/MovieDetail", false)) {
            jumpEntity.pagePath = "/MOVIES/MoviesDetailFragment"
            (jumpEntity.data).apply {
                // gmId is read from the query of the protocol itself.
                put("gmId", jumpEntity.getUrlParams("gmId", jumpEntity.protocol))
                put("fromH5", true)
            }
            return false
        }
        return false
    }


    /**
     * Any single marker makes a login required; only login=true is matched ignoring case.
     */
    fun needLogin(path: String):Boolean {
        return path.contains("needAppLogin=true") ||
                path.startsWith("page://qimo", false) ||
                path.startsWith("page://points", false) ||
                path.contains("login=true", true) ||
                path.contains("after-sale-c")
    }

    /**
     * Accepts every entity, so these rules apply to all routes.
     */
    override fun isMyBusiness(jumpEntity: PageRouteEntity): Boolean {
        return true
    }
}
