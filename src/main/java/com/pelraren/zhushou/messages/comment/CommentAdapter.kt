/*
 * Binds each comment message to one list row: sender name and circular avatar, a relative publish
 * time, the linked article's text fields and rounded image, a bottom divider and an unread red
 * dot. The fragment submits lists of BaseItem wrappers, and ItemDiffCallback matches rows by the
 * wrapper id. After binding, the avatar view is registered as a clickable child, so the owning
 * screen can handle avatar taps apart from row taps.
 */
package com.pelraren.zhushou.messages.comment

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
import com.pelraren.zhushou.messages.databinding.MessagesCommentItemBinding
import com.pelraren.zhushou.messages.utils.FormatDistanceToNow

class CommentAdapter : BaseListAdapter<BaseItem<CommentItem>, MessagesCommentItemBinding>(
    ItemDiffCallback()) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): MessagesCommentItemBinding {
        return MessagesCommentItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: MessagesCommentItemBinding, item: BaseItem<CommentItem>, position: Int) {
        item.data.run {
            viewBing.msgUserName.text = name

            //用户头像
            if(avatar.isNullOrEmpty()){
                // A null or empty avatar falls back to the bundled default image, still
                // circle-cropped so both cases look alike.
                viewBing.msgUserAvatar.load(R.drawable.default_avatar) {
                    transformations(CircleTransformation())
                }
            }else{
                viewBing.msgUserAvatar.load(avatar) {
                    transformations(CircleTransformation())
                }
            }

            //发布时间
            viewBing.msgConnectDate.text = FormatDistanceToNow.formatFriendly(connectDate)

            //文章摘要信息
            viewBing.msgInnerMsgDescription.text = innerMsgDescription
            //文章标题
            viewBing.msgInnerMsgContent.text = innerMsgContent
            //文章分类
            viewBing.msgInnerMsgSource.text = innerMsgSource
            //文章配图
            viewBing.msgInnerMsgImage.load(innerMsgImage) {
                // Corners are rounded by 8, and Scale.FILL makes the image cover its target size.
                transformations(RoundedCornersTransformation(8f))
                scale(Scale.FILL)
            }

            //分割线展示
            if (position == itemCount - 1) {
                // INVISIBLE rather than GONE hides the last row's divider while still keeping its
                // space.
                viewBing.msgLineBottom.visibility = View.INVISIBLE
            } else {
                viewBing.msgLineBottom.visibility = View.VISIBLE
            }

            //是否已读
            if (innerMsgRead) {
                viewBing.commentRedDot.visibility = View.GONE
            } else {
                viewBing.commentRedDot.visibility = View.VISIBLE
            }
        }

        // The fragment's child-click handler compares the tapped view with msgUserAvatar to open
        // the sender's page.
        addClickChildView(viewBing, item, viewBing.msgUserAvatar, position)
    }

    override fun unBindItemView(viewBing: MessagesCommentItemBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<BaseItem<CommentItem>>() {

        override fun areItemsTheSame(oldItem: BaseItem<CommentItem>, newItem: BaseItem<CommentItem>): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BaseItem<CommentItem>, newItem: BaseItem<CommentItem>): Boolean {
            return false
        }
    }
}
