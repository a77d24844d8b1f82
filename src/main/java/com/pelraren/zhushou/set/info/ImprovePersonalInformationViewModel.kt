/*
 * Sends the user's profile edits (avatar, nickname, gender, city, birth date) to the server, one
 * request per field, and reports each outcome with a toast. updateAll is the entry point: it reads
 * the stored user once and hands that user to the per-field methods. Each of those methods passes
 * the same openId, token and accessToken from that user. Every successful request calls
 * updateUserInfo before showing its toast. The view data holds no state of its own.
 */
package com.pelraren.zhushou.set.info

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class ImprovePersonalInformationViewModel : BaseViewModel<ImprovePersonalInformationViewModel.ViewData>() {
    class ViewData : BaseViewData() {

    }

    override fun createViewData(): ViewData = ViewData()


    fun updateUserAvatar(user: UserBean, value: String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserAvatar(user.openId, user.openId, user.token, user.accessToken, value), {
            updateUserInfo()
            // 50.dp uses the extension at the end of the file: at density 3.0 it gives 3.0 × 50 +
            // 0.5 = 150.5, which is truncated to 150 px.
            ToastPopupUtils.showTostPopup("个人信息修改成功", 50.dp, null)
        }, {
            ToastPopupUtils.showTostPopup("个人信息修改失败", 50.dp, null)
        })
    }

    fun updateUserName(user: UserBean, value: String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserUsername(user.openId, user.openId, user.token, user.accessToken, value), {
            updateUserInfo()
            ToastPopupUtils.showTostPopup("个人信息修改成功", 50.dp, null)
        }, {
            ToastPopupUtils.showTostPopup("个人信息修改失败", 50.dp, null)
        })
    }

    fun updateUserGender(user: UserBean, value: String) {
        // The extra last argument is the username from getUser(), not from the passed user. If
        // getUser() or its username is null, no request is sent and no toast appears; city and
        // birth follow the same rule.
        getUser()?.username?.let { it ->
            ApiExt.request(
                ApiService.INSTANCE.updateUserGender(user.openId, user.openId, user.token, user.accessToken, value, it), {
                updateUserInfo()
                ToastPopupUtils.showTostPopup("个人信息修改成功", 50.dp, null)
            }, {
                ToastPopupUtils.showTostPopup("个人信息修改失败", 50.dp, null)
            })
        }
    }

    fun updateUserCity(user: UserBean, value: String) {
        getUser()?.username?.let { it ->
            ApiExt.request(
                ApiService.INSTANCE.updateUserCity(user.openId, user.openId, user.token, user.accessToken, value, it), {
                updateUserInfo()
                ToastPopupUtils.showTostPopup("个人信息修改成功", 50.dp, null)
            }, {
                ToastPopupUtils.showTostPopup("个人信息修改失败", 50.dp, null)
            })
        }
    }

    fun updateUserBirth(user: UserBean, value: String) {
        getUser()?.username?.let { it ->
            ApiExt.request(
                ApiService.INSTANCE.updateUserBirth(user.openId, user.openId, user.token, user.accessToken, value, it), {
                updateUserInfo()
                ToastPopupUtils.showTostPopup("个人信息修改成功", 50.dp, null)
            }, {
                ToastPopupUtils.showTostPopup("个人信息修改失败", 50.dp, null)
            })
        }
    }

    fun getPhoneNumber(): String {
        // Falls back to an empty string when there is no user or no mobile number, so callers
        // never get null.
        return getUser()?.mobile ?: ""
    }

    fun updateAll(
        avatar: String?,
        nickName: String?,
        gender: String?,
        city: String?,
        birth: String?
    ) {

        // If getUserDb() yields nothing, no request is made. Each call below starts its own
        // request with its own callbacks, so one edit can show up to five toasts.
        getUserDb()?.let { user->
            updateUserAvatar(user, avatar ?: user?.loginInfo?.user?.headImgUrl ?: "")
            updateUserName(user, nickName ?: user?.loginInfo?.user?.nickName ?: "")
            gender?.let {
                if (it.isNotEmpty()) {
                    updateUserGender(user, it)
                }
            }
            city?.let {
                if (it.isNotEmpty()) {
                    updateUserCity(user, it)
                }
            }
            birth?.let {
                if (it.isNotEmpty()) {
                    updateUserBirth(user, it)
                }
            }
        }
    }
}

// dp -> px, rounded
private val Int.dp: Int
    get() = if (this.toFloat() == 0f) 0 else (App.instance.resources.displayMetrics.density * this + 0.5f).toInt()
