/*
 * Shows a mixed user settings list where each item's data is a UserItem. The avatar layout loads
 * the value as a circular image. Other rows show the title, selector, edit arrow, shortened value
 * and hint. The diff pairs items by id and compares only their values.
 */
package com.pelraren.zhushou.set.user

import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.ext.TextExt
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.zhushou.set.R
import com.pelraren.zhushou.set.databinding.UserAvatarItemBinding
import com.pelraren.zhushou.set.databinding.UserItemBinding

class UserAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            // Only the value is compared, so changing just the title, hint or selector does not
            // count as changed content.
            return (oldItem.data as UserItem).value == (newItem.data as UserItem).value
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {
        if (viewBing is UserItemBinding) {
            viewBing.itemSelector.background = null
        }
    }

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        // viewType is a layout resource id. Only user_avatar_item gets the avatar binding, and
        // every other id gets the text row binding.
        return if (viewType == R.layout.user_avatar_item) {
            UserAvatarItemBinding.bind(view)
        } else
            UserItemBinding.bind(view)
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {

        val itemData = item.data as UserItem
        if (viewBing is UserItemBinding) {
            viewBing.itemSelector.background = viewBing.root.context.getDrawable(itemData.selector)
            if (viewBing.userTitle.text != itemData.title) viewBing.userTitle.text = itemData.title
            // The last row hides its divider, and INVISIBLE keeps its space. With itemCount 5,
            // only position 4 hides it.
            viewBing.spiltLine.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
            viewBing.userMore.visibility = if (itemData.isCanEdit) View.VISIBLE else View.INVISIBLE
            // A null value clears the text so the hint shows. Otherwise the value is shortened
            // according to limit.
            viewBing.userValue.text = if (itemData.value==null) null else TextExt.run { itemData.value!!.limitString(itemData.limit) }
            viewBing.userValue.hint=itemData.hint
        } else if (viewBing is UserAvatarItemBinding) {
            viewBing.userAvatar.load(itemData.value) {
                transformations(CircleTransformation())
            }
        }

    }
}
