/*
 * Turns a fixed part of the fragment's link text into an underlined, colored, clickable span that
 * opens an in-app web page. initView is the only entry point and calls setClickText.
 */
package com.pelraren.zhushou.devices.wallelf

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentElfTextBinding

class ElfTextFragment : BaseVbFragment<FragmentElfTextBinding>() {
    override fun initView() {
        setClickText()
    }

    private fun setClickText() {
        val linkTxt = mViewBind.linkTxt
        val linkStr = linkTxt.text
        val spannableStringBuilder = SpannableString(linkStr)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                // findFragment walks up from the clicked view to its hosting fragment, so the text
                // view must sit inside a fragment's view hierarchy.
                textView.findFragment<Fragment>().openWebFragment(
                    "示例用户注册协议",
                    "https://account-center.example/h5/agreement/register"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                // The color comes from the application context, so it does not depend on whether
                // this fragment is still attached.
                ds.color = ContextCompat.getColor(App.getInstance().applicationContext, R.color.blue_3091F2)
            }
        }, 32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkTxt.text = spannableStringBuilder
        //给控件添加上 点击到超链接的时候需要设置点击事件的方法 ：textView.setMovementMethod
        linkTxt.movementMethod = LinkMovementMethod.getInstance()
    }
}
