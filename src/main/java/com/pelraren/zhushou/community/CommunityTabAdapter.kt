/*
 * Binds community tab items into a diffing list adapter. Each row shows the tab title, coloured by
 * whether that tab is selected. The diff callback matches rows by item id and treats only a change
 * in selection as a content change.
 */
package com.pelraren.zhushou.community

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.community.databinding.CommunityTabItemBinding

class CommunityTabAdapter :
    BaseListAdapter<BaseItem<CommunityTabItem>, CommunityTabItemBinding>(TabDiffCallback()) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): CommunityTabItemBinding =
        CommunityTabItemBinding.inflate(inflater, parent, false)


    override fun onBindItemView(viewBing: CommunityTabItemBinding, item: BaseItem<CommunityTabItem>, position: Int) {
        viewBing.title.text = item.data.title
        // titleSelectedColor already holds a resolved colour, but titleColor holds a resource id,
        // so only the unselected branch resolves it through resources.
        viewBing.title.setTextColor(
            if (item.data.hasSelected)
                item.data.titleSelectedColor
            else
                viewBing.root.resources.getColor(item.data.titleColor)
        )
    }

    override fun unBindItemView(viewBing: CommunityTabItemBinding) {
    }


    class TabDiffCallback : SameModelDiffCallback<BaseItem<CommunityTabItem>>() {

        override fun areItemsTheSame(
            oldItem: BaseItem<CommunityTabItem>, newItem: BaseItem<CommunityTabItem>
        ): Boolean = oldItem.id == newItem.id

        /**
         * Only hasSelected is compared, so a changed title or colour with the same selection state
         * will not rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: BaseItem<CommunityTabItem>, newItem: BaseItem<CommunityTabItem>
        ): Boolean = oldItem.data.hasSelected == newItem.data.hasSelected
    }

}
