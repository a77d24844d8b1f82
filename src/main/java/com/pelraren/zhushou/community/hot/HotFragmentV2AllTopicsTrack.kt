/*
 * Reports a "view more" tap on the all-topics entry to the hot topic area.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.zhushou.community.track.TrackCommunity

internal fun HotFragmentV2.trackAllTopicsClick() {
    TrackCommunity.hotTopicArea(
        sectionOp = "view_more",
        element = "recommend_tab_all_topics"
    )
}
