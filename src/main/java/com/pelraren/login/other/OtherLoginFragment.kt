/*
 * Runs the WeChat login button on the login screen: each tap passes four checks in order, and only
 * then asks the activity-scoped OtherLoginViewModel to start WeChat authorization. The checks are
 * that no user is logged in, that no login is already running, that the user agreement is ticked
 * and that WeChat is installed. The result comes back through a global LiveData code rather than
 * from the view model call.
 */
package com.pelraren.login.other

import androidx.fragment.app.activityViewModels

import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.login.R
import com.pelraren.login.databinding.OtherLoginFragmentBinding
import com.pelraren.login.phone.PhoneLoginFragment
import com.pelraren.utils.KLog
import com.pelraren.wechat.WechatManager

class OtherLoginFragment : BaseVbFragment<OtherLoginFragmentBinding>() {
    /**
     * Scoped to the host activity, so the isLogining flag checked below is the same instance other
     * fragments of that activity would get.
     */
    val mViewModel by activityViewModels<OtherLoginViewModel>()

    override fun initView() {
        mViewBind.apply {
            loginByWechat.setOnClickListener {
                wechatLogin()
            }
        }

        initObserver()
    }

    private fun wechatLogin() {
        if (App.globalInstance.isLogin()) {
            KLog.d("is Login")
            return
        }
        // The view model sets this only after WeChat returns an authorization code, so taps during
        // the server calls are dropped.
        if (mViewModel.isLogining) {
            KLog.d("is Logining")
            return
        }
        if (!checkIsChecked()) {
            KLog.d("checkIsChecked false")
            return
        }
        if (WechatManager.isInstalled() == false) {
            KLog.e("Wechat not isInstalled")
            ToastUtils.showShort("调用微信登录失败")
            return
        }
        mViewModel.reBindWx()
    }

    /**
     * 是否已勾选用户协议，未勾选时显示协议提示
     */
    private fun checkIsChecked(): Boolean {
        // The agreement checkbox lives in the sibling PhoneLoginFragment; if that fragment is not
        // found, login is treated as not agreed and blocked.
        val phoneLoginFragment =
            this.parentFragmentManager.findFragmentById(R.id.phone_login_fragment) as? PhoneLoginFragment
        val isChecked = phoneLoginFragment?.loginChecked() ?: false

        if (!isChecked) {
            phoneLoginFragment?.setLoginProtocolTipsVisibility(true)
        }
        return isChecked
    }


    fun initObserver() {
        App.globalInstance.mViewData.loginByWxCurrCode.observe(this) {
            // 210 is what loginByWX posts for its first server case; 211 is also posted there but
            // this screen does not react to it.
            if (it == 210) {
                App.globalInstance.mViewData.WxfirstxLogin.value = true

                this.popBackStack()
            }
        }
    }
}
