package com.pelraren.zhushou.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.main.databinding.MainTabItemBinding
import com.pelraren.zhushou.res.R

/**
 * Binds one bottom-navigation tab; each row's visibility is reset on every bind, so recycled views
 * never keep a previous tab's state.
 */
class MainTabAdapter :
    BaseListAdapter<BaseItem<MainTabItem>, MainTabItemBinding>(TabDiffCallback()) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup) =
        MainTabItemBinding.inflate(inflater, parent, false)

    override fun onBindItemView(
        viewBing: MainTabItemBinding,
        item: BaseItem<MainTabItem>,
        position: Int,
    ) {
        // Defaults first: icon and title shown, large icon hidden but still taking space; the
        // active branch below may override them.
        viewBing.tabIcon.visibility = View.VISIBLE
        viewBing.tabTitle.visibility = View.VISIBLE
        viewBing.tabLargeIcon.visibility = View.INVISIBLE
        viewBing.tabTitle.setText(item.data.title)

        if (item.data.isActive) {
            viewBing.tabTitle.setTextColor(
                viewBing.root.resources.getColor(R.color.main_tab_title_active)
            )
            viewBing.tabIcon.setImageResource(item.data.iconActive)

            // A positive large-icon id replaces both the small icon and the title while the tab is
            // active.
            if (item.data.largeIconActive > 0) {
                viewBing.tabIcon.visibility = View.INVISIBLE
                viewBing.tabTitle.visibility = View.INVISIBLE
                viewBing.tabLargeIcon.visibility = View.VISIBLE
                viewBing.tabLargeIcon.setImageResource(item.data.largeIconActive)
            }
        } else {
            viewBing.tabTitle.setTextColor(
                viewBing.root.resources.getColor(R.color.main_tab_title_normal)
            )
            viewBing.tabIcon.setImageResource(item.data.icon)

            // Tabs with a large icon hide it again when inactive, so the small icon and title show
            // instead.
            if (item.data.largeIconActive > 0) {
                viewBing.tabLargeIcon.visibility = View.INVISIBLE
            }
        }
        // Any count above zero shows the dot; zero or negative hides it and frees its space.
        if (item.data.isNewMessage > 0){
            viewBing.messagesNew.visibility = View.VISIBLE
        }
        else{
            viewBing.messagesNew.visibility = View.GONE
        }
    }

    /**
     * Clears images and text when a row is unbound so no stale drawable or title remains.
     */
    override fun unBindItemView(viewBing: MainTabItemBinding) {
        viewBing.tabIcon.setImageBitmap(null)
        viewBing.tabTitle.text = null
        viewBing.tabLargeIcon.setImageBitmap(null)
    }

    class TabDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<MainTabItem>>() {

        /**
         * Identity is the tab index set as id, so the same slot counts as the same item across
         * updates.
         */
        override fun areItemsTheSame(
            oldItem: BaseItem<MainTabItem>,
            newItem: BaseItem<MainTabItem>
        ) = oldItem.id == newItem.id

        /**
         * Data-class equality: a change in any field, such as selection or unread count, rebinds
         * the row.
         */
        override fun areContentsTheSame(
            oldItem: BaseItem<MainTabItem>,
            newItem: BaseItem<MainTabItem>
        ) = oldItem.data == newItem.data

    }

}
