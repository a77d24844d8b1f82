/*
 * Binds category entries into item views for the not-logged-in guide grid, each showing a rounded
 * cover image and a name, with list diffing done by ItemDiffCallback.
 */
package com.pelraren.zhushou.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.mine.databinding.MineNologinGuideItemBinding

class MineNologinGuideAdapter :
    BaseRawListAdapter<CategoryInfoBean.Data, MineNologinGuideItemBinding>(ItemDiffCallback()) {

    /**
     * Matches rows by id, then compares whole items with equals, so a changed name or cover under
     * the same id rebinds that row in place.
     */
    class ItemDiffCallback : SameModelDiffCallback<CategoryInfoBean.Data>() {
        override fun areItemsTheSame(
            oldItem: CategoryInfoBean.Data,
            newItem: CategoryInfoBean.Data
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: CategoryInfoBean.Data,
            newItem: CategoryInfoBean.Data
        ) = oldItem == newItem
    }

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): MineNologinGuideItemBinding {
        return MineNologinGuideItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: MineNologinGuideItemBinding,
        item: CategoryInfoBean.Data,
        position: Int
    ) {
        viewBing.imgCategory.load(item.cover) {
            // The corner radius is 8 scaled by screen density, for example density 3.0 gives a 24
            // px radius.
            transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 8))
        }

        viewBing.tvCategoryName.text = item.name
    }

    override fun unBindItemView(viewBing: MineNologinGuideItemBinding) {

    }
}
