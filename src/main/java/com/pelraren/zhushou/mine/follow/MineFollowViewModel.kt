/*
 * Supplies the follow grid with a fixed list of entries, replacing the grid LiveData's value on
 * each updateGridList call.
 */
package com.pelraren.zhushou.mine.follow

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.mine.R

class MineFollowViewModel : ToolBarGridViewModel() {

    override fun updateGridList() {
        val dataList = mutableListOf<BaseItem<*>>()
        // Inclusive range: three identical entries, each tagged with the mine_follow_item layout
        // as view type.
        for (i in 0..2) {
            val item = BaseItem(
                MineFollowItem(
                    "米花8888",
                    "",
                    0,
                    "已互关",
                    "一个月前"
                )
            )
            item.setViewType(R.layout.mine_follow_item)
            dataList.add(item)
        }
        (mViewData as ViewData).gridItemLiveData.value = dataList
    }

}
