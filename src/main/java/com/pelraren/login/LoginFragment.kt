/*
 * Runs the login screen, which tries carrier one-key login first and falls back to the
 * phone-number login panel. initView picks the path from the injected isLoginByOneKey flag and the
 * SIM state. The one-key path may ask for READ_PHONE_STATE, then opens the AuthManager dialog,
 * whose token goes to LoginViewModel.loginByOneKey. A false loginState from the view model, a
 * denied permission or a failed or declined dialog all end in loginByOther. The global loading
 * indicator is shown on entry and hidden by whichever path shows a UI, and again when the view is
 * destroyed.
 */
package com.pelraren.login

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.telephony.TelephonyManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.auth.AuthManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.checkReadPhonePermission
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.UniqueIDUtils
import com.pelraren.login.databinding.LoginFragmentBinding
import com.pelraren.login.track.TrackLogin
import com.pelraren.permissionx.PermissionX
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.wechat.WechatManager

class LoginFragment : BaseVmVbFragment<LoginViewModel, LoginFragmentBinding>() {

    /**
     * Filled from the "isLoginByOneKey" argument by the ARouter injection in initView; it keeps
     * this default when the argument is absent.
     */
    @JvmField
    var isLoginByOneKey =true

    /**
     * Page name for tracking; when it is empty, TrackLogin.OTHER is reported instead.
     */
    @JvmField
    var loginPage = ""

    override fun isInsetsSystemWindow() = true

    override fun initView() {
        // Must run first, so that isLoginByOneKey and loginPage hold the route arguments before
        // they are read below.
        ARouter.getInstance().inject(this)

        App.globalInstance.showLoading()

        val telephonyManager =
            App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // One-key login is tried only when it is requested and the SIM is ready; any other SIM
        // state goes straight to the fallback panel.
        if (isLoginByOneKey && telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            loginByQuick()
        } else {   //其他方式登陆
            loginByOther()
        }

        //如果wx不可用则隐藏第三方登陆面板
        if (WechatManager.isInstalled() == false) {
            // The third-party panel is hidden rather than removed; commitAllowingStateLoss avoids
            // a failure if state has already been saved.
            childFragmentManager.findFragmentById(R.id.other_login_fragment)
                ?.let { childFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss() }
        }

        //设置sessionId
        mViewModel.launchIO {
            // A session id is created and the popup is tracked only once, while none is stored, so
            // a repeated initView with an existing id skips both.
            if (mViewModel.mViewData.sessionId.value == null || mViewModel.mViewData.sessionId.value?.isEmpty() == true) {
                val sessionId = UniqueIDUtils.createSessionId()
                TrackLogin.loginWindowPopup(loginPage.takeIf { it.isNotEmpty() } ?: TrackLogin.OTHER, sessionId!!)
                // postValue is used because this block runs inside launchIO; the global copy is
                // then set to the same id.
                mViewModel.mViewData.sessionId.postValue(sessionId)
                App.globalInstance.mViewData.sessionId.value = sessionId
            }
        }


    }

    override fun initObserver() {
        // Only failure is handled here, by switching to the fallback panel; a true value gets no
        // action in this observer.
        mViewModel.mViewData.loginState.observe(this) {
            if (!it) {
                loginByOther()
            }
        }
    }

    /**
     * 走智能登陆相关逻辑
     */
    private fun loginByQuick() {
        if (PermissionX.isGranted(App.instance, Manifest.permission.READ_PHONE_STATE)) {  //已有权限则直接显示登陆弹窗
            showOneKeyLoginDialog()
        } else {  //未授权则先进行权限申请，授权成功后再显示登陆弹窗
            lifecycleScope.launchMain {
                activity?.let {
                    // Asks for the permission at runtime; the result either opens the dialog or
                    // switches to the fallback panel.
                    PermissionX.init(it)
                        .permissions(arrayListOf(Manifest.permission.READ_PHONE_STATE))
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                showOneKeyLoginDialog()
                            } else {
                                loginByOther()
                            }
                        }
                }
            }
        }
    }

    /**
     * 显示一键登陆弹窗
     */
    private fun showOneKeyLoginDialog() {
        // Request code 1000 matches the code handled in onRequestPermissionsResult, which
        // re-enters loginByQuick on grant.
        checkReadPhonePermission({
            AuthManager.instance.loginAuth(object : AuthManager.OneKeyLoginCallback {
                override fun onShow() {
                    App.globalInstance.hideLoading()
                    // Clears the page background so the one-key dialog is seen over a transparent
                    // root.
                    mViewBind.loginRootView.setBackgroundColor(Color.TRANSPARENT)
                }

                override fun onClose() {
                    App.globalInstance.hideLoading()
                }

                override fun onBack() {
                    popBackStack()
                }

                override fun onSuccess(token: String) {
                    mViewModel.loginByOneKey(token)
                }

                override fun onFail() {
                    loginByOther()
                }

                override fun onOther() {
                    loginByOther()
                }

            })
        }, 1000)
    }

    /**
     * 走其他通道登陆
     */
    fun loginByOther() {
        lifecycleScope.launchMain(100) {
            // Guards against running after the view model is gone, because this block is posted
            // through launchMain and may run later.
            if (isInitViewModel()) {
                App.globalInstance.hideLoading()
                mViewBind.loginPhone.visibility = View.VISIBLE
                mViewBind.loginRootView.setBackgroundColor(App.instance.resources.getColor(R.color.page_bg))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1000 is handled, and only while the fragment is visible; just the
        // first grant result is checked.
        if (requestCode == 1000) {
            if (isVisible) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loginByQuick()
                } else {
                    loginByOther()
                }
            }
        }

    }

    override fun onDestroyView() {
        // Hides the loading indicator in case no login UI was ever shown before the view is
        // destroyed.
        App.globalInstance.hideLoading()
        super.onDestroyView()
    }
}
