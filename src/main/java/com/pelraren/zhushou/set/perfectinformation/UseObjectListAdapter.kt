/*
 * Binds ObjectListItem rows to their item layout: the title text plus one of two indicator views,
 * select or noSelect, chosen by isSelected. ItemDiffCallback matches rows by code and never
 * reports equal contents, so each matched row is rebound whenever a list is submitted.
 */
package com.pelraren.zhushou.set.perfectinformation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.zhushou.set.databinding.UseObjectListItemBinding
import com.pelraren.zhushou.set.user.ObjectListItem

class UseObjectListAdapter :
    BaseRawListAdapter<ObjectListItem, UseObjectListItemBinding>(ItemDiffCallback()) {

    override fun onBindItemView(viewBing: UseObjectListItemBinding, item: ObjectListItem, position: Int) {
        viewBing.objectTitle.text=item.title
       if (item.isSelected){
           viewBing.select.visibility=View.VISIBLE
           viewBing.noSelect.visibility=View.GONE
       }else{
           viewBing.noSelect.visibility=View.VISIBLE
           viewBing.select.visibility=View.GONE
           // An unselected "F10001O00003" row always shows "孩子", whatever its title holds, so an
           // appended age appears only while the row is selected.
           if (item.code=="F10001O00003"){
               viewBing.objectTitle.text="孩子"
           }
       }
    }

    override fun unBindItemView(viewBing: UseObjectListItemBinding) {

    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): UseObjectListItemBinding =
        UseObjectListItemBinding.inflate(inflater, parent, false)

    class ItemDiffCallback : SameModelDiffCallback<ObjectListItem>() {
        // Identity is keyed on code, so rows with the same code count as the same item.
        override fun areItemsTheSame(oldItem: ObjectListItem, newItem: ObjectListItem): Boolean =
            oldItem.code == newItem.code

        // Always false, so rows that the fragment edited in place and resubmitted are still
        // rebound and show their new state.
        override fun areContentsTheSame(oldItem: ObjectListItem, newItem: ObjectListItem): Boolean =
            false
    }
}
