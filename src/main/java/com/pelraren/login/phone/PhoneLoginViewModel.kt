/*
 * Drives SMS-code phone login: getLoginSMS asks the server for a code and resets the attempt
 * counter, startCountDownTimer publishes the remaining seconds, and loginBySMS submits the code. A
 * login that returns a uid is published to the app-wide view data, saved as a UserBean in the
 * local database and tracked through TrackLogin. When a name and avatar are passed in, profile
 * updates are sent as well, and each one calls updateUserInfo when it succeeds. Results reach the
 * UI only through the fields of ViewData, and onCleared cancels the timer.
 */
package com.pelraren.login.phone

import android.os.CountDownTimer

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.UserBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.login.track.TrackLogin

class PhoneLoginViewModel : BaseViewModel<PhoneLoginViewModel.ViewData>() {
    var loginNumber = 0 //短信验证登录次数
    var timer: CountDownTimer? = null

    /**
     * Returns the current user's mobile, or an empty string when there is no user or its mobile is
     * null.
     */
    fun getPhoneNumber(): String {
        val user = this.user
        var openId = ""
        if (user != null) {
            openId = user.mobile ?: ""
        }
        return openId
    }
    //登录方法
    fun loginBySMS(mobile: String, code: String,nameWX:String? = null,headerUrl:String? = null,gender:String? = null) {
        // Each code request allows three tries: with the counter at 0, 1 or 2 the request goes out
        // and the counter goes up, and a fourth call posts the tip without a request. The counter
        // goes up before the request, so failed tries also count.
        if(loginNumber>=3){
            mViewData.loginStatusTips.postValue("校验验证码操作频繁")
            return
        }else{
            loginNumber++
        }
        ApiExt.request(
            ApiService.INSTANCE.loginBySMS(mobile, code),
            onSuccess = {
                LogUtils.d("loginBySMS","onSuccess: ${it.toString()}")
               if(it.user.uid.isNullOrEmpty()){
                   mViewData.loginStatusTips.postValue("登录失败")
               }else{
                   App.globalInstance.mViewData.loginsucces.value = it
                   // Name, avatar and a given gender are only pushed when name and avatar are both
                   // given; each update triggers its own updateUserInfo on success.
                   if(nameWX!=null&&headerUrl!=null){
                       updateUserName(UserBean(it.user.openId,it.user.uid!!,it.token,it.user.accessToken!!,it.user.access!!.refreshToken!!,it),nameWX)
                       updateUserAvatar(UserBean(it.user.openId,it.user.uid!!,it.token,it.user.accessToken!!,it.user.access!!.refreshToken!!,it),headerUrl)
                       gender?.let { g -> updateUserGender(UserBean(it.user.openId,it.user.uid!!,it.token,it.user.accessToken!!,it.user.access!!.refreshToken!!,it),g,nameWX) }
                   }
                   // The UserBean is stored even when the profile updates above are still running
                   // or fail.
                   AppDBHelper.insertUserInfo(App.instance, UserBean(it.user.openId,it.user.uid!!,it.token,it.user.accessToken!!,it.user.access!!.refreshToken!!,it))
                   TrackLogin.login(it.user.uid!!,it.user.openId)
                }
            },
            onFailed = {

                if(!it.tip.isNullOrEmpty()&&it.tip!="服务异常"){
                    mViewData.loginStatusTips.postValue(it.tip)
                }else{
                    mViewData.loginStatusTips.postValue("登录失败")
                }
            }
        )
    }
    //更新用户头像方法
    private fun updateUserAvatar(user: UserBean, value: String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserAvatar(
                user.openId,
                user.openId,
                user.token,
                user.accessToken,
                value
            ),
            onSuccess = {
                updateUserInfo()
            }
        )
    }
    //更新用户名方法
    private fun updateUserName(user: UserBean, value: String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserUsername(
                user.openId,
                user.openId,
                user.token,
                user.accessToken,
                value
            ),
            onSuccess = {
                updateUserInfo()
            }
        )
    }
    //更新用户性别方法
    private fun updateUserGender(user: UserBean, value: String, username: String) {
        ApiExt.request(
            ApiService.INSTANCE.updateUserGender(
                user.openId,
                user.openId,
                user.token,
                user.accessToken,
                value,
                username
            ),
            onSuccess = {
                updateUserInfo()
            }
        )
    }
    //获取短信验证码方法
    fun getLoginSMS(mobile: String, type: Int) {
        // A new code gives the user three fresh login tries.
        loginNumber = 0
        // The map holds success set to "1" or "0", plus a tip on failure that is empty when the
        // server gave none.
        val ref:HashMap<String, String> = HashMap<String, String>()
        ApiExt.request(
            ApiService.INSTANCE.getLoginSMS(mobile, type),
            onSuccess = {
                ref["success"] = "1"
                mViewData.showSendCodeSuccess.setValue(ref)
            },
            onFailed = {
                ref["success"] = "0"
                ref["tip"] = it.tip ?: ""
                mViewData.showSendCodeSuccess.setValue(ref)
            }
        )
    }
    //启动一分钟计时器
    public fun startCountDownTimer() {
        // The old timer is cancelled first, so two timers never write downTime at the same time.
        timer?.cancel()
        // Runs for 60 s with a tick every second; onTick truncates, so 59999 ms left shows as 59.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val progress = (millisUntilFinished / 1000).toInt()
                mViewData.downTime.setValue(progress)
            }

            override fun onFinish() {
            }
        }.start()
    }
    override fun createViewData(): ViewData {
        return ViewData()
    }
    override fun onCleared() {
        // Stops any ticks from writing to view data after the ViewModel is cleared.
        timer?.cancel()
        timer = null
        super.onCleared()
    }
    class ViewData : BaseViewData() {
        var phoneNumber = SameLiveData<String>() // 用户手机号
        var phoneCode = SameLiveData<String>() // 验证码
        var showSendCodeSuccess = NewLiveData<Map<String, String>>() // 是否展示发送成功弹窗
        var downTime = SameLiveData<Int>() // 倒计时
        var loginStatusTips = NewLiveData<String>() // 登录状态提示
    }
}
