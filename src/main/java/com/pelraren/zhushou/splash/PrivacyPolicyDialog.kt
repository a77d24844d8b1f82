/*
 * Shows the privacy prompt with four tappable agreement links and acts on the user's choice.
 * Agreeing stores a flag through SplashDataUtil and passes consent to JCollectionAuth. It then
 * opens the main activity only when the parent fragment manager holds no SplashFragment; when one
 * is present, this dialog takes no further step. Disagreeing opens the WarmReminderDialog route
 * instead.
 */
package com.pelraren.zhushou.splash

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.zhushou.splash.databinding.PrivacyPolicyDialogBinding
import cn.jiguang.api.utils.JCollectionAuth
import kotlinx.coroutines.launch

/**
 * 隐私政策弹窗
 */
class PrivacyPolicyDialog : BaseVbFragment<PrivacyPolicyDialogBinding>() {
    override fun initView() {
        initclicked()
        // Without LinkMovementMethod the four ClickableSpans would be drawn but would not receive
        // taps.
        mViewBind.tOne.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.tOne.text = getClickableSpan()
    }

    private fun initclicked() {
        // These steps run in sequence inside one coroutine, so the flag is written before consent
        // is passed to JCollectionAuth and before any navigation happens.
        mViewBind.agreeAndContinue.setOnClickListener {
            lifecycleScope.launch {
                SplashDataUtil.putAgreePrivacyShowed(App.instance, true)
                JCollectionAuth.setAuth(context, true)
                val fragments = parentFragmentManager.fragments.filterIsInstance<SplashFragment>()
                if (fragments.lastOrNull() == null) { // 没有 SplashFragment 时直接跳转主页
                    jumpMainActivity()
                    // The activity is finished here, after navigating, because jumpMainActivity
                    // itself only navigates.
                    activity?.finish()
                }
            }
        }
        mViewBind.disagree.setOnClickListener {
            openFragment(path = "/SPLASH/WarmReminderDialog")
        }
    }

    /**
     * This is public and, unlike the private copy in InitialVideoFragment, does not finish the
     * activity, so callers must do that themselves.
     */
    fun jumpMainActivity() {
        activity?.let {
            ARouter.getInstance().build("/MAIN/MainActivity")
                .withTransition(0, 0)
                .navigation(it)
        }
    }

    /**
     * The four link ranges 42–48, 49–55, 56–64 and 65–71 are end-exclusive, so 42–48 covers six
     * characters, with one character left between neighbouring ranges. They are counted against
     * privacy_policy_tips_one and must be recounted whenever its wording or a translation changes.
     * Each range gets a ClickableSpan that opens its page in a web fragment.
     */
    private fun getClickableSpan(): SpannableStringBuilder {
        val text = getString(R.string.privacy_policy_tips_one)
        val spannableString = SpannableStringBuilder(text)
        // 隐私政策
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyPolicyDialog.openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.login_privacy),
                    "https://account.example/privacy.html"
                )
            }
        }, 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 用户协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyPolicyDialog.openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.set_about_agreement),
                    "https://account-center.example/h5/agreement/register"
                )
            }
        }, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 社区协议
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyPolicyDialog.openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.set_about_service_agreement),
                    "https://account-center.example/h5/agreement/common?domainCode=user_center&categoryCode=community_protocol"
                )
            }
        }, 56, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //社区规范
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PrivacyPolicyDialog.openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.set_about_regulation),
                    "https://superapp-h5.example/community/"
                )
            }
        }, 65, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 为隐私政策部分设置黑色加粗样式
        spannableString.setSpan(object : UnderlineSpan() {
            // The four styling spans reuse the link ranges and are added after the ClickableSpans,
            // so their colour, weight and underline settings apply on top of the default link look
            // and the links are drawn black and bold.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK  // 文字颜色为黑色
                ds.typeface = Typeface.DEFAULT_BOLD  // 字体加粗
                ds.isUnderlineText = false  // 禁用下划线
            }
        }, 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 为用户协议部分设置黑色加粗样式
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK  // 文字颜色为黑色
                ds.typeface = Typeface.DEFAULT_BOLD  // 字体加粗
                ds.isUnderlineText = false  // 禁用下划线
            }
        }, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 为社区协议部分设置黑色加粗样式
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK  // 文字颜色为黑色
                ds.typeface = Typeface.DEFAULT_BOLD  // 字体加粗
                ds.isUnderlineText = false  // 禁用下划线
            }
        }, 56, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 为社区规范部分设置黑色加粗样式
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK  // 文字颜色为黑色
                ds.typeface = Typeface.DEFAULT_BOLD  // 字体加粗
                ds.isUnderlineText = false  // 禁用下划线
            }
        }, 65, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

}
