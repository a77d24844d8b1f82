/*
 * Fans list screen: a toolbar grid page that shows MineFansViewModel's items through
 * MineFollowAdapter and ignores item clicks.
 */
package com.pelraren.zhushou.mine.follow

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridFragment

class MineFansFragment : ToolBarGridFragment<MineFansViewModel>(MineFollowAdapter()) {

    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
    }
}
