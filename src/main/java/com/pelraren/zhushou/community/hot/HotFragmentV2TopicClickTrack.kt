/*
 * Reports a click on a selected topic in the recommend tab as a feed event, so position 2 is sent
 * as index 3.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.zhushou.community.track.TrackCommunity

internal fun HotFragmentV2.trackTopicClick(topic: CommunityTopicBean.SelectedTopicRes, position: Int) {
    TrackCommunity.appInFeedSectionOp(
        sectionOp = "topic",
        sectionModule = "recommend_tab",
        topicId = "${topic.id}",
        topicName = topic.topicName,
        index = position + 1
    )
}
