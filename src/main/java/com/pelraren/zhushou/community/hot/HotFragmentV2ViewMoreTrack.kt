/*
 * Reports a "view more" tap in the recommend tab as a guide-section event.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.zhushou.community.track.TrackCommunity

internal fun HotFragmentV2.trackRecommendViewMore() {
    TrackCommunity.appInGuideSectionOp(
        sectionOp = "view_more",
        sectionModule = "recommend_tab"
    )
}
