/*
 * Toolbar with a back button, title, right menu and right text, whose look and visibility are set
 * through open methods that subclasses may override. The back button gives toolBarListener the
 * first chance to consume the click. Otherwise it finishes the activity when the back stack count
 * equals getBackStackCount(), or pops one entry. Both right views forward their clicks to
 * onRightActionListener.
 */
package com.pelraren.layout.zhushou

import android.view.View
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.layout.databinding.ToolBarFragmentBinding

open class ToolBarFragment : BaseVbFragment<ToolBarFragmentBinding>() {
    var onRightActionListener: OnRightActionListener? = null
    open fun updateVisibility(show: Boolean) {
        mViewBind.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun updateTitle(title: String) {
        mViewBind.toolTitle.text = title
    }

    /**
     * Only the back icon, title and right text change with the flag; the menu text is set to black
     * in both branches.
     */
    open fun updateTheme(isWhiteText: Boolean) {
        // true 黑色theme，false 白色theme
        if (isWhiteText) {
            mViewBind.toolBack.setImageResource(R.drawable.ic_common_white_back)
            mViewBind.toolTitle.setTextColor(resources.getColor(R.color.white))
            mViewBind.toolMenu.setTextColor(resources.getColor(R.color.black))
            mViewBind.toolText.setTextColor(resources.getColor(R.color.white))
        } else {
            mViewBind.toolBack.setImageResource(R.drawable.ic_common_back)
            mViewBind.toolTitle.setTextColor(resources.getColor(R.color.black))
            mViewBind.toolMenu.setTextColor(resources.getColor(R.color.black))
            mViewBind.toolText.setTextColor(resources.getColor(R.color.black))
        }
    }

    open fun rightAction(isShow: Boolean) {
        if (isShow) {
            mViewBind.toolMenu.visibility = View.VISIBLE
        } else {
            mViewBind.toolMenu.visibility = View.GONE
        }
    }

    open fun rightText(text: String?) {
        // Null or empty text hides the right text view, so a caller clears it by passing either.
        if(text.isNullOrEmpty()){
            mViewBind.toolText.visibility = View.GONE
        }else{
            mViewBind.toolText.setText(text)
            mViewBind.toolText.visibility = View.VISIBLE
        }
    }

    open fun getRightActionView(): View = mViewBind.toolMenu

    interface ToolBarListener {
        fun onBackPressed(): Boolean
    }

    interface OnRightActionListener {
        fun onRightAction()
    }

    /**
     * The default 0 means the activity finishes only once the back stack is empty.
     */
    open fun getBackStackCount(): Int {
        return 0
    }

    var toolBarListener: ToolBarListener? = null

    override fun initView() {
        mViewBind.toolBack.setOnClickListener {
            var onBackPressed = false
            // Only an explicit true counts as handled; a null listener or a false result falls
            // through to the back stack check.
            if (toolBarListener?.onBackPressed() == true) {
                onBackPressed = true
            }

            if (!onBackPressed) {
                // 回退栈已到底时关闭页面，否则出栈
                if (activity?.supportFragmentManager?.backStackEntryCount == getBackStackCount()) {
                    activity?.finish()
                } else {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
        }

        // Clicks on the menu or the right text are dropped while no right action listener is set.
        mViewBind.toolMenu.setOnClickListener {
            if (onRightActionListener != null) {
                onRightActionListener?.onRightAction()
            }
        }

        mViewBind.toolText.setOnClickListener {
            if (onRightActionListener != null) {
                onRightActionListener?.onRightAction()
            }
        }
    }
}
