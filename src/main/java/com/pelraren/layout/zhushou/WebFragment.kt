/*
 * A web page screen built on BaseWebFragment, with its settings filled from fragment arguments by
 * ARouter injection at the start of initView. It finds a child ToolBarFragment and forwards to it
 * the page's requests for title, theme, right-hand action and back navigation. The title goes
 * through WebViewModel's LiveData, and the observer set up in initObserver pushes it into the
 * toolbar. isFixed stops page requests from overwriting showToolBar and isDark, so the values
 * injected at start are kept.
 */
package com.pelraren.layout.zhushou

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.ApiConfig
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.layout.zhushou.popwindow.PointsPopup
import com.pelraren.web.BaseWebFragment
import com.pelraren.web.JsInfoManager
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.layout.databinding.WebFragmentBinding

class WebFragment : BaseWebFragment<WebViewModel, WebFragmentBinding>() {
    @JvmField
    var title: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var showToolBar = true

    @JvmField
    var isInsetsSystemWindow: Boolean = true

    @JvmField  //true不跟随页面更新主题文字颜色，完成自定义
    var isFixed: Boolean = false

    @JvmField
    var isDark: Boolean = false

    @JvmField
    var isFinishActivity: Boolean = false

    override fun initView() {
        // Injection must come first, because every field read below holds its default until the
        // route arguments are copied in.
        ARouter.getInstance().inject(this)
        toolBarFragment = childFragmentManager.findFragmentById(R.id.tool_bar_fragment) as ToolBarFragment
        toolBarFragment.toolBarListener = (object : ToolBarFragment.ToolBarListener {
            override fun onBackPressed(): Boolean {
                // True means the WebView went back one history entry, and false means the page had
                // no history left to go back through.
                if (mAgentWeb?.webCreator?.webView?.canGoBack() ?: false) {
                    mAgentWeb?.back()
                    return true
                }
                return false
            }
        })
        toolBarFragment.onRightActionListener = (object : ToolBarFragment.OnRightActionListener {
            override fun onRightAction() {
                sendMessageToJS(JsInfoManager.getRightActionJS())
            }
        })

        // The toolbar theme is set from the injected isDark before any page can request a theme
        // through updateTheme.
        toolBarFragment.updateTheme(isDark)


        if (!isInsetsSystemWindow) {
            // Dropping the top padding lets the content reach the top edge when system window
            // insets are not used.
            mViewBind.root.setPadding(mViewBind.root.paddingLeft, 0, mViewBind.root.paddingRight, mViewBind.root.paddingBottom)
        }

        showNavbar(showToolBar)

        isFinishActTag = isFinishActivity

        // The base setup runs only after injection and the toolbar wiring are done.
        super.initView()
    }

    override fun isInsetsSystemWindow(): Boolean {
        return isInsetsSystemWindow
    }

    /**
     * This field is assigned in initView, so initObserver, updateTheme and the right-action
     * methods depend on initView having run first; reading it earlier throws.
     */
    private lateinit var toolBarFragment: ToolBarFragment
    override fun initObserver() {
        // The injected title is pushed before the observer is attached, and the observer then
        // receives it as the current value.
        title?.let { mViewModel.updateTitle(it) }
        mViewModel.mViewData.title.observe(this) {
            toolBarFragment.updateTitle(it)
        }
    }

    override fun getUrl(): String {
        if (url != null && url?.startsWith("http") == false && url?.contains("url=http") == true) {
            return "http" + url?.split("url=http")?.get(1)
        }
        if (!ApiConfig.isProd && !ApiConfig.isPublish()) {
            // In non-production, unpublished builds, an mdebug query parameter is added, joined
            // with "&" if the URL already has a query and with "?" if it does not.
            if (url?.contains("?") == true) {
                return "$url&mdebug=ture"
            } else {
                return "$url?mdebug=ture"
            }
        } else {
            return url.toString()
        }
    }

    override fun getWebGroup(): ViewGroup {
        return mViewBind.webGroup
    }

    override fun updateTitle(title: String) {
        if (!title.startsWith("http") && !title.contains("/")) {
            mViewModel.updateTitle(title)
        }
    }

    override fun getNewTitle(): String? {
        return mViewModel.mViewData.title.value
    }

    override fun showNavbar(show: Boolean) {
        // When isFixed is set, the argument is ignored and the injected visibility stays.
        if (!isFixed) {
            showToolBar = show
        }
        mViewBind.toolBarGroup.visibility = if (showToolBar) View.VISIBLE else View.GONE
        if (!showToolBar) {
            mViewBind.root.setPadding(mViewBind.root.paddingLeft, 0, mViewBind.root.paddingRight, mViewBind.root.paddingBottom)
        }
    }

    override fun onHeightChange(diff: Int) {
        if (AppConfigManager.is7moorWeb()) {
            // This cast requires webGroup to sit inside a LinearLayout. The bottom margin is set
            // to diff, which lifts the web content by that height.
            val linearParams = mViewBind.webGroup.layoutParams as LinearLayout.LayoutParams
            linearParams.bottomMargin = diff
            mViewBind.webGroup.requestLayout()
        }
    }

    override fun updateToolBarBg(drawable: Drawable) {
        // A failure while setting the background is only printed and never passed to the page
        // caller.
        runCatching {
            mViewBind.root.background = drawable
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun updateToolBarBg(color: Int) {
        runCatching {
            mViewBind.root.setBackgroundColor(color)
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun updateTheme(isWhiteText: Boolean) {
        // When isFixed is set, isDark keeps its value, but the toolbar is still restyled with the
        // requested theme.
        if (!isFixed) {
            isDark = isWhiteText
        }
        toolBarFragment.updateTheme(isWhiteText)
    }

    override fun rightAction(isShow: Boolean) {
        toolBarFragment.rightAction(isShow)
    }

    override fun rightText(text: String) {
        toolBarFragment.rightText(text)
    }

    override fun setRightActionDialog(show: Boolean) {
        if (show) {
            // The popup is shown only for URLs containing this points page fragment, and a false
            // show does nothing.
            if (getUrl().contains("newpoints/#/?page")) {
                PointsPopup.instance.show(this, toolBarFragment.getRightActionView())
                PointsPopup.instance.itemOnClickListener = (object : PointsPopup.ItemOnClickListener {
                    override fun onClickIndex(index: Int) {
                        sendMessageToJS(JsInfoManager.getOnClickRightMenuJs(index))
                    }

                })
            }
        }
    }
}
