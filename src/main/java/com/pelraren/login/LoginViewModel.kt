/*
 * Calls the one-key login API with a carrier token and publishes the result. On success it saves
 * the user to the local database, posts the response to the global loginsucces value, tracks the
 * login and sets loginState to true. On failure it sets loginState to false, which the fragment
 * observes to show the fallback login panel.
 */
package com.pelraren.login

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.login.track.TrackLogin
import java.lang.reflect.InvocationTargetException

class LoginViewModel @Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor() : BaseViewModel<LoginViewModel.ViewData>(){
    fun loginByOneKey(token: String){
        ApiExt.request(ApiService.INSTANCE.loginByOneKey(token),
            {
                // Each !! throws if the response has no uid, access token, access or refresh
                // token, before the global value, the tracking or loginState run.
                AppDBHelper.insertUserInfo(App.instance!!, UserBean(it.user.openId,it.user.uid!!, it.token,it.user.accessToken!!,it.user.access!!.refreshToken!!,it))

                App.globalInstance.mViewData.loginsucces.value = it

                TrackLogin.login(it.user.uid!!,it.user.openId)

                mViewData.loginState.value = true

            },{it->
                if(it.message!=null){
                    ToastUtil.showToast("登录失败")
                }
                mViewData.loginState.value = false
            })
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

     class ViewData : BaseViewData(){
        var loginState = SameLiveData<Boolean>()

        var sessionId = NewLiveData<String>()

    }
}
