/*
 * Handles the two targets of the share dialog for a recommend-tab feed item: each click starts the
 * share through the fragment, reports the target, then records a share post for the task system.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.layout.zhushou.ShareWeChatDialog
import com.pelraren.zhushou.community.track.TrackCommunity

class ShareTrackListener(private val hotFragment: HotFragmentV2, private val itemData : Any) :
    ShareWeChatDialog.ShareWeChatListener {
    override fun onWechatClicked() {
        // share receives 0 for this target and 1 for the friend target.
        hotFragment.share(itemData as CommunityTopicBean.CommunityTopic, 0)
        TrackCommunity.appInFeedOp(
            objectType = "recommend_tab",
            objectId = (itemData as CommunityTopicBean.CommunityTopic).articleDetailRes?._id ?: "",
            action = "share_to_wechat"
        )
        // Called for both targets after the track event.
        TaskSystemUpload.uploadSharePost()
    }

    override fun onFriendClicked() {
        hotFragment.share(itemData as CommunityTopicBean.CommunityTopic, 1)
        TrackCommunity.appInFeedOp(
            objectType = "recommend_tab",
            objectId = (itemData as CommunityTopicBean.CommunityTopic).articleDetailRes?._id ?: "",
            action = "share_to_pyq"
        )
        TaskSystemUpload.uploadSharePost()
    }
}
