/*
 * Reports a check_profile action for a recommend-tab feed item, sending an empty id when it lacks
 * article details.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.zhushou.community.track.TrackCommunity

fun checkProfileTrack(itemData : Any) {
    TrackCommunity.appInFeedOp(
        objectType = "recommend_tab",
        objectId = (itemData as CommunityTopicBean.CommunityTopic).articleDetailRes?._id ?: "",
        action = "check_profile"
    )
}
