/*
 * Binds system message rows through a shared multi-type adapter base, always building the system
 * message item binding for each view. Rows whose data is a SystemMsgItem get their time, title and
 * description text, and any other data leaves the view untouched. The nested diff callback matches
 * rows by message id and compares contents with data-class equality, so rows holding other data
 * types never count as the same item or content.
 */
package com.pelraren.zhushou.messages.letter

import android.view.View

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.messages.databinding.MessagesSystemMsgItemBinding

class SystemMsgAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {
    override fun createBindView(view: View, viewType: Int): ViewBinding =
        MessagesSystemMsgItemBinding.bind(view)

    override fun onBindItemView(
        viewBing: ViewBinding,
        item: BaseItem<*>,
        position: Int
    ) {
        when (val data = item.data) {
            is SystemMsgItem -> {
                // The cast holds because createBindView always returns this binding type.
                with(viewBing as MessagesSystemMsgItemBinding) {
                    msgTime.text = data.createdTime
                    title.text = data.innerMsgTitle
                    content.text = data.innerMsgDescription
                }
            }

            else -> {
                // no-op
            }
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {
        // no-op
    }

    class ItemDiffCallback : BaseMultiAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return if (oldItem.data is SystemMsgItem && newItem.data is SystemMsgItem) {
                (oldItem.data as SystemMsgItem).id == (newItem.data as SystemMsgItem).id
            } else false
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return if (oldItem.data is SystemMsgItem && newItem.data is SystemMsgItem) {
                (oldItem.data == newItem.data)
            } else false
        }
    }
}
