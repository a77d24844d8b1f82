/*
 * Lists map app names as plain text rows; each name string is both the row's identity and its
 * content for DiffUtil.
 */
package com.pelraren.zhushou.mine.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.mine.databinding.ItemAmapSelectBinding

/**
 * The map apps offered for navigation, one name a row.
 */
class AMapSelectAdapter : BaseRawListAdapter<String, ItemAmapSelectBinding>(object : DiffUtil.ItemCallback<String>() {
    /**
     * Equal strings count as the same row, so two identical names in one list cannot be told apart
     * by DiffUtil.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemAmapSelectBinding =
        ItemAmapSelectBinding.inflate(inflater, parent, false)

    // Only the name is bound; this adapter itself attaches no click handling.
    override fun onBindItemView(viewBing: ItemAmapSelectBinding, item: String, position: Int) {
        viewBing.tvContent.text = item
    }

    override fun unBindItemView(viewBing: ItemAmapSelectBinding) {
        // no-op
    }
}
