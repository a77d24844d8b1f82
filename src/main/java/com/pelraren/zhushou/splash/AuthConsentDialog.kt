/*
 * Shows a full-screen consent prompt whose tip text has one tappable agreement link and two bold
 * passages, and reports the user's answer through AuthConsentEvent before leaving the back stack.
 * Agreeing also stores a flag through SplashDataUtil. While the view exists, the system back key
 * is swallowed, so the only ways out are the refuse and agree buttons.
 */
package com.pelraren.zhushou.splash

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import com.pelraren.frame.base.event.AuthConsentEvent
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.SplashDataUtil
import com.pelraren.zhushou.splash.databinding.AuthConsentDialogBinding
import kotlinx.coroutines.launch

class AuthConsentDialog : BaseVbFragment<AuthConsentDialogBinding>() {

    override fun initView() {
        initclicked()
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan set below; without
        // it the link would be drawn but would not respond.
        mViewBind.tOne.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.tOne.text = getClickableSpan()
        // 禁用点击高亮
        mViewBind.tOne.highlightColor = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enabled callback with an empty body consumes every back press, and binding it to
        // viewLifecycleOwner removes it when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    private fun initclicked() {
        // The empty listener makes this view clickable, so taps on it are consumed here instead of
        // reaching views underneath.
        mViewBind.authConsentDialog.setOnClickListener { }
        mViewBind.refuse.setOnClickListener {
            AuthConsentEvent.notifyConsentResult(false)
            parentFragmentManager.popBackStack()
            parentFragmentManager.popBackStack()
        }
        mViewBind.agree.setOnClickListener {
            // The flag write is launched and not awaited, so the result is sent and the screen
            // popped without waiting for the write to finish.
            lifecycleScope.launch {
                SplashDataUtil.putAuthConsentDialog(App.instance, false)
            }
            AuthConsentEvent.notifyConsentResult(true)
            popBackStack()
        }
    }

    /**
     * Character ranges are hard-coded and end-exclusive: 189–202 covers 13 characters and becomes
     * the agreement link, while 80–93 and 101–114 are drawn black and bold. They only fit the
     * exact wording of auth_consent_tips, so any change to that string or its translations means
     * recounting them.
     */
    private fun getClickableSpan(): SpannableStringBuilder {
        val text = getString(com.pelraren.zhushou.res.R.string.auth_consent_tips)
        val spannableString = SpannableStringBuilder(text)

        // 授权协议链接
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@AuthConsentDialog.openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.login_auth_consent),
                    "https://account-center.example/h5/agreement/common?domainCode=user_center&categoryCode=user_info_agreement"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = "#296EF0".toColorInt()
                ds.setTypeface(Typeface.DEFAULT_BOLD)
                ds.isUnderlineText = false
            }
        }, 189, 202, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 黑色加粗，无下划线
        spannableString.setSpan(object : UnderlineSpan() {
            // Only the draw state is overridden, so this UnderlineSpan draws no underline and just
            // paints its range black and bold.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK
                ds.setTypeface(Typeface.DEFAULT_BOLD)
                ds.isUnderlineText = false
            }
        }, 80, 93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 黑色加粗，无下划线
        spannableString.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK
                ds.setTypeface(Typeface.DEFAULT_BOLD)
                ds.isUnderlineText = false
            }
        }, 101, 114, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

}
