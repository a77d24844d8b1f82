/*
 * Binds the switch rows for both the privacy and points screens. Each row's data is a PrivacyItem:
 * its title, description and state are copied into the views, and its switch is registered as a
 * clickable child view.
 */
package com.pelraren.zhushou.set.privacy

import android.view.View

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.set.databinding.PointsItemBinding
import com.pelraren.zhushou.set.databinding.PrivacyItemBinding

class PrivacyAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {
    /**
     * Every view is bound with PrivacyItemBinding, whatever the viewType.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        val binding = PrivacyItemBinding.bind(view)
        return binding
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val itemData = item.data

        if(itemData is PrivacyItem) {
            if (viewBing is PrivacyItemBinding) {
                viewBing.title.text = itemData.title
                viewBing.desc.text = itemData.desc
                // The state is written only when it differs from what the view already shows.
                if (viewBing.switchBtn.isChecked != itemData.isChecked) {
                    viewBing.switchBtn.isChecked = itemData.isChecked
                }
                addClickChildView(viewBing, item, viewBing.switchBtn, position)
            } else if (viewBing is PointsItemBinding) {
                viewBing.title.text = itemData.title
                viewBing.desc.text = itemData.desc
                if (viewBing.switchBtn.isChecked != itemData.isChecked) {
                    viewBing.switchBtn.isChecked = itemData.isChecked
                }
                addClickChildView(viewBing, item, viewBing.switchBtn, position)
            }
        }

    }

    override fun unBindItemView(viewBing: ViewBinding) {

    }

    /**
     * Rows match by BaseItem id and have the same contents when their data are equal. Since
     * PrivacyItem is a data class, a row whose only change is isChecked going from false to true
     * counts as changed and is rebound.
     */
    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.data == newItem.data
        }
    }
}
