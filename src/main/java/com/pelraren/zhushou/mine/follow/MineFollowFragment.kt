/*
 * Follow list screen: the same toolbar grid and adapter as the fans page, fed by
 * MineFollowViewModel, with item clicks ignored.
 */
package com.pelraren.zhushou.mine.follow

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridFragment

/**
 * 关注
 */
class MineFollowFragment : ToolBarGridFragment<MineFollowViewModel>(MineFollowAdapter()) {

    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
    }
}
