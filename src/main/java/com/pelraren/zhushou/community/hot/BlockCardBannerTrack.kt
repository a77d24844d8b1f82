/*
 * Sends the same top-banner click event as the banner list does, but for a single block card
 * passed in directly.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.HottestBlockCardBean
import com.pelraren.zhushou.community.track.TrackCommunity

fun blockCardBannerTrack(itemData : HottestBlockCardBean.BlockCard?, position: Int) {
    // A null card sends nothing; missing time entries or a missing banner image become empty
    // strings.
    itemData?.let {
        TrackCommunity.appCommunityTopBannerClick(
            moduleName = "banner-" +it.desc,
            appVersion = it.appVersion,
            startTime = it.time.getOrNull(0)?.toString()?:"",
            endTime = it.time.getOrNull(1)?.toString()?:"",
            jumpType = it.getJumpType(),
            jumpUrl = it.jumpUrl,
            imgUrl = it.banner?.file?.url?:"",
            contentId = position + 1,
        )
    }
}
