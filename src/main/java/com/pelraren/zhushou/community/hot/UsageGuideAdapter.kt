/*
 * List adapter for the usage guide categories. Each row shows the category cover with rounded
 * corners and the category name. Rows are matched across updates by id, and a row is rebound only
 * when the models differ by equality.
 */
package com.pelraren.zhushou.community.hot

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load
import coil.transform.RoundedCornersTransformation

import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.community.databinding.UsageGuideItemBinding

class UsageGuideAdapter(): BaseRawListAdapter<CategoryInfoBean.Data, UsageGuideItemBinding>(ItemDiffCallback()){

    override fun onBindItemView(
        viewBing: UsageGuideItemBinding,
        item: CategoryInfoBean.Data,
        position: Int
    ) {
        viewBing.imgCategory.load(item.cover){
            // The radius is 8 dp converted to pixels through the app-wide display density. For
            // example, a density of 3.0 gives a 24 px corner radius.
            transformations(RoundedCornersTransformation(App.instance.resources.displayMetrics.density * 8))
        }
        viewBing.tvCategoryName.text = item.name
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): UsageGuideItemBinding {
        return UsageGuideItemBinding.inflate(inflater,parent,false)
    }

    override fun unBindItemView(viewBing: UsageGuideItemBinding) {

    }

    /**
     * Same id means same row, and full model equality decides whether its contents changed and
     * need rebinding.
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
}
