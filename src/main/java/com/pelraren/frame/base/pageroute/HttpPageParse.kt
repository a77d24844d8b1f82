/*
 * Claims route entities whose protocol starts with an http or https scheme and rewrites them in
 * place: account links with a code go to "/MINE/MineAuthFragment", links containing screen_cast go
 * to "/DEVICES/DlnaProxyFragment", and all others go to "/LAYOUT/WebFragment" with webUrl set to
 * the protocol string.
 */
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
            // Account links with a code query parameter open MineAuthFragment; data must be a
            // mutable map, or the cast throws.
            var doemNameUri: Uri = Uri.parse(jumpEntity.protocol)
            if(jumpEntity.protocol.contains("account")&&doemNameUri.getQueryParameter("code")!=null){
                jumpEntity.pagePath= "/MINE/MineAuthFragment"
                (jumpEntity.data as MutableMap<String,Any>)["code"]= doemNameUri.getQueryParameter("code") as String
            }else if(jumpEntity.protocol.contains("screen_cast")){
                jumpEntity.pagePath= "/DEVICES/DlnaProxyFragment"
            }else{
                jumpEntity.pagePath="/LAYOUT/WebFragment"
                jumpEntity.webUrl=jumpEntity.protocol
            }
        // Every branch returns false, so the only effect is the change to pagePath, data or
        // webUrl.
        return false
    }
}
