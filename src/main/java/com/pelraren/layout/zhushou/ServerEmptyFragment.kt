/*
 * Shows an empty state with a retry button whose clicks go to the listener set by
 * setRetryOnClickListener; until one is set, clicks do nothing.
 */
package com.pelraren.layout.zhushou

import android.view.View
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.layout.databinding.ServerEmptyFragmentBinding

open class ServerEmptyFragment : BaseVbFragment<ServerEmptyFragmentBinding>() {

    private var clickListener: View.OnClickListener? = null;

    override fun initView() {
        mViewBind.retryBtn.setOnClickListener {
            clickListener?.onClick(it)
        }
    }

    fun setRetryOnClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }
}
