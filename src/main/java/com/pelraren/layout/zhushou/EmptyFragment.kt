/*
 * Provides a placeholder page with an icon and a tips line, configured after creation through two
 * setTips overloads. One takes a drawable resource and the other an image URL. Both load the icon
 * asynchronously with Coil, write margins on the group, set the icon's size and bottom margin, and
 * return this for chaining. Both read mViewBind, so they are meant for the main thread once the
 * view is bound.
 */
package com.pelraren.layout.zhushou

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import coil.imageLoader
import coil.request.ImageRequest
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.layout.databinding.EmptyFragmentBinding

open class EmptyFragment : BaseVbFragment<EmptyFragmentBinding>() {

    /**
     * Set to true by either setTips overload and never cleared here.
     */
    var hasTips = false

    /**
     * 更新空白页的提示信息和布局
     *
     * @param icon       图标资源ID
     * @param tips       提示信息
     * @param width      图标宽度，单位为dp
     * @param height     图标高度，单位为dp
     * @param topMargin  顶部边距，单位为dp
     * @param bottomMargin 底部边距，单位为dp
     * @return           返回当前EmptyFragment实例
     */
    @MainThread
    open fun setTips(@DrawableRes icon: Int, tips: String, width: Int = WRAP_CONTENT, height: Int = WRAP_CONTENT,
        topMargin: Int = 0, bottomMargin: Int = 0, spacePadding: Int = 0): EmptyFragment {
        hasTips = true
        mViewBind.emptyTips.text = tips
        mViewBind.emptyIcon.let {
            // enqueue returns at once, so the icon appears only after Coil finishes loading.
            it.context.imageLoader.enqueue(ImageRequest.Builder(it.context).data(icon).target(it).build())
        }
        // The margins go into the layout params unchanged, as pixels; only width and height are
        // converted from dp in updateViewParams.
        mViewBind.emptyGroup.updateViewParams(topMargin = topMargin, bottomMargin = bottomMargin)
        // spacePadding becomes the icon's bottom margin.
        mViewBind.emptyIcon.updateViewParams(width, height, bottomMargin = spacePadding)
        return this
    }

    /**
     * 更新空白页的提示信息和布局
     *
     * @param icon          图标的URL地址
     * @param tips          提示信息
     * @param width         图标宽度，单位为dp
     * @param height        图标高度，单位为dp
     * @param topMargin     顶部边距，单位为dp
     * @param bottomMargin  底部边距，单位为dp
     * @return              返回自身EmptyFragment对象
     */
    @MainThread
    open fun setTips(icon: String, tips: String, width: Int, height: Int,
        topMargin: Int, bottomMargin: Int, spacePadding: Int = 0): EmptyFragment {
        hasTips = true

        mViewBind.emptyTips.text = tips
        mViewBind.emptyIcon.let {
            it.context.imageLoader.enqueue(ImageRequest.Builder(it.context).data(icon).target(it).build())
        }
        mViewBind.emptyGroup.updateViewParams(topMargin = topMargin, bottomMargin = bottomMargin)
        mViewBind.emptyIcon.updateViewParams(width, height, bottomMargin = spacePadding)
        return this
    }

    /**
     * A null argument leaves the matching layout field untouched.
     */
    private fun View.updateViewParams(width: Int? = null, height: Int? = null, topMargin: Int? = null, bottomMargin: Int? = null) {
        val lp = layoutParams
        // Non-margin params are replaced by a MarginLayoutParams copy, which keeps only their
        // width and height.
        val marginParams = if (lp is MarginLayoutParams) lp else MarginLayoutParams(lp)
        if (topMargin != null) {
            marginParams.topMargin = topMargin
        }
        if (bottomMargin != null) {
            marginParams.bottomMargin = bottomMargin
        }
        if (width != null) {
            if (width > 0) {
                // Converts dp to pixels and rounds: width 25 at density 1.5 gives 37.5 + 0.5 = 38
                // px.
                val dpWidth = (width * context.resources.displayMetrics.density + 0.5f).toInt()
                marginParams.width = dpWidth
            } else if (width == WRAP_CONTENT || width == MATCH_PARENT) {
                marginParams.width = width
            }
        }
        if (height != null) {
            if (height > 0) {
                val dpHeight = (height * context.resources.displayMetrics.density + 0.5f).toInt()
                marginParams.height = dpHeight
            } else if (height == WRAP_CONTENT || height == MATCH_PARENT) {
                marginParams.height = height
            }
        }
        layoutParams = marginParams
        requestLayout()
    }

    /**
     * Left empty, so the page shows content only after a setTips call.
     */
    override fun initView() {
    }
}
