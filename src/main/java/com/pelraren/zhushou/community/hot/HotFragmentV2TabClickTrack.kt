/*
 * Reports a click on a recommend-tab category to community analytics under a fixed topic name. The
 * zero-based position 0 is sent as index 1.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.zhushou.community.track.TrackCommunity

internal fun HotFragmentV2.trackTabClick(data: CategoryInfoBean.Data, position: Int) {
    TrackCommunity.appInGuideSectionOp(
        sectionOp = "tab",
        sectionModule = "recommend_tab",
        topicId = "${data.topicId}",
        topicName = "玩机攻略",
        contentType = 1,
        contentId = "${data.id}",
        contentTitle = data.name ?: "",
        index = position + 1
    )
}
