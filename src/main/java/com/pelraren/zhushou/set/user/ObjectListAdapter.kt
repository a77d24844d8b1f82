package com.pelraren.zhushou.set.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.set.databinding.ObjectItemBinding

class ObjectListAdapter : BaseRawListAdapter<ObjectListItem,ObjectItemBinding>(ItemDiffCallback()) {
    // Hides the divider of the fourth item only once
    var showFourthDivider=true
    class ItemDiffCallback : BaseRawListAdapter.SameModelDiffCallback<ObjectListItem>() {

        override fun areItemsTheSame(
            oldItem: ObjectListItem,
            newItem: ObjectListItem
        ): Boolean {
            // Items are paired by their code, so rows with the same code count as the same item.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(
            oldItem: ObjectListItem,
            newItem: ObjectListItem
        ): Boolean {
            // Returning false makes every item the diff pairs rebind on each list update.
            return false
        }
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ObjectItemBinding {
        return ObjectItemBinding.inflate(inflater,parent,false)
    }

    override fun onBindItemView(
        viewBing: ObjectItemBinding,
        item: ObjectListItem,
        position: Int
    ) {
        viewBing.objectTitle.text=item.title
        ViewExt.run { viewBing.objectTitle.setTextFontMiSans() }
        // The flag is only cleared here, on the first unselected bind at position 3; from then on
        // binds at position 3 hide the divider and binds at other positions show it again.
        if (position==3){
            if (showFourthDivider&&!item.isSelected){
                showFourthDivider=false
            }
            viewBing.view2.visibility=if (showFourthDivider) View.VISIBLE else View.GONE
        }else{
            viewBing.view2.visibility=View.VISIBLE
        }
        // Exactly one of the two indicators is visible for each item.
        if (item.isSelected){
            viewBing.select.visibility=View.VISIBLE
            viewBing.noSelect.visibility=View.GONE
        }else{
            viewBing.noSelect.visibility=View.VISIBLE
            viewBing.select.visibility=View.GONE
            // Only an unselected item titled with this code gets the fixed label; a selected one
            // keeps its title text.
            if (item.title=="F10001O00003"){
                viewBing.objectTitle.text="孩子"
            }
        }
    }

    override fun unBindItemView(viewBing: ObjectItemBinding) {

    }
}
