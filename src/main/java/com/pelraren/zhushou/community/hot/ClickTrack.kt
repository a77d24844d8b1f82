/*
 * Counts an article view and reports a tap on a recommend-tab feed item.
 */
package com.pelraren.zhushou.community.hot

import android.view.View

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.track.TrackCommunity

suspend fun HotFragmentV2.clickTrack(itemData : Any, child: View) {
    // Skipped when the fragment has no context.
    context?.let { InviteCommentDataUtils.countArticle(it) }
    // Taps on ll_comment report comment; every other child reports click_pic.
    TrackCommunity.appInFeedOp(
        objectType = "recommend_tab",
        objectId = (itemData as CommunityTopicBean.CommunityTopic).articleDetailRes?._id ?: "",
        action =  if (child.id == R.id.ll_comment) "comment" else "click_pic"
    )
}
