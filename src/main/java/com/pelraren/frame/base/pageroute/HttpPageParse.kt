package com.pelraren.frame.base.pageroute

import android.net.Uri
import androidx.fragment.app.Fragment

class HttpPageParse : IRouteParse<PageRouteEntity> {
    /*
    内部h5
     */
    val httpScheme = "http://"
    val httpsScheme = "https://"
    override fun isMyBusiness(jumpEntity: PageRouteEntity): Boolean {
        //内部h5
        return jumpEntity.protocol.startsWith(httpScheme) || jumpEntity.protocol.startsWith(
            httpsScheme)
    }

    override fun parse(jumpEntity: PageRouteEntity, frgment: Fragment): Boolean {
            // Account links carrying code= open MineAuthFragment; data must be a mutable map and
            // the URL must hold a code query value, or the casts throw.
            if(jumpEntity.protocol.contains("account")&&jumpEntity.protocol.contains("code=")){
                jumpEntity.pagePath= "/MINE/MineAuthFragment"
                var doemNameUri: Uri = Uri.parse(jumpEntity.protocol)
                (jumpEntity.data as MutableMap<String,Any>)["code"]= doemNameUri.getQueryParameter("code") as String
            }else if(jumpEntity.protocol.contains("screen_cast")){
                jumpEntity.pagePath= "/DEVICES/DlnaProxyFragment"
            }else{
                // Any other http or https link opens in WebFragment.
                jumpEntity.pagePath="/LAYOUT/WebFragment"
                jumpEntity.webUrl=jumpEntity.protocol
            }
        // Always false; this parser only rewrites pagePath, webUrl or data.
        return false
    }
}
