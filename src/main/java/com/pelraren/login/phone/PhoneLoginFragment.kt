/*
 * Runs the phone-number and SMS-code login screen. It styles the inputs, sends each edit into the
 * view model's LiveData, and enables the code and login controls from those values. Text watchers
 * post the typed number and code. Observers on the same LiveData call checkLoginBtn, so the login
 * button's opacity follows every edit and checkbox toggle. After getLoginSMS, the
 * showSendCodeSuccess and downTime observers start the countdown and rewrite the get-code label on
 * each tick, and a true userLoginLiveData closes the screen.
 */
package com.pelraren.login.phone

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.login.databinding.PhoneLoginFragmentBinding
import com.pelraren.zhushou.layout.R

class PhoneLoginFragment : BaseVmVbFragment<PhoneLoginViewModel, PhoneLoginFragmentBinding>() {

    override fun initView() {
        // Each hint gets a 14 dip AbsoluteSizeSpan over its whole length, so hint text keeps that
        // size whatever text size the input uses.
        val phoneHint = SpannableString(resources.getString(R.string.login_phone_number_hint))
        phoneHint.setSpan(AbsoluteSizeSpan(14, true), 0, phoneHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val codeHint = SpannableString(resources.getString(R.string.login_phone_code_hint))
        codeHint.setSpan(AbsoluteSizeSpan(14, true), 0, codeHint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBind.loginInputPhone.hint = phoneHint
        mViewBind.loginInputCode.hint = codeHint

        // Without LinkMovementMethod, the ClickableSpans built by getClickableSpan would not
        // receive taps.
        mViewBind.loginTip.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.loginTip.text = getClickableSpan()
        // The button starts half-transparent, and checkLoginBtn raises it to full opacity only
        // when all its conditions hold.
        mViewBind.loginBtn.alpha = .5F

        mViewBind.loginInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mViewModel.mViewData.phoneNumber.postValue(mViewBind.loginInputPhone.getPhoneText())
                // postValue only queues the update for the main thread, so this check reads the
                // number just typed from the input rather than from the LiveData.
                if (mViewBind.loginInputPhone.getPhoneText()?.length == 11) {
                    // At exactly 11 characters the get-code label becomes clickable, focusable and
                    // black; at any other length the else branch only turns it gray.
                    mViewBind.loginGetCode.apply {
                        isClickable = true
                        isFocusable = true
                        setTextColor(this@PhoneLoginFragment.resources.getColor(com.pelraren.zhushou.res.R.color.black))
                    }
                } else {
                    mViewBind.loginGetCode.setTextColor(resources.getColor(com.pelraren.zhushou.res.R.color.common_gray))
                }
            }
        })

        mViewBind.loginInputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit of the code field posts its text, and the phoneCode observer then
                // re-runs checkLoginBtn.
                mViewModel.mViewData.phoneCode.postValue(s.toString())
            }
        })

        // Login requires the agreement box to be checked, otherwise the protocol tip and its
        // triangle are shown. With the box checked, loginBySMS runs only when both LiveData values
        // are non-null, that is, after each watcher has posted at least once.
        mViewBind.loginBtn.setOnClickListener {
            if (mViewBind.loginCheck.isChecked) {
                mViewBind.loginProtocolTips.visibility = View.GONE
                mViewBind.equilateralTriangle.visibility = View.GONE
                if (mViewModel.mViewData.phoneNumber.value != null && mViewModel.mViewData.phoneCode.value != null) {
                    mViewModel.loginBySMS(mViewModel.mViewData.phoneNumber.value!!, mViewModel.mViewData.phoneCode.value!!)
                }
            } else {
                mViewBind.loginProtocolTips.visibility = View.VISIBLE
                mViewBind.equilateralTriangle.visibility = View.VISIBLE
            }
        }
        mViewBind.loginGetCode.setOnClickListener {
            // A tap acts only while the label is focusable and reads one of the two literal
            // labels. During a countdown the label starts with the seconds, for example "42s ", so
            // it matches neither and the tap is ignored. The stored number must also be 11
            // characters long.
            if (mViewBind.loginGetCode.isFocusable) {
                if (mViewBind.loginGetCode.text.toString() == "重新获取" || mViewBind.loginGetCode.text.toString() == "获取验证码") {
                    if (mViewModel.mViewData.phoneNumber.value?.length == 11) {
                        mViewModel.getLoginSMS(mViewModel.mViewData.phoneNumber.value!!, 2)
                    }
                }
            }
        }
        mViewBind.clearNumber.setOnClickListener {
            // Clearing the field fires the phone watcher, which posts the new value and grays the
            // get-code label because the length is no longer 11.
            mViewBind.loginInputPhone.setText("")
        }

        // 点击整个勾选区域切换协议勾选状态
        mViewBind.bigLoginCheck.setOnClickListener {
            // Unchecking also hides the protocol tip, while checking leaves the tip as it is.
            // checkLoginBtn runs afterwards because the checkbox is one of its conditions.
            if (mViewBind.loginCheck.isChecked) {
                mViewBind.loginCheck.isChecked = false
                mViewBind.loginProtocolTips.visibility = View.GONE
                mViewBind.equilateralTriangle.visibility = View.GONE
            } else {
                mViewBind.loginCheck.isChecked = true
            }
            checkLoginBtn()
        }
    }

    /**
     * Returns the current state of the agreement checkbox.
     */
    fun loginChecked():Boolean{
        return mViewBind.loginCheck.isChecked
    }
    /**
     * Shows or hides the protocol tip and its triangle together, the same pair that the login
     * button toggles.
     */
    fun setLoginProtocolTipsVisibility(visible:Boolean){
        if(visible){
            mViewBind.loginProtocolTips.visibility= View.VISIBLE
            mViewBind.equilateralTriangle.visibility= View.VISIBLE
        }else{
            mViewBind.loginProtocolTips.visibility= View.GONE
            mViewBind.equilateralTriangle.visibility= View.GONE
        }
    }

    /**
     * Changes only the opacity, not click handling. Full opacity needs the box checked, an
     * 11-character number and a 4-character code; a 3-character code, for example, keeps 0.5.
     */
    private fun checkLoginBtn() {
        if (
            mViewBind.loginCheck.isChecked &&
            mViewModel.mViewData.phoneNumber.value?.length == 11 &&
            mViewModel.mViewData.phoneCode.value?.length == 4
        ) {
            mViewBind.loginBtn.alpha = 1F
        } else {
            mViewBind.loginBtn.alpha = .5F
        }
    }

    override fun initObserver() {
        // A true value pops this screen off the back stack, while false or null leave it in place.
        // observe(this) ties the observer to the fragment's lifecycle.
        App.globalInstance.mViewData.userLoginLiveData.observe(this) {
            if (it == true) popBackStack()
        }
        // 验证码发送通知
        mViewModel.mViewData.showSendCodeSuccess.observe(this) {
            // The payload is a map, and "1" under "success" starts the view model's countdown and
            // shows the success toast.
            if (it["success"] == "1") {
                mViewModel.startCountDownTimer()
                // The toast is skipped when the fragment has no context. The last argument is 7 dp
                // converted to pixels with rounding: at density 2.75, 2.75 × 7 + 0.5 = 19.75,
                // which gives 19.
                context?.let { context1 ->
                    ToastPopupUtils.showTostPopup(
                        mViewBind.root,
                        context1,
                        resources.getString(com.pelraren.zhushou.res.R.string.login_phone_code_send_success),
                        null,
                        (App.instance.resources.displayMetrics.density * 7 + 0.5F).toInt()
                    )
                }
            } else {
                var showToolInfo = ""
                // A missing or empty tip, or the one server text tested here, falls back to the
                // generic failure string; any other tip is shown verbatim. The label is then made
                // focusable and clickable again so a retry is possible.
                if (it["tip"].isNullOrEmpty() || it["tip"].equals("服务异常")) {
                    showToolInfo = resources.getString(com.pelraren.zhushou.res.R.string.login_phone_code_send_fail)
                } else {
                    showToolInfo = it["tip"]!!
                }
                mViewBind.loginGetCode.isFocusable = true
                mViewBind.loginGetCode.isClickable = true
                context?.let { context1 ->
                    ToastPopupUtils.showTostPopup(
                        mViewBind.root,
                        context1,
                        showToolInfo,
                        null,
                        (App.instance.resources.displayMetrics.density * 7 + 0.5F).toInt()
                    )
                }
            }
        }
        // 更新验证码按钮文字
        mViewModel.mViewData.downTime.observe(this) {
            // At 0 the label is only the re-get string; at 42 it reads "42s " followed by that
            // string.
            val resStr =
                (if (it == 0) "" else "${it}s ") + getString(com.pelraren.zhushou.res.R.string.login_phone_code_re_get)
            mViewBind.loginGetCode.text = resStr

            val phone = mViewModel.mViewData.phoneNumber.value
            // Black is used only when the countdown is at 0 and the stored number has 11
            // characters, so every earlier tick stays gray.
            if (it == 0 && phone != null && phone.length == 11) {
                mViewBind.loginGetCode.setTextColor(resources.getColor(com.pelraren.zhushou.res.R.color.black))
            } else {
                mViewBind.loginGetCode.setTextColor(resources.getColor(com.pelraren.zhushou.res.R.color.common_gray))
            }

        }
        // Both value observers re-run checkLoginBtn for every value the watchers post.
        mViewModel.mViewData.phoneNumber.observe(this) {
            checkLoginBtn()
        }
        mViewModel.mViewData.phoneCode.observe(this) {
            checkLoginBtn()
        }
        // Each login status message from the view model is shown with the same toast as above.
        mViewModel.mViewData.loginStatusTips.observe(this) {
            context?.let { context1 ->
                ToastPopupUtils.showTostPopup(
                    mViewBind.root,
                    context1,
                    it,
                    null,
                    (App.instance.resources.displayMetrics.density * 7 + 0.5F).toInt()
                )
            }
        }
    }

    /**
     * The two tappable ranges are counted back from the end of login_tip, so they depend on that
     * string's tail. For a 20-character string, the protocol span covers [11, 15) and the privacy
     * span covers [16, 20), leaving index 15 outside both.
     */
    private fun getClickableSpan(): SpannableStringBuilder {
        val loginString = getString(com.pelraren.zhushou.res.R.string.login_tip)
        val sp = SpannableStringBuilder(loginString)
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PhoneLoginFragment.openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.login_protocol),
                    "https://account.projector.example/protocol.html"
                )
            }

        }, sp.length - 9, sp.length - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PhoneLoginFragment.openWebFragment(
                    getString(com.pelraren.zhushou.res.R.string.login_privacy),
                    "https://account.projector.example/privacy.html"
                )
            }

        }, sp.length - 4, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both ranges are drawn in black with no underline, covering exactly the same offsets as
        // the two ClickableSpans.
        sp.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK
                ds.isUnderlineText = false
            }
        }, sp.length - 9, sp.length - 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLACK
                ds.isUnderlineText = false
            }
        }, sp.length - 4, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }
}
