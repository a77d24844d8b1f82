/*
 * Shows the mall web page through BaseWebFragment, drawing into the mallWeb view. The URL comes
 * from the global web config, with a built fallback. Loading starts in initObserver. Back presses
 * go to the base class first, then detail pages step back in web history.
 */
package com.pelraren.zhushou.mall

import android.view.ViewGroup
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.web.BaseWebFragment
import com.pelraren.zhushou.mall.databinding.MallFragmentBinding

class MallFragment : BaseWebFragment<MallViewModel, MallFragmentBinding>() {
    override fun initObserver() {
        loadWeb()
    }

    override fun isWaitLoadWeb() = true

    override fun getWebGroup(): ViewGroup {
        return mViewBind.mallWeb
    }

    override fun getUrl(): String {

        // The safe-call chain yields null if any link is missing, so the fallback below is used.
        val url = App.globalInstance.webConfig?.mall?.index?.url
        if (url != null) {
            return url
        }
        // For example, a base of "B" gives "B/?v=1&time=100".
        return H5Url.h5MallBaseUrl + "/?v=1&time=100"
    }

    override fun isInsetsSystemWindow() = false

    override fun onRootBackPressed(): Boolean {
        if (super.onRootBackPressed()) {
            return true
        }
        // On a product detail page, step back inside the web history instead of leaving the page
        if (mAgentWeb?.webCreator?.webView?.url?.contains("/goods/detail", true) == true) {
            evaluateJavaScript("history.back()")
            return true
        }
        return false
    }


}
