/*
 * Shows an OAuth authorization screen: the Authorize button sends the routed code plus the stored
 * user's openId and tokens through AuthViewModel, and a true result closes the page while false
 * shows a toast. A consent dialog may be opened over the page after creation; while that dialog is
 * pending, both buttons are disabled and only a true value on AuthConsentEvent.consentResult
 * re-enables them. The global user info LiveData drives the circular avatar image. initView must
 * run ARouter injection before the button handlers read code.
 */
package com.pelraren.zhushou.mine.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.event.AuthConsentEvent
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.layout.zhushou.ToolBarFragment
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.mine.R
import com.pelraren.zhushou.mine.databinding.AuthFragmentBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AuthFragment : BaseVmVbFragment<AuthViewModel, AuthFragmentBinding>() {
    /**
     * Plain field so the ARouter injector can assign it directly; it stays null when no "code"
     * argument was passed, and then the Authorize button sends no request.
     */
    @JvmField
    var code: String? = null

    override fun initView() {
        ARouter.getInstance().inject(this)
        val toolBar =
            childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarFragment
        toolBar.updateTitle("极米账户-授权登录")
        mViewBind.cancelBtn.setOnClickListener {
            popBackStack()
        }
        // Two independent checks: with a stored user and a code the login request is sent, and
        // whenever loginInfo is null (including when there is no stored user) the login screen
        // opens, so a user record lacking loginInfo triggers both.
        mViewBind.authBtn.setOnClickListener {
            val userDb = App.globalInstance.userDb
            val loginInfo = userDb?.loginInfo

            if (userDb != null) {
                code?.let {
                    mViewModel.oauthLogin(userDb.openId, userDb.token, userDb.accessToken, it)
                }
            }
            if (loginInfo == null) {
                openLoginFragment()
            }
        }
    }

    //禁用取消和授权按钮
    fun disableClick() {
        mViewBind.cancelBtn.isEnabled = false
        mViewBind.cancelBtn.isClickable = false
        mViewBind.authBtn.isEnabled = false
        mViewBind.cancelBtn.isClickable = false
    }

    //启用取消和授权按钮
    fun enableClick() {
        mViewBind.cancelBtn.isEnabled = true
        mViewBind.cancelBtn.isClickable = true
        mViewBind.authBtn.isEnabled = true
        mViewBind.cancelBtn.isClickable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //弹窗同意受权对话框监听结果
        observeConsentResult()
        lifecycleScope.launch {
            val AuthConsentDialog = SplashDataUtil.getAuthConsentDialog(App.instance)
            if (AuthConsentDialog) {
                // Opens the consent dialog after a 600 ms delay on the view's lifecycle scope, so
                // it does not run if the view is destroyed first.
                launchMain(viewLifecycleOwner.lifecycleScope, 600) {
                    val initProtocolFragment: Fragment =
                        ARouter.getInstance().build("/SPLASH/AuthConsentDialog")
                            .withString("title", "")
                            .navigation() as Fragment
                    showPageFragment(
                        initProtocolFragment,
                        android.R.id.content,
                        "/SPLASH/AuthConsentDialog"
                    )
                }
                // Runs right away, before the delayed dialog shows, so the buttons stay disabled
                // until consent is reported as true; when no dialog is needed they are enabled
                // instead.
                disableClick()
            } else
                enableClick()

        }
    }

    override fun initObserver() {
        // Bound to the fragment lifecycle rather than the view's; each non-null user with
        // loginInfo reloads the avatar, and failures building or enqueueing the request are only
        // logged.
        App.globalInstance.mViewData.userInfoLiveData?.observe(this) { loginModel ->
            loginModel?.let { it ->
                it.loginInfo?.let {
                    try {
                        mViewBind.mineUserAvatar.apply {
                            val request = ImageRequest.Builder(context)
                                .data(it.user.avatar)
                                .target(this)
                                .transformations(
                                    CircleTransformation()
                                )
                                .build()
                            Coil.imageLoader(context).enqueue(request)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Any false value, whether from a non-matching result or from a request error, leaves the
        // page open with a toast.
        mViewModel.mViewData.oauthLoginLiveData.observe(this) {
            if (it) {
                popBackStack()
            } else {
                ToastUtil.showToast("授权登录失败")
            }
        }
    }

    //弹窗同意受权对话框监听结果
    private fun observeConsentResult() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AuthConsentEvent.consentResult.collect { agreed ->
                    if (agreed == true) {
                        enableClick()
                    }
                }
            }
        }
    }

    override fun isInsetsSystemWindow() = true
}
