/*
 * Lists category titles and styles each row by its selection flag. The diff callback treats rows
 * with the same title as the same item and rebinds them only when isSelected changes.
 */
package com.pelraren.zhushou.movies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.ClassificationItemBinding

class ClassificationAdapter :
    BaseRawListAdapter<ClassificationItem, ClassificationItemBinding>(ItemDiffCallback()) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ClassificationItemBinding {
        return ClassificationItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ClassificationItemBinding,
        item: ClassificationItem,
        position: Int
    ) {
        viewBing.title.text = item.title
        // A selected row gets black text on a rounded gray background, and an unselected row gets
        // black_50 text with no background.
        if(item.isSelected){
            viewBing.title.setTextColor(ContextCompat.getColor(viewBing.root.context,R.color.black))
            viewBing.title.setBackgroundResource(com.pelraren.zhushou.res.R.drawable.bg_gray_corner_33_s_1)
        }else{
            // Rows are recycled, so the background has to be cleared here, or a row that was once
            // selected would keep the gray shape.
            viewBing.title.background = null
            viewBing.title.setTextColor(ContextCompat.getColor(viewBing.root.context,R.color.black_50))
        }
    }

    override fun unBindItemView(viewBing: ClassificationItemBinding) {
    }

    class ItemDiffCallback :
        BaseRawListAdapter.SameModelDiffCallback<ClassificationItem>() {
        override fun areItemsTheSame(
            oldItem: ClassificationItem,
            newItem: ClassificationItem
        ): Boolean {
            // Identity is the title alone, so two entries with the same title count as one row for
            // the diff.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: ClassificationItem,
            newItem: ClassificationItem
        ): Boolean {
            // Only the selection flag is compared, so a change to txtcolor alone does not trigger
            // a rebind.
            return oldItem.isSelected == newItem.isSelected
        }
    }
}
