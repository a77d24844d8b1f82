/*
 * Builds the help list: a service row, a title row, then one question row for each index of four
 * matching arrays. Each row's viewType is set to its layout id, which HelpAdapter uses to choose a
 * binding. The finished list is published through gridItemLiveData.
 */
package com.pelraren.zhushou.set.help

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.set.R

class HelpViewModel : ToolBarGridViewModel() {
    /**
     * The four arrays line up by index. The loop runs over itemNumbers, so each of the other
     * arrays must be at least as long; all four hold six entries.
     */
    private val itemNumbers = arrayOf("Q1", "Q2", "Q3", "Q4", "Q5", "Q6")
    private val itemTitles = arrayOf("售后政策", "关于投影画面", "3D 效果", "关于设备", "电子发票", "关于支付")
    private val itemDesc = arrayOf("星光产品售后政策", "星光长焦投射多少寸观影效果最佳？", "如何使用星光观看 3D 影片？", "为什么遥控器不能使用？", "什么是电子发票", "线上支付提示已经支付成功，订单显示未支付怎么办？")
    /**
     * HelpFragment routes on these tags: "after" opens a web page, and any other tag opens the
     * question screen.
     */
    private val itemTags = arrayOf("after", "frame", "3d", "device", "ticket", "pay")

    override fun updateGridList() {
        val list = mutableListOf<BaseItem<out Any>>()
        val bean = HelpServiceItem()
        val baseItem: BaseItem<out Any> = BaseItem<Any>(bean)
        baseItem.viewType = R.layout.help_service_item
        list.add(baseItem)

        val titleItem: BaseItem<out Any> = BaseItem<Any>(HelpTitleItem(getString(com.pelraren.zhushou.set.R.string.set_help_problem)))
        titleItem.viewType = R.layout.help_title_item
        list.add(titleItem)

        // For example, index 5 gives the row "Q6", titled "关于支付", with tag "pay".
        itemNumbers.forEachIndexed { index, s ->
            val item = HelpProblemItem(s, itemTitles[index], itemDesc[index], itemTags[index])
            val problemItem: BaseItem<out Any> = BaseItem<Any>(item)
            problemItem.viewType = R.layout.help_problem_item
            list.add(problemItem)
        }

        // Assigning value directly means this must run on the main thread.
        mViewData.gridItemLiveData.value = list
    }

}
