/*
 * Holds the WeChat app ID used by WechatManager, plus a secret.
 */
package com.pelraren.wechat

object Constants {
    const val WX_APPID="YOUR_WX_APPID"
    const val WX_SECRET="YOUR_WX_SECRET"
}
