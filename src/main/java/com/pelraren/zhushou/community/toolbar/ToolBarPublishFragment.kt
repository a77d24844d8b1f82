/*
 * Drives a publish-screen toolbar: callers set the title and the right-side action's visibility,
 * text, colour, background and click handler on the bound views. The back button first offers the
 * press to toolBarListener. Only if that does not return true does the fragment act itself: it
 * finishes the activity when the back stack depth equals getBackStackCount(), and otherwise pops
 * one entry.
 */
package com.pelraren.zhushou.community.toolbar

import android.view.View
import androidx.annotation.DrawableRes
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.community.databinding.ToolBarPublishFragmentBinding

class ToolBarPublishFragment: BaseVbFragment<ToolBarPublishFragmentBinding>() {
    var toolBarListener: ToolBarListener? = null

    interface ToolBarListener {
        fun onBackPressed(): Boolean
    }

    fun updateTitle(title: String) {
        mViewBind.toolTitlePublish.text = title
    }

    fun setRightTitleVisible(isVisible: Boolean) {
        mViewBind.toolRightTitlePublish.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun updateRightTitle(title: String) {
        mViewBind.toolRightTitlePublish.text = title
    }

    fun updateRightTitleColor(color: Int, @DrawableRes resId: Int) {
        mViewBind.toolRightTitlePublish.setTextColor(color)
        mViewBind.toolRightTitlePublish.setBackgroundResource(resId)
    }

    fun setRightTitleOnClickListener(func: () -> Unit) {
        mViewBind.toolRightTitlePublish.setOnClickListener { func() }
    }

    open fun getBackStackCount(): Int {
        return 0
    }

    override fun initView() {
        mViewBind.toolBackPublish.setOnClickListener {
            // A null listener compares as not true, so the default navigation runs when no
            // listener is set.
            if (toolBarListener?.onBackPressed() != true) {
                if (activity?.supportFragmentManager?.backStackEntryCount == getBackStackCount()) {
                    activity?.finish()
                } else {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }
}
