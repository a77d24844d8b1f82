/*
 * Binds the letter tab's conversation list, where each row's view type is a layout id.
 * createBindView picks the binding from that id, and onBindItemView casts it after checking the
 * class of the row's data, so the view type and data class set together in the view model must
 * stay paired. The diff callback treats IM rows as the same row by userID and the fixed rows by
 * class alone.
 */
package com.pelraren.zhushou.messages.letter

import android.view.View

import androidx.viewbinding.ViewBinding

import coil.load

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.zhushou.messages.R
import com.pelraren.zhushou.messages.databinding.MessagesConversationItemBinding
import com.pelraren.zhushou.messages.databinding.MessagesQimoItemBinding
import com.pelraren.zhushou.messages.databinding.MessagesSystemMsgBinding
import com.pelraren.zhushou.messages.utils.FormatDistanceToNow

/**
 * 私信页的会话列表：IM 会话、服务顾问和系统消息三种行，按 item 的 viewType（布局 id）区分。
 */
class LetterConversationAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    /**
     * Any view type other than the two fixed layouts falls back to the IM conversation binding.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding = when (viewType) {
        R.layout.messages_qimo_item -> MessagesQimoItemBinding.bind(view)
        R.layout.messages_system_msg -> MessagesSystemMsgBinding.bind(view)
        else -> MessagesConversationItemBinding.bind(view)
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        when (val data = item.data) {
            is IMConversationItem -> with(viewBing as MessagesConversationItemBinding) {
                conversationNick.text = data.nick
                conversationDescription.text = data.description
                // A lastTime of 0 or less leaves the time empty; otherwise it is passed as text to
                // the formatter.
                conversationTime.text = if (data.lastTime > 0) FormatDistanceToNow.formatFriendly(data.lastTime.toString()) else ""
                showCount(conversationUnread, data.count)
                // An empty avatar URL shows the default drawable; both cases are cropped to a
                // circle.
                if (data.avatar.isEmpty()) conversationAvatar.load(R.drawable.default_avatar) {
                    transformations(CircleTransformation())
                } else conversationAvatar.load(data.avatar) { transformations(CircleTransformation()) }
            }

            is QiMoConversationItem -> with(viewBing as MessagesQimoItemBinding) {
                conversationNick.text = data.title
                conversationDescription.text = data.description
                conversationTime.text = if (data.lastTime > 0) FormatDistanceToNow.formatFriendly(data.lastTime.toString()) else ""
                showCount(conversationUnread, data.count)
                if (data.avatar.isNotEmpty()) conversationAvatar.load(data.avatar) { transformations(CircleTransformation()) }
            }

            is SystemConversationItem -> with(viewBing as MessagesSystemMsgBinding) {
                conversationNick.text = data.title
                conversationDescription.text = data.description
                conversationTime.text = if (data.lastTime > 0) FormatDistanceToNow.formatFriendly(data.lastTime.toString()) else ""
                showCount(conversationUnread, data.count)
                // 0 means no drawable; the view then keeps its current image.
                if (data.avatar != 0) conversationAvatar.setImageResource(data.avatar)
            }
        }
    }

    private fun showCount(view: android.widget.TextView, count: Int) {
        // The text is capped at 99+: 150 shows 99+ and 5 shows 5; a count of 0 or less hides the
        // view.
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = if (count > 99) "99+" else count.toString()
    }

    override fun unBindItemView(viewBing: ViewBinding) {
        // no-op
    }

    class ItemDiffCallback : BaseMultiAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            val o = oldItem.data
            val n = newItem.data
            return when {
                // Matching IM rows by userID lets a conversation keep its identity when the list
                // is re-sorted; the fixed rows match any row with the same data class.
                o is IMConversationItem && n is IMConversationItem -> o.userID == n.userID
                else -> o != null && n != null && o::class == n::class
            }
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean =
            oldItem.data == newItem.data
    }
}
