/*
 * Builds the account settings rows from the current user and drives WeChat binding. updateGridList
 * walks three parallel arrays of title, value and colour resources and publishes the rows to
 * gridItemLiveData. Binding runs as a chain. reBindWx starts the WeChat authorization, and its
 * code goes to getWxToken. The token goes to getWxInfo, and the profile goes to thirdBind, which
 * calls the bind API and then updateUserInfo. unBindWx calls the unbind API and then
 * updateUserInfo as well.
 */
package com.pelraren.zhushou.set.account

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.user.WxBind
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.utils.util.GsonUtils
import com.pelraren.wechat.WechatManager
import com.pelraren.zhushou.res.R
import org.json.JSONObject

class AccountViewModel : ToolBarGridViewModel() {
    /**
     * The three arrays are indexed together by position, so their order must stay in step.
     */
    private val itemTitles = intArrayOf(
        R.string.set_account_wx,
        R.string.set_account_phone,
        R.string.set_account_logout
    )
    /**
     * The 0 for the phone row is never read, because that row takes its value from the user's
     * number.
     */
    private val itemValues = intArrayOf(
        R.string.set_account_unbind, 0, R.string.set_account_logout_value
    )
    private val itemValueColors = intArrayOf(
        R.color.set_unbind, R.color.black_50, R.color.set_logout
    )

    override fun updateGridList() {
        val gridList = ArrayList<BaseItem<*>>()
        val user = user
        if (user != null) {
            // i advances for every title, including a skipped WeChat row, so it keeps pointing at
            // the matching entries of the value and colour arrays.
            var i = 0
            for (titleRes in itemTitles) {
                val item = BaseItem(AccountItem())
                item.viewType = com.pelraren.zhushou.set.R.layout.account_item
                val accountItem = item.data
                (accountItem as AccountItem).title = App.getInstance().getString(titleRes)
                (item.data as AccountItem).valueColor = itemValueColors[i]
                if (titleRes == R.string.set_account_phone) {
                    // Show the number without its country code
                    (item.data as AccountItem).value = user.mobileAll?.replace("+86","")
                    (item.data as AccountItem).isShowMoreImg = false
                } else {
                    (item.data as AccountItem).value = App.getInstance().getString(itemValues[i])
                }
                if (titleRes == R.string.set_account_logout) {
                    (item.data as AccountItem).url = App.globalInstance.webConfig?.logout?.url
                }
                // The WeChat row appears with the unbind text when bound, or with the bind text
                // when unbound and WeChat is installed. When unbound and WeChat is not installed,
                // the list has only the phone and logout rows.
                if (titleRes == R.string.set_account_wx) {
                    val third = user.thirdBindList
                    var isWxBind = false
                    if (third != null) {
                        for (thirdBind in third) {
                            if (thirdBind.third == "WEIXIN") {
                                isWxBind = true
                            }
                        }
                    }
                    if (isWxBind) {
                        gridList.add(item)
                    } else {
                        if (WechatManager.isInstalled() == true) {
                            (item.data as AccountItem).value =
                                App.getInstance().getString(R.string.set_account_bind)
                            gridList.add(item)
                        }
                    }
                } else {
                    gridList.add(item)
                }
                i++
            }
            // With no user, nothing is posted and the previous list stays.
            mViewData.gridItemLiveData.value = gridList
        }
    }


    /**
     * True when any third-party binding of the current user has third equal to WEIXIN; false when
     * there is no user or no binding list.
     */
    fun isBindWx(): Boolean {
        val user = user
        var isWxBind = false
        if (user != null) {
            val third = user.thirdBindList
            if (third != null) {
                for (thirdBind in third) {
                    if (thirdBind.third == "WEIXIN") {
                        isWxBind = true
                    }
                }
            }
        }
        return isWxBind
    }

    fun unBindWx() {
        val user = userDb
        if (user != null) {
            // The account is refreshed through updateUserInfo once the request reports a message.
            ApiExt.request(
                ApiService
                    .INSTANCE
                    .unbindThird(
                        user.openId,
                        user.token,
                        user.accessToken,
                        "WEIXIN",
                        "SUPER_APP",
                        user.uid
                    ),
                onMsg = {
                    updateUserInfo()
                },
                onFailed = {

                }
            )
        }
    }

    fun reBindWx() {
        WechatManager.sendOauthRequest(object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {

            }

            override fun onResp(baseResp: BaseResp?) {
                // Only a response with errCode 0, type 1 and of class SendAuth.Resp passes its
                // authorization code on; any other response ends the chain here.
                if (0 == baseResp?.errCode) {
                    if (baseResp.type == 1 && baseResp is SendAuth.Resp) {
                        val code: String = baseResp.code
                        getWxToken(code)
                    }
                }
            }
        })
    }

    fun getWxToken(code: String) {
        try {
            ApiExt.request(
                ApiService.INSTANCE.getWxToken(code),
                {
                    // optString returns an empty string for a missing key, so a reply without
                    // openid or accessToken still calls getWxInfo with empty values.
                    val jsonObject = JSONObject(it)
                    val openId = jsonObject.optString("openid")
                    val access_token = jsonObject.optString("accessToken")
                    getWxInfo(access_token, openId)
                },
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun getWxInfo(access_token: String, openId: String) {
        ApiExt.request(
            ApiService.INSTANCE.getWxUserinfo(access_token, openId),
            {
                // This openId, read from the profile reply, shadows the parameter and is the one
                // sent to thirdBind.
                val jsonObject = JSONObject(it)
                val openId = jsonObject.optString("openid")
                val headimgurl = jsonObject.optString("headimgurl")
                val nickname = jsonObject.optString("nickname")
                val unionid = jsonObject.optString("unionid")
                thirdBind(headimgurl, nickname, openId, unionid)
            },
        )
    }

    private fun thirdBind(
        headUrl: String,
        nickname: String,
        openId: String,
        unionId: String,
    ) {
        // The bind request sends the app user's stored credentials together with the WeChat
        // profile fields.
        val user = userDb
        if (user != null) {
            ApiExt.request(
                ApiService.INSTANCE.bindThird(
                    user.openId, user.token, user.accessToken, user.uid,
                    "WEIXIN", "SUPER_APP", headUrl, nickname, openId, unionId
                ),
                onMsg = {
                    updateUserInfo()
                    val gson = GsonUtils.fromJson(
                        it,
                        WxBind::class.java
                    )
                    if (!gson.message.equals("ok")) {
                        // Any message other than ok is shown as a toast; updateUserInfo has
                        // already run either way.
                        ToastUtils.showShort(gson.message.toString())
                    }
                }
            )
        }
    }
}
