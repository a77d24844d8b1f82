/*
 * Holds one tab's display state. The colour defaults read App.instance's resources while the
 * object is built, so an instance cannot be created before App.instance is set.
 */
package com.pelraren.zhushou.community

import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.community.track.TrackCommunity
import com.pelraren.zhushou.res.R

data class CommunityTabItem(
    var title: String = "",//标题
    var titleColor: Int = R.color.black_50,//标题颜色
    var titleSelectedColor: Int = App.instance.resources.getColor(R.color.black),//选中标题颜色
    var indColor: Int = App.instance.resources.getColor(R.color.black),//指示器颜色
    var position: Int = 0,//位置
    var hasSelected: Boolean = false,//是否选中
    var viewId: Int = 0,
    var unSelectPic: String = "",
    var selectPic: String = "",
    var viewType: Int = -2
){
    //-2 推荐，-1 最新，其余为接口返回的类型
    fun getTapName(): String {
        // Maps viewType to a tracking name: -2 and unknown types give the recommend name, -1 the
        // latest name, and 1 and 0 the names held in TrackCommunity.
        return when (viewType) {
            -2 -> "recommend_tab"
            -1 -> "latest_tab"
            1 -> TrackCommunity.LIGHT_TAB
            0 -> TrackCommunity.GUIDE_TAB
            else -> "recommend_tab"
        }
    }
}
