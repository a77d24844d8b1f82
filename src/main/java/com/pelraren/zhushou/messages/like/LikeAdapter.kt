/*
 * Binds each like notification into one row of a list adapter: the sender's name and round avatar,
 * a relative date, the liked content's text and rounded image, a dot for unread and a bottom
 * divider. The base adapter inflates a row through createBindView and then fills it through
 * onBindItemView. The avatar is registered as a clickable child view, so a tap on it goes to the
 * child-click callback set on the adapter. The nested diff callback matches rows by id.
 */
package com.pelraren.zhushou.messages.like

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.zhushou.messages.R
import com.pelraren.zhushou.messages.databinding.MessagesLikeItemBinding
import com.pelraren.zhushou.messages.utils.FormatDistanceToNow

class LikeAdapter :
    BaseListAdapter<BaseItem<LikeItem>, MessagesLikeItemBinding>(ItemDiffCallback()) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup) =
        MessagesLikeItemBinding.inflate(inflater, parent, false)

    override fun onBindItemView(
        viewBing: MessagesLikeItemBinding,
        item: BaseItem<LikeItem>,
        position: Int
    ) {
        val data = item.data
        viewBing.msgUserName.text = data.name

        // An avatar that is null or empty falls back to the bundled default drawable, and both
        // paths get the same circle crop.
        if (data.avatar.isNullOrEmpty()) {
            viewBing.msgUserAvatar.load(R.drawable.default_avatar) {
                transformations(CircleTransformation())
            }
        } else {
            viewBing.msgUserAvatar.load(data.avatar) {
                transformations(CircleTransformation())
            }
        }

        // formatFriendly turns the stored connect date into the relative text shown in the row.
        viewBing.msgConnectDate.text = FormatDistanceToNow.formatFriendly(data.connectDate)

        viewBing.msgInnerMsgDescription.text = data.innerMsgDescription
        viewBing.msgInnerMsgSource.text = data.innerMsgSource

        viewBing.msgInnerMsgImage.load(data.innerMsgImage) {
            transformations(RoundedCornersTransformation(8f))
            scale(Scale.FILL)
        }


        // Both branches set the dot's visibility because rows are reused, and a recycled row could
        // still show the previous item's dot.
        if (data.innerMsgRead) {
            viewBing.likeRedDot.visibility = View.GONE
        }else{
            viewBing.likeRedDot.visibility = View.VISIBLE
        }


        // The divider is hidden only on the row bound at the last position; INVISIBLE keeps its
        // space, so row heights stay equal.
        if (position == itemCount - 1) {
            viewBing.msgLineBottom.visibility = View.INVISIBLE
        } else {
            viewBing.msgLineBottom.visibility = View.VISIBLE
        }
        // Registers only the avatar as a child view. LikeFragment compares the clicked view
        // against msgUserAvatar.
        addClickChildView(viewBing, item, viewBing.msgUserAvatar, position)
    }

    override fun unBindItemView(viewBing: MessagesLikeItemBinding) {

    }

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<LikeItem>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<LikeItem>,
            newItem: BaseItem<LikeItem>
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<LikeItem>,
            newItem: BaseItem<LikeItem>
        ): Boolean {
            // Always answering false makes DiffUtil rebind every row whose id matches on each
            // submitList, so read state and dates redraw with the new data.
            return false
        }
    }

}
