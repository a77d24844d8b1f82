/*
 * Binds account rows into the account item layout: each BaseItem wrapping an AccountItem fills the
 * title, value, value colour and arrow, and the diff callback matches rows by id. Rows whose data
 * is not an AccountItem are left as they were.
 */
package com.pelraren.zhushou.set.account

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.set.databinding.AccountItemBinding

class AccountAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return AccountItemBinding.bind(view)
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        // The cast relies on createBindView, which always returns an AccountItemBinding whatever
        // the view type.
        val binding = viewBing as AccountItemBinding
        if (data is AccountItem) {
            binding.title.text = data.title
            binding.value.text = data.value
            // Sets the arrow's visibility on every bind, so a recycled view never keeps GONE from
            // a row without the arrow.
            binding.moreImg.visibility = if (data.isShowMoreImg) View.VISIBLE else View.GONE
            // valueColor holds a colour resource id, not a colour value, so it is resolved through
            // the view's resources on each bind.
            binding.value.setTextColor(
                binding.root.resources.getColor(
                    data.valueColor
                )
            )
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {

    }

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            // Contents are never reported equal, so every diff rebinds each row whose id still
            // matches and new text always shows.
            return false
        }
    }

}
