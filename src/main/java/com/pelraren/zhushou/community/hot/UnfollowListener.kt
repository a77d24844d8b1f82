/*
 * Backs an unfollow confirmation dialog: cancel only closes it, while confirm closes it and asks
 * the fragment's view model to unfollow the item's author.
 */
package com.pelraren.zhushou.community.hot

import androidx.fragment.app.DialogFragment

import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.layout.zhushou.AlertDialogFragment

class UnfollowListener(private val dialog: DialogFragment, private val itemData : Any, private val hotFragment: HotFragmentV2, private val position: Int) : AlertDialogFragment.AlertDialogListener {
    override fun onCancelClicked() {
        (dialog as AlertDialogFragment).dismiss()
    }

    /**
     * Dismisses before unfollowing; when the article or its user uid is missing, nothing is
     * unfollowed.
     */
    override fun onSureClicked() {
        (dialog as AlertDialogFragment).dismiss()
        (itemData as CommunityTopicBean.CommunityTopic).articleDetailRes?.user?.uid?.let {
            hotFragment.mViewModel.unfollow((itemData as CommunityTopicBean.CommunityTopic).articleDetailRes?.user?.uid?:"", position)
        }
    }
}
