/*
 * Sends a top-banner click event for the entry at position in a HottestBannerBean's list.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.zhushou.community.track.TrackCommunity

fun bannerClickTrack(itemData : Any,position: Int) {
    (itemData as HottestBannerBean).list.getOrNull(position)?.let {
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
