/*
 * Shows a dialog whose confirm button closes it and whose description contains a tappable phrase
 * that opens this app's system details page in Settings. initView installs LinkMovementMethod
 * before setting the spanned text, which the clickableSpan getter builds, and the click span calls
 * routeToSetting.
 */
package com.pelraren.zhushou.set.privacy

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.set.R
import com.pelraren.zhushou.set.databinding.PointsDialogBinding

class PointsDialog : BaseVbDialogFragment<PointsDialogBinding>() {
    override fun initView() {
        mViewBind.dialogSureBtn.setOnClickListener {
            dismiss()
        }
        // Without LinkMovementMethod, touches on the text would not reach the ClickableSpan and
        // the phrase would not respond.
        mViewBind.description.movementMethod = LinkMovementMethod.getInstance()
        mViewBind.description.text = this.clickableSpan
    }

    /**
     * Because this is a getter, every read builds a new builder. Both spans cover indices 8 to 14,
     * which are the six characters right after "App".
     */
    private val clickableSpan: SpannableStringBuilder
        get() {
            val ssb = SpannableStringBuilder(
                "请确保极米App系统通知权限打开，签到提醒在右上角「更多」处。"
            )
            // “系统通知权限”可点击，跳转到应用设置
            ssb.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        routeToSetting()
                    }
                }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ssb.setSpan(
                object : UnderlineSpan() {
                    // Colors the same range with blue_276EF1 and turns off the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = resources.getColor(R.color.blue_276EF1)
                        ds.isUnderlineText = false
                    }
                }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return ssb
        }

    /**
     * 跳转到系统设置
     */
    fun routeToSetting() {
        if (activity != null) {
            val uri = Uri.parse("package:${activity?.packageName}")
            val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
            startActivity(localIntent)
        }
    }
}
