/*
 * Toolbar with a title, a clickable right title and a back button. The setters update the bound
 * views, and the back button first offers the click to toolBarListener before falling back to
 * closing the page or popping the back stack.
 */
package com.pelraren.layout.zhushou

import android.graphics.drawable.Drawable
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.layout.databinding.ToolBarEditFragmentBinding

open class ToolBarEditFragment: BaseVbFragment<ToolBarEditFragmentBinding>() {
    var toolBarListener: ToolBarListener? = null
    open fun updateTitle(title: String) {
        mViewBind.toolTitle.text = title
    }

    open fun updateRightTitle(title: String) {
        mViewBind.toolRightTitle.text = title
    }

    fun updateRightTitleColor(color: Int, resId: Int) {
        mViewBind.toolRightTitle.setTextColor(color)
        mViewBind.toolRightTitle.setBackgroundResource(resId)
    }

    fun setRightTitleOnClickListener(func: () -> Unit) {
        mViewBind.toolRightTitle.setOnClickListener{
            func.invoke()
        }
    }

    fun setToolBackImageDrawable(drawable: Drawable) {
        mViewBind.toolBack.setImageDrawable(drawable)
    }

    interface ToolBarListener {
        fun onBackPressed(): Boolean
    }

    /**
     * Back stack count at which the back button finishes the activity instead of popping;
     * subclasses can raise it from 0.
     */
    open fun getBackStackCount(): Int {
        return 0
    }

    override fun initView() {
        mViewBind.toolBack.setOnClickListener {
            var onBackPressed = false
            // A listener returning true takes over the back click. For example, with the default
            // 0, an empty stack finishes the activity, while a stack with one entry is popped.
            toolBarListener?.apply {
                onBackPressed = onBackPressed()
            }
            if (!onBackPressed) {
                // 回退栈已到底时关闭页面，否则出栈
                if (activity?.supportFragmentManager?.backStackEntryCount == getBackStackCount()) {
                    activity?.finish();
                } else {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }
    }
}
