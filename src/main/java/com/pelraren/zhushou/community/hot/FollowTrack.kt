/*
 * Counts an article view and reports a follow action on a recommend-tab feed item.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.zhushou.community.track.TrackCommunity

suspend fun HotFragmentV2.followTrack(itemData : Any) {
    // An item without articleDetailRes still sends follow with an empty id.
    context?.let { InviteCommentDataUtils.countArticle(it) }
    // Sent even when the fragment has no context and counting was skipped.
    TrackCommunity.appInFeedOp(
        objectType = "recommend_tab",
        objectId = (itemData as CommunityTopicBean.CommunityTopic).articleDetailRes?._id ?: "",
        action = "follow"
    )
}
