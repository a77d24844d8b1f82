/*
 * Supplies the fans grid with a fixed list of follow entries, pushed into the shared view data's
 * grid LiveData on each update.
 */
package com.pelraren.zhushou.mine.follow

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.mine.R

class MineFansViewModel : ToolBarGridViewModel() {

    override fun updateGridList() {
        val dataList = mutableListOf<BaseItem<*>>()
        // 0..2 is inclusive, so three identical entries are built, each with the mine_follow_item
        // view type.
        for (i in 0..2) {
            val item = BaseItem(
                MineFollowItem(
                    "米花8338",
                    "",
                    0,
                    "互关",
                    "一个月前"
                )
            )
            item.setViewType(R.layout.mine_follow_item)
            dataList.add(item)
        }
        (mViewData as ViewData).gridItemLiveData.value = dataList
    }
}
