/*
 * Binds `ClassificationItem` rows that show a title whose colour comes from the item's hex string
 * and whose background depends on `isSelected`. The diff callback treats rows as the same item by
 * `title`. It compares contents only by `isSelected`.
 */
package com.pelraren.zhushou.movies

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.DialogClassificationItemBinding

class MovieClassAdapter :
    BaseRawListAdapter<ClassificationItem, DialogClassificationItemBinding>(ItemDiffCallback()) {

    class ItemDiffCallback : SameModelDiffCallback<ClassificationItem>() {
        override fun areItemsTheSame(
            oldItem: ClassificationItem,
            newItem: ClassificationItem
        ): Boolean {
            // Two items with equal titles are matched as one row, even if they are different
            // entries.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: ClassificationItem,
            newItem: ClassificationItem
        ): Boolean {
            // A change in `txtcolor` alone does not count as a content change, so the row is not
            // rebound for it.
            return oldItem.isSelected == newItem.isSelected
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DialogClassificationItemBinding {
        return DialogClassificationItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: DialogClassificationItemBinding,
        item: ClassificationItem,
        position: Int
    ) {
        viewBing.title.text = item.title
        // `Color.parseColor` throws `IllegalArgumentException` if `txtcolor` is not a valid colour
        // string.
        viewBing.title.setTextColor(Color.parseColor(item.txtcolor))
        viewBing.title.setBackgroundResource(if (item.isSelected) R.drawable.bg_filt_three_item else R.drawable.card_gray_radius_100_shape_hollow)
    }

    override fun unBindItemView(viewBing: DialogClassificationItemBinding) {

    }
}
