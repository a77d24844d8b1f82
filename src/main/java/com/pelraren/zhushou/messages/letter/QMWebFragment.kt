package com.pelraren.zhushou.messages.letter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelraren.layout.zhushou.ToolBarFragment
import com.pelraren.web.BaseWebFragment
import com.pelraren.zhushou.messages.MessagesViewModel
import com.pelraren.zhushou.messages.R
import com.pelraren.zhushou.messages.databinding.QimoWebFragmentBinding

/**
 * The customer-service web page (route /MESSAGES/QmWebFragment), opened by openQMWebFragment with
 * "title", "url" and "showToolBar": the page under a tool bar whose back steps through the page's
 * history first. The page's input is kept above the soft keyboard.
 */
class QMWebFragment : BaseWebFragment<MessagesViewModel, QimoWebFragmentBinding>() {

    private var toolBarFragment: ToolBarFragment? = null

    override fun initView() {
        val showToolBar = arguments?.getBoolean("showToolBar", true) ?: true
        mViewBind.toolBarGroup.visibility = if (showToolBar) View.VISIBLE else View.GONE
        if (showToolBar) {
            val toolBar = ToolBarFragment()
            childFragmentManager.beginTransaction().replace(R.id.tool_bar_group, toolBar).commitNow()
            // The tool bar's own view comes after this page's (a child follows its parent's state).
            toolBar.viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) {
                if (it != null) toolBar.updateTitle(arguments?.getString("title") ?: "")
            }
            toolBar.toolBarListener = object : ToolBarFragment.ToolBarListener {
                override fun onBackPressed(): Boolean {
                    if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) {
                        mAgentWeb?.back()
                        return true
                    }
                    return false
                }
            }
            toolBarFragment = toolBar
        }
        super.initView()
    }

    override fun initObserver() {}

    override fun getUrl(): String? = arguments?.getString("url")

    override fun getWebGroup(): ViewGroup = mViewBind.webGroup

    override fun updateTitle(title: String) {
        if (!title.startsWith("http") && !title.contains("/")) {
            toolBarFragment?.updateTitle(title)
        }
    }

    override fun onHeightChange(diff: Int) {
        val params = mViewBind.webGroup.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = diff
        mViewBind.webGroup.requestLayout()
    }
}
