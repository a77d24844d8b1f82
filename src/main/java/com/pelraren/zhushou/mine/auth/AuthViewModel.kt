/*
 * Sends the OAuth login request and reports its outcome as a Boolean on oauthLoginLiveData, which
 * AuthFragment observes; values are posted, so they may be delivered from any thread.
 */
package com.pelraren.zhushou.mine.auth

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class AuthViewModel : BaseViewModel<AuthViewModel.ViewData>() {

    fun oauthLogin(userOpenId: String, token: String, accessToken: String, key: String) {
        ApiExt.request(ApiService.INSTANCE.oauthLogin(userOpenId, token, accessToken, key), {
            // Success is a substring test: the result text must contain both "success" and "true",
            // anywhere and in any order.
            if (it.result.contains("success") && it.result.contains("true")) {
                mViewData.oauthLoginLiveData.postValue(true)
            } else {
                mViewData.oauthLoginLiveData.postValue(false)
            }
        }, {
            mViewData.oauthLoginLiveData.postValue(false)
        })
    }


    override fun createViewData() = ViewData()

    class ViewData : BaseViewData() {
        val oauthLoginLiveData: NewLiveData<Boolean> = NewLiveData()
    }
}
