/*
 * Counts an article view and reports view_article for a recommend-tab feed item.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.zhushou.community.track.TrackCommunity

suspend fun HotFragmentV2.viewArticleTrack(itemData : Any) {
    // The count happens even when no track event is sent.
    context?.let { InviteCommentDataUtils.countArticle(it) }
    // Items without articleDetailRes send no event; a non-CommunityTopic item throws at this cast,
    // after counting has run.
    if ((itemData as CommunityTopicBean.CommunityTopic).articleDetailRes != null) {
        TrackCommunity.appInFeedOp(
            objectType = "recommend_tab",
            objectId = itemData.articleDetailRes?._id ?: "",
            action = "view_article"
        )
    }
}
