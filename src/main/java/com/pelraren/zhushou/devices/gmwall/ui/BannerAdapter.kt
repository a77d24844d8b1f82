/*
 * Adapts wall items for a banner: it reports Int.MAX_VALUE items once it holds two or more
 * entries, and otherwise its true size.
 */
package com.pelraren.zhushou.devices.gmwall.ui

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.zhushou.devices.gmwall.bean.WallBaseInfo

class BannerAdapter<VB : ViewDataBinding> : SimpleBindingAdapter<WallBaseInfo, VB> {
    constructor(context: Context, defaultLayout: Int, brId: Int) : super(
        context,
        defaultLayout,
        brId
    )

    override fun getItemCount(): Int {
        // With zero or one entry the real count is returned.
        return if (mDataList.size > 1) Int.MAX_VALUE else mDataList.size
    }
}
