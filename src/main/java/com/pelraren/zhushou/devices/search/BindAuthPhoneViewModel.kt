/*
 * Sends the bound-phone checks for the signed-in user, using its `openId` and `accessToken`. Each
 * result is written to a LiveData as either a Boolean or a fixed error String. When no user info
 * is present, no request is made and the LiveData is left unchanged.
 */
package com.pelraren.zhushou.devices.search

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import org.json.JSONObject

class BindAuthPhoneViewModel : BaseViewModel<BindAuthPhoneViewModel.ViewData>() {
    override fun createViewData() = ViewData()

    class ViewData : BaseViewData() {
        // Typed `Any` because it carries either the Boolean outcome or the error-message String.
        val checkResult = NewLiveData<Any>()
        val checkCodeResult = NewLiveData<Any>()
    }

    /**
     * A response whose JSON `message` is "OK" gives true, since the comparison ignores case; any
     * other message gives false. The second callback stores the error String instead.
     */
    fun checkPhoneNumber(phone: String, deviceSn: String) {
        App.globalInstance.mViewData.userInfoLiveData?.value?.let { user ->
            ApiExt.request(ApiService.INSTANCE.mobileCheck(user.openId, user.accessToken, phone, deviceSn), {
                mViewData.checkResult.value =
                    "ok".equals(JSONObject(it.result).getString("message"), true)
            },
                {
                    mViewData.checkResult.value = "网络异常，请稍后再试"
                }
            )
        }
    }

    /**
     * Same pattern as `checkPhoneNumber`, with the verification code added to the request and the
     * result written to `checkCodeResult`.
     */
    fun checkPhoneNumberCode(phone: String, deviceSn: String, code: String) {
        App.globalInstance.mViewData.userInfoLiveData?.value?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.mobileCodeCheck(
                    user.openId,
                    user.accessToken,
                    phone,
                    deviceSn,
                    code
                ), {
                    mViewData.checkCodeResult.value =
                        "ok".equals(JSONObject(it.result).getString("message"), true)
                },
                {
                    mViewData.checkCodeResult.value = "网络异常，请稍后再试"
                }
            )
        }
    }


}
