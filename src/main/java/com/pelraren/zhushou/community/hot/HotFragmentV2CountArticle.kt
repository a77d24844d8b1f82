/*
 * Counts an article through the invite-comment utility, doing nothing when context is null.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.frame.base.utils.InviteCommentDataUtils

internal suspend fun HotFragmentV2.countArticle() {
    context?.let { InviteCommentDataUtils.countArticle(it) }
}
