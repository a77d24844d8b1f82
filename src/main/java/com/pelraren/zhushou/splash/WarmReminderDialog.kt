/*
 * Shows the privacy-consent screen as a fragment. initView wires up the two buttons and turns the
 * second paragraph into text with four tappable, bold, non-underlined ranges, each opening a web
 * page. Agreeing records consent and enables JCollectionAuth collection. If no SplashFragment is
 * present in the parent fragment manager, it then goes straight to the main activity and closes
 * this one. Declining replaces the content container with the not-logged-in page fragment.
 */
package com.pelraren.zhushou.splash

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
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.replacePageFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.zhushou.splash.databinding.WarmReminderDialogBinding
import cn.jiguang.api.utils.JCollectionAuth
import kotlinx.coroutines.launch

class WarmReminderDialog : BaseVbFragment<WarmReminderDialogBinding>() {
    override fun initView() {
        initClicked()
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the ranges are
        // drawn but do nothing when tapped.
        mViewBind.tTwo.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.tTwo.text = getClickableSpan()
        mViewBind.tTwo.isLongClickable = false
    }

    private fun initClicked() {
        /**同意并继续**/
        mViewBind.agreeAndContinue.setOnClickListener {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first.
            lifecycleScope.launch {
                /**设置隐私协议已显示 **/
                SplashDataUtil.putAgreePrivacyShowed(App.instance, true)
                JCollectionAuth.setAuth(context, true)
                /**是否有欢迎页**/
                val list = parentFragmentManager.fragments.filterIsInstance<SplashFragment>()
                if (list.lastOrNull() == null) {
                    jumpMainActivity()
                    activity?.finish()
                }
            }
        }
        /**不同意并退出应用**/
        mViewBind.shutDownApp.setOnClickListener {
            lifecycleScope.launch {
                replacePageFragment(android.R.id.content, "/MINE/MineNoLoginFragment")
            }
        }
    }

    /**
     * Does nothing when the fragment is detached and activity is null; withTransition(0, 0) opens
     * the main activity with no enter or exit animation.
     */
    internal fun jumpMainActivity() {
        activity?.let {
            ARouter.getInstance().build("/MAIN/MainActivity")
                .withTransition(0, 0)
                .navigation(it)
        }
    }

    /**
     * The offsets are fixed character ranges into warm_reminder_two with exclusive ends: 5–11,
     * 12–18, 19–27 and 28–34, each one character apart. If the string is edited or translated,
     * these offsets must move with it, and a string shorter than 34 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private fun getClickableSpan(): SpannableStringBuilder {
        // 文字的内容
        val text = getString(R.string.warm_reminder_two)
        // 需要变色的选项
        val span = SpannableStringBuilder(text)
        // 设置点击事件
        span.setSpan(object : ClickableSpan() {
            // Each of the four link spans opens a web page titled from a string resource; the five
            // flags are passed unchanged to openWebFragment.
            override fun onClick(widget: View) {
                openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.login_privacy),
                    "https://account.vendor.example/privacy.html",
                    false, false, false, false, true
                )
            }
        }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置点击事件
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.set_about_agreement),
                    "https://account-center.vendor.example/h5/agreement/register",
                    false, false, false, false, true
                )
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置点击事件
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.set_about_regulation),
                    "https://account-center.vendor.example/h5/agreement/common?domainCode=user_center&categoryCode=community_protocol",
                    false, false, false, false, true
                )
            }
        }, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置点击事件
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.set_about_regulation),
                    "https://superapp-h5.vendor.example/community/",
                    false, false, false, false, true
                )
            }
        }, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置变色
        span.setSpan(object : UnderlineSpan() {
            // Each styling span covers the same range as one ClickableSpan and sets the color
            // below, a bold typeface and no underline for that range.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = -0x1000000 // 去掉默认的颜色
                ds.setTypeface(Typeface.DEFAULT_BOLD) // 设置加粗
                ds.isUnderlineText = false // 设置无下划线
            }
        }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置变色
        span.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = -0x1000000 // 去掉默认的颜色
                ds.setTypeface(Typeface.DEFAULT_BOLD) // 设置加粗
                ds.isUnderlineText = false // 设置无下划线
            }
        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置变色
        span.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = -0x1000000 // 去掉默认的颜色
                ds.setTypeface(Typeface.DEFAULT_BOLD) // 设置加粗
                ds.isUnderlineText = false // 设置无下划线
            }
        }, 19, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置变色
        span.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = -0x1000000 // 去掉默认的颜色
                ds.setTypeface(Typeface.DEFAULT_BOLD) // 设置加粗
                ds.isUnderlineText = false // 设置无下划线
            }
        }, 28, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
