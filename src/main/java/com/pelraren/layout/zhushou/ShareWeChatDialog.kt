/*
 * Bottom dialog with two share rows whose clicks are passed to shareWeChatListener, which the
 * caller assigns; while no listener is set, clicks are ignored.
 */
package com.pelraren.layout.zhushou

import android.view.Gravity
import android.view.ViewGroup
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.frame.base.ext.ViewExt.background
import com.pelraren.zhushou.layout.databinding.ShareWechatDialogBinding
import com.pelraren.zhushou.res.R

class ShareWeChatDialog : BaseVbDialogFragment<ShareWechatDialogBinding>() {
    var shareWeChatListener: ShareWeChatListener? = null

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so it is placed at the bottom, given
        // the slide animation and stretched to full width with content height here rather than in
        // initView.
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            // 设置动画
            params.windowAnimations = R.style.AnimBottom
            attributes = params
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initView() {
        mViewBind.ivWechatShare.background(R.color.wechat, 12)
        mViewBind.ivFriendShare.background(R.color.wechat, 12)
        mViewBind.llShareWechat.setOnClickListener {
            shareWeChatListener?.onWechatClicked()
        }
        mViewBind.llShareWxFriend.setOnClickListener {
            shareWeChatListener?.onFriendClicked()
        }
    }

    interface ShareWeChatListener {
        fun onFriendClicked()

        fun onWechatClicked()
    }
}
