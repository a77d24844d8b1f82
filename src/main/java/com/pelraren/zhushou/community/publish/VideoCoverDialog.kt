/*
 * Bottom sheet with three choices for a video: set it as the cover, play it, or dismiss. The host
 * sets the two callbacks before showing the sheet. Each button dismisses first and then runs its
 * callback if one is set; the dismiss button only closes the sheet.
 */
package com.pelraren.zhushou.community.publish

import android.view.Gravity
import android.view.ViewGroup
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.DialogVideoCoverBinding

/**
 * Bottom sheet of the article editor for a video paragraph: set it as the article's cover, play
 * it, or dismiss. Each choice closes the sheet.
 */
class VideoCoverDialog : BaseVbDialogFragment<DialogVideoCoverBinding>() {
    /**
     * Null until the host sets it. A tap before then only closes the sheet.
     */
    private var onVideoCoverListener: (() -> Unit)? = null
    private var onVideoPlayListener: (() -> Unit)? = null

    fun setOnVideoCoverListener(listener: () -> Unit) {
        onVideoCoverListener = listener
    }

    fun setOnVideoPlayListener(listener: () -> Unit) {
        onVideoPlayListener = listener
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists. It pins the window to the bottom at
        // full width and content height, using the bottom animation style.
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.AnimBottom
            attributes = params
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initView() {
        mViewBind.tvSetCover.setOnClickListener {
            dismiss()
            onVideoCoverListener?.invoke()
        }
        mViewBind.tvPlayVideo.setOnClickListener {
            dismiss()
            onVideoPlayListener?.invoke()
        }
        mViewBind.tvDismiss.setOnClickListener { dismiss() }
    }
}
