/*
 * Popup variant of the category list that marks the selected row with a checkmark image instead of
 * a background. It is constructed with ClassificationAdapter's diff callback, so rows are matched
 * by title and rebound only when isSelected changes.
 */
package com.pelraren.zhushou.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.movies.databinding.ClassificationItemPopupBinding

class ClassifyPopupAdapter :
    BaseRawListAdapter<ClassificationItem, ClassificationItemPopupBinding>(ClassificationAdapter.ItemDiffCallback()) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ClassificationItemPopupBinding {
        return ClassificationItemPopupBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ClassificationItemPopupBinding,
        item: ClassificationItem,
        position: Int
    ) {
        viewBing.title.text = item.title
        // A selected row shows black text and the checkmark, and an unselected row hides the
        // checkmark and uses black_50 text.
        if(item.isSelected){
            viewBing.title.setTextColor(ContextCompat.getColor(viewBing.root.context,R.color.black))
            viewBing.sureImg.visibility = View.VISIBLE
        }else{
            // Hiding the checkmark here keeps a recycled row from showing a stale selection.
            viewBing.sureImg.visibility = View.GONE
            viewBing.title.setTextColor(ContextCompat.getColor(viewBing.root.context,R.color.black_50))
        }
    }

    override fun unBindItemView(viewBing: ClassificationItemPopupBinding) {
    }

    /**
     * Compares with data-class equality, which covers title and isSelected but not txtcolor.
     */
    class ItemDiffCallback :
        BaseRawListAdapter.SameModelDiffCallback<ClassificationItem>() {
        override fun areItemsTheSame(
            oldItem: ClassificationItem,
            newItem: ClassificationItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ClassificationItem,
            newItem: ClassificationItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
