/*
 * Sends profile edits for a UserBean (avatar URL, gender code, username) through ApiExt.request.
 * Each call passes the user's openId as both openId and openid, along with its token and
 * accessToken. On success, each method calls updateUserInfo and shows a success toast; on failure,
 * it shows a failure toast.
 */
package com.pelraren.zhushou.set.create

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.database.bean.user.UserBean
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.res.R

class CreateUserViewModel : ToolBarGridViewModel() {

    fun updateUserAvatar(user: UserBean , value:String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserAvatar(
            openId = user.openId,
            openid = user.openId,
            token = user.token,
            accessToken = user.accessToken,
            avatar = value), { _ ->
            updateUserInfo()
            ToastUtils.showShort(R.string.set_user_info_success)
        }, {
            ToastUtils.showShort(R.string.set_user_info_fail)
        })
    }

    fun updateUserGender(user: UserBean , value:String) {
        // The username comes from getUser(), not from the user passed in; if it is null, ?:return
        // leaves the function before any request is sent.
        ApiExt.request(
            ApiService.INSTANCE.updateUserGender(
                openId = user.openId,
                openid = user.openId,
                token = user.token,
                accessToken = user.accessToken,
                gender = value, username = getUser()?.username?:return), { _ ->
            updateUserInfo()
            ToastUtils.showShort(R.string.set_user_info_success)
        }, {
            ToastUtils.showShort(R.string.set_user_info_fail)
        })
    }

    fun updateUserName(user: UserBean , value:String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserUsername(
                openId = user.openId,
                openid = user.openId,
                token = user.token,
                accessToken = user.accessToken,
                username = value), { _ ->
            updateUserInfo()
            ToastUtils.showShort(R.string.set_user_info_success)
        }, {
            ToastUtils.showShort(R.string.set_user_info_fail)
        })
    }

    /**
     * Empty override, because this screen builds no grid list.
     */
    override fun updateGridList() {
    }

}
