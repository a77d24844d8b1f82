/*
 * Lists permission entries, showing each entry's table text and colouring it by whether it is
 * granted. The diff callback matches rows by item id. A row counts as changed only when its grant
 * state flips, so new table text with the same id and grant state is not rebound.
 */
package com.pelraren.layout.zhushou

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.layout.databinding.PermissionItemBinding

class PermissionAdapter: BaseListAdapter<BaseItem<PermissionItem>, PermissionItemBinding>(ItemDiffCallback()) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): PermissionItemBinding {
        return PermissionItemBinding.inflate(inflater,parent,false)
    }

    override fun onBindItemView(
        viewBing: PermissionItemBinding,
        item: BaseItem<PermissionItem>,
        position: Int
    ) {
        viewBing.table.text = item.data.table
        // Ungranted permissions use the base_dialog_center_text colour, and granted ones are
        // greyed with common_gray.
        if (!item.data.isGranted) {
            viewBing.table.setTextColor(viewBing.table.resources.getColor(R.color.base_dialog_center_text))
        } else {
            viewBing.table.setTextColor(viewBing.table.resources.getColor(R.color.common_gray))
        }
    }

    /**
     * Binding only sets text and colour, so nothing needs releasing here.
     */
    override fun unBindItemView(viewBing: PermissionItemBinding) {

    }

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<PermissionItem>>() {

        override fun areItemsTheSame(oldItem: BaseItem<PermissionItem>, newItem: BaseItem<PermissionItem>): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseItem<PermissionItem>, newItem: BaseItem<PermissionItem>): Boolean {
            return oldItem.data.isGranted == newItem.data.isGranted
        }
    }
}
