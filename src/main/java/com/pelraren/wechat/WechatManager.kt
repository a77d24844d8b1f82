/*
 * Wraps one shared WeChat SDK handle for login, payment, sharing and mini-program hand-offs.
 * initWechat must run first: until it creates the handle, every call through api is skipped by a
 * safe call and raises no error. sendOauthRequest and sendPayRequest store the caller's handler in
 * mWXAPIEventHandler, and onReq and onResp later pass SDK callbacks to whichever handler was
 * stored last. Both goToMsg overloads relaunch this app's own launch activity with text handed
 * back from WeChat.
 */
package com.pelraren.wechat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelraren.bean.WeiXinShareBean
import org.json.JSONObject

object WechatManager {
    private var api: IWXAPI? = null
    var mWXAPIEventHandler: IWXAPIEventHandler? = null

    /**
     * Each call replaces the handle, and registerApp, unregisterApp and every send do nothing
     * until this has run.
     */
    fun initWechat(context: Context){
        api = WXAPIFactory.createWXAPI(context, Constants.WX_APPID,false)
    }
    /**
     * A null intent returns at once, and any exception from the SDK is printed and swallowed, so
     * the caller cannot tell a failed dispatch from a handled one.
     */
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler) {
        try {
            if (intent == null)
                return
            api?.handleIntent(intent, handler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerApp() {
        api?.registerApp(Constants.WX_APPID)
    }

    fun unregisterApp() {
        api?.unregisterApp()
    }

    /**
     * This overwrites any earlier handler, so a payment still pending would report to this handler
     * too; state is the fixed text none for every request.
     */
    fun sendOauthRequest(eventHandler: IWXAPIEventHandler?) {
        mWXAPIEventHandler=eventHandler
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        api?.sendReq(req)
    }

    fun sendPayRequest(json: String,eventHandler: IWXAPIEventHandler?) {
        mWXAPIEventHandler=eventHandler
        // The input must hold a data object: a missing key throws JSONException and a non-object
        // value throws ClassCastException, and neither is caught here. Any field missing inside it
        // becomes an empty string through optString.
        val jstext: JSONObject = JSONObject(json).get("data") as JSONObject
        val req = PayReq()
        req.appId = jstext.optString("appid")
        req.partnerId = jstext.optString("partnerid")
        req.prepayId = jstext.optString("prepayid")
        req.nonceStr = jstext.optString("noncestr")
        req.timeStamp = jstext.optString("timestamp")
        req.packageValue = jstext.optString("package")
        req.sign = jstext.optString("sign")
        api?.sendReq(req)
    }

    /**
     * This is null, not false, when initWechat has not run.
     */
    fun isInstalled() = api?.isWXAppInstalled

    fun onReq(req: BaseReq){
        mWXAPIEventHandler?.onReq(req)
    }
    fun onResp(resp: BaseResp){
        mWXAPIEventHandler?.onResp(resp)
    }

    /**
     * This sends to a chat session, while the Friend variant below posts to the timeline.
     */
    fun shareWebPageToWeiXin(share: WeiXinShareBean) {
        shareWebPageToWX(share,SendMessageToWX.Req.WXSceneSession)
    }
    fun shareWebPageToWeiXinFriend(share: WeiXinShareBean) {
        shareWebPageToWX(share,SendMessageToWX.Req.WXSceneTimeline)
    }

    fun shareImageToWeiXinFriend(bitmap: Bitmap) {
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        // The millisecond suffix keeps image shares apart; two shares made in the same millisecond
        // get the same transaction.
        req.transaction = "image" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        api?.sendReq(req)
    }
    fun shareImageToWeiXin(bitmap: Bitmap) {
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        req.transaction = "image" + System.currentTimeMillis()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api?.sendReq(req)
    }

    /**
     * Unlike the image shares, the body runs only once api exists, so no thumbnail is built for
     * nothing; imageZoom shrinks it toward 28 KB of JPEG.
     */
    private fun shareWebPageToWX(share: WeiXinShareBean,shareType: Int) {
        if (api != null) {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = share.link
            val msg = WXMediaMessage(webpage)
            msg.title = share.title
            msg.description = share.desc
            msg.setThumbImage(WeiXinImgUtils.imageZoom(share.thumbBitmap, 28.0))
            val req = SendMessageToWX.Req()
            req.transaction = "webPage"
            req.message = msg
            req.scene = shareType
            api?.sendReq(req)
        }
    }

    fun shareMiniProgram(msg: WXMediaMessage){
        if (api != null) {
            val req = SendMessageToWX.Req()
            req.transaction = "webpage"
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            api?.sendReq(req)
        }
    }
    fun goToMsg(context: Context,req: BaseReq) {
        // The casts assume a ShowMessageFromWX request whose media object is a WXAppExtendObject;
        // anything else throws ClassCastException, and the !! throws if this package has no launch
        // intent.
        val showMessageFromWX = req as ShowMessageFromWX.Req
        val message = showMessageFromWX.message
        val extInfo = (message.mediaObject as WXAppExtendObject).extInfo
        val intent=context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        intent.putExtra("WX_SHOW_MESSAGE", extInfo)
        intent.putExtra("__launcher__", "miniProgram")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        context.startActivity(intent)
    }

    fun goToMsg(context: Context,resp: BaseResp) {
        val launchMiniProResp = resp as WXLaunchMiniProgram.Resp
        val extMsg = launchMiniProResp.extMsg
        // A null or empty extMsg starts nothing.
        if(!TextUtils.isEmpty(extMsg)) {
            val intent=context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            intent.putExtra("WX_SHOW_MESSAGE", extMsg)
            intent.putExtra("__launcher__", "miniProgram")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
        }
    }
}
