/*
 * Reports a hot-topic area event for a topic shown on the recommend tab, passing its stats through
 * unchanged.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.HotTopic
import com.pelraren.zhushou.community.track.TrackCommunity

fun hotTopicAreaTrack(data : HotTopic.Data, position: Int) {
    // resourceSeq is one-based: position 2 reports 3.
    TrackCommunity.hotTopicArea(
        topicType = "topic", topicId = data._id,
        topicName = data.name, tag = data.tag, resourceSeq =(position+1), pageView =data.pageView,
        articleNum = data.articleNum, pageName = "recommend_tab"
    )
}
