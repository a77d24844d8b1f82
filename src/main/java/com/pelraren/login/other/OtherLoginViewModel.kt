/*
 * Carries out WeChat login in three stages. First an OAuth request goes to WeChat; its
 * authorization code is then exchanged for a token on the server, and that success callback starts
 * two independent requests. loginByWX branches on the server's code, and getWxInfo fetches the
 * WeChat profile, binds it to the stored user and publishes the avatar and nickname. isLogining is
 * shared state read by OtherLoginFragment: it turns true on a successful auth response and false
 * when the token request fails or the login request returns.
 */
package com.pelraren.login.other

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.user.WxBind
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.LoginModel
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.login.track.TrackLogin
import com.pelraren.utils.KLog
import com.pelraren.utils.util.GsonUtils
import com.pelraren.wechat.WechatManager

import org.json.JSONObject

class OtherLoginViewModel : BaseViewModel<OtherLoginViewModel.ViewData>() {
    override fun createViewData(): ViewData {
        return ViewData()
    }

    /**
     * True from a successful SendAuth response until the token request errors or loginByWX gets
     * any response.
     */
    var isLogining = false

    class ViewData : BaseViewData() {
        /**
         * Posted by getWxInfo with the WeChat avatar URL and nickname.
         */
        var headAndName = SameLiveData<headandname>()
    }

    class headandname {
        var head: String
        var name: String

        constructor(head: String, name: String) {
            this.head = head
            this.name = name
        }
    }

    companion object {
        private const val TAG = "OtherLoginViewModel"
    }

    fun reBindWx() {
        KLog.d(TAG, "reBindWx")
        WechatManager.sendOauthRequest(object : IWXAPIEventHandler {
            override fun onReq(baseReq: BaseReq?) {
                KLog.d(TAG, "req:$baseReq")
            }

            override fun onResp(resp: BaseResp?) {
                KLog.d(TAG, "resp:$resp")
                // A failed or cancelled authorization leaves isLogining untouched, so the user can
                // tap again.
                if (resp == null || resp.errCode != 0) {
                    ToastUtils.showShort("调用微信登录失败")
                    return
                }
                // Only a SendAuth response carries the one-time code needed for the token
                // exchange.
                if (resp.type == ConstantsAPI.COMMAND_SENDAUTH && resp is SendAuth.Resp) {
                    this@OtherLoginViewModel.isLogining = true
                    getWxToken(resp.code)
                }
            }
        })
    }


    private fun getWxToken(code: String) {
        // An exception thrown while issuing the request is only printed; isLogining is not reset
        // on that path.
        runCatching {
            ApiExt.request(ApiService.INSTANCE.getWxToken(code), { result ->
                KLog.d(TAG, "getWxToken onSuccess")
                // optString yields an empty string for a missing key, so absent fields are passed
                // on without an error.
                val json = JSONObject(result)
                val openid = json.optString("openid")
                val unionid = json.optString("unionid")
                val token = json.optString("accessToken")
                // Both calls start from the same token and openid, with no ordering between the
                // login and profile requests.
                loginByWX(openid, unionid, token)
                getWxInfo(token, openid)
            },
                {
                    KLog.d(TAG, "getWxToken onError:$it")
                    this.isLogining = false
                    ToastUtils.showShort("微信登录失败，请重试")
                })
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * 提供头像和昵称
     **/
    private fun getWxInfo(token: String, openid: String) {
        // Only a success handler is given, so a failed profile request neither binds nor posts
        // anything.
        ApiExt.request<String>(ApiService.INSTANCE.getWxUserinfo(token, openid)
        ) {
            val json = JSONObject(it)
            // This shadows the openid parameter with the value from the userinfo response.
            val openid = json.optString("openid")
            val head = json.optString("headimgurl")
            val name = json.optString("nickname")
            val unionid = json.optString("unionid")
            thirdBind(head, name, openid, unionid)
            mViewData.headAndName.postValue(
                headandname(
                    JSONObject(it).optString("headimgurl"),
                    JSONObject(it).optString("nickname")
                )
            )
        }
    }

    /**
     * 三方账号绑定当前用户
     **/
    private fun thirdBind(
        head: String,
        name: String,
        openid: String,
        unionid: String
    ) {
        // If no stored user is returned, nothing is bound. Inside apply, openId, token,
        // accessToken and uid come from that stored user, while head, name, openid and unionid
        // come from WeChat.
        getUserDb()?.apply {
            ApiExt.request<String>(
                ApiService.INSTANCE.bindThird(
                    openId,
                    token,
                    accessToken,
                    uid,
                    "WEIXIN",
                    "SUPER_APP",
                    head,
                    name,
                    openid,
                    unionid
                )
            ) {
                // Runs before the reply is inspected, so it happens on every successful response;
                // any message other than "ok" is shown to the user.
                updateUserInfo()
                val result = GsonUtils.fromJson(it, WxBind::class.java)
                if (!result.message.equals("ok")) {
                    ToastUtils.showShort(result.message.toString())
                }
            }
        }
    }

    private fun loginByWX(openId: String, unionId: String, token: String) {
        runCatching {
            ApiExt.request(ApiService.INSTANCE.loginByWX(openId, unionId), { result ->
                KLog.d(TAG, "loginByWX onSuccess")
                // Cleared on every server response, whichever code comes back.
                this.isLogining = false
                val json = JSONObject(result)
                val currCode = json.optInt("code")
                // For example, {"code":210} fetches the profile again and posts 210, which makes
                // the fragment pop back. {"code":211} only posts 211. Any other code, including a
                // missing one (optInt gives 0), is parsed as a full LoginModel.
                when (currCode) {
                    210 -> {
                        getWxInfo(token, openId)
                        //not bind wx account
                        App.globalInstance.mViewData.loginByWxCurrCode.postValue(210)
                        KLog.e(TAG, "loginByWX CreateUserByWechat")
                    }

                    211 -> {
                        //not bind  mobile account
                        App.globalInstance.mViewData.loginByWxCurrCode.postValue(211)
                        KLog.e(TAG, "loginByWX bindMobileBySMS")

                    }

                    else -> {
                        val loginModel = GsonUtils.fromJson(result, LoginModel::class.java)
                        if (null != loginModel) {
                            //save user cache
                            AppDBHelper.insertUserInfo(
                                App.instance, UserBean(
                                    loginModel.user.openId,
                                    loginModel.user.uid!!,
                                    loginModel.token,
                                    loginModel.user.accessToken!!,
                                    loginModel.user.access!!.refreshToken!!,
                                    loginModel
                                )
                            )
                            // Tracking runs only after the user has been written to the database.
                            TrackLogin.login(loginModel.user.uid!!, loginModel.user.openId)
                        } else {
                            KLog.e(TAG, "loginByWX loginModel is null")
                        }


                    }
                }

            },
                {
                    KLog.d(TAG, "loginByWX onError:$it")
                    this.isLogining = false
                    ToastUtils.showShort("微信登录失败，请重试")
                })
        }.onFailure {
            it.printStackTrace()
        }
    }
}
