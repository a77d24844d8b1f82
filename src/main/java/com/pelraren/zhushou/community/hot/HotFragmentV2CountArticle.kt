package com.pelraren.zhushou.community.hot

import com.pelraren.frame.base.utils.InviteCommentDataUtils

/**
 * Throws if the fragment is not attached, because context is asserted non-null.
 */
internal suspend fun HotFragmentV2.countArticle() {
    InviteCommentDataUtils.countArticle(context!!)
}
