/*
 * Lists MineSocialItem entries, with each row showing a title and a count. The base adapter gets a
 * row binding from createBindView and fills it in onBindItemView, while ItemDiffCallback matches
 * rows by id and compares their counts.
 */
package com.pelraren.zhushou.mine.user

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.mine.databinding.MineSocialItemBinding

class MineSocialAdapter :
    BaseListAdapter<BaseItem<MineSocialItem>, MineSocialItemBinding>(ItemDiffCallback()) {

    class ItemDiffCallback : SameModelDiffCallback<BaseItem<MineSocialItem>>() {

        override fun areItemsTheSame(
            oldItem: BaseItem<MineSocialItem>,
            newItem: BaseItem<MineSocialItem>
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<MineSocialItem>,
            newItem: BaseItem<MineSocialItem>
        ): Boolean {
            // Only number is compared, so a change to title alone leaves the row unrebound.
            return oldItem.data.number == newItem.data.number
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MineSocialItemBinding {
        return MineSocialItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: MineSocialItemBinding,
        item: BaseItem<MineSocialItem>,
        position: Int
    ) {
        viewBing.socialTitle.setText(item.data.title)
        // Made a String so the count shows as text; setText with an Int, as for title, takes a
        // resource id.
        viewBing.socialNumber.setText(item.data.number.toString())

    }

    override fun unBindItemView(viewBing: MineSocialItemBinding) {
    }
}
