/*
 * View model whose view data holds nothing; it keeps a list of wall elf items for the screen and
 * builds the two-entry pop-up menu. Each entry pairs a mipmap resource id with its label, and each
 * call returns a new list that the caller may change.
 */
package com.pelraren.zhushou.devices.wallelf

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.res.R

class WallElfViewModel: BaseViewModel<WallElfViewModel.ViewData>() {
    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData()

    var wallElfInfoList: MutableList<BaseItem<WallElfBean>> = mutableListOf()

    /**
     * 弹窗信息
     * @return 返回弹窗信息（资源id，弹窗文本）
     */
    fun getPopMenuData(): MutableList<Pair<Any, String>> {
        // 更多信息（赛博懒人管理、信息说明）
        return mutableListOf(
            Pair(R.mipmap.ic_manage, "管理"),
            Pair(R.mipmap.icon_article, "添加说明")
        )
    }
}
