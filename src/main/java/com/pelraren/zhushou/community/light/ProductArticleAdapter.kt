/*
 * List adapter for a tab's article items. Each row shows a cover cropped with rounded corners, a
 * title, and view, comment and praise counts. Diffing identifies articles by sourceId and rebinds
 * a row only when the old and new models are not equal.
 */
package com.pelraren.zhushou.community.light

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.widget.transform.CenterCropCornersTransform
import com.pelraren.zhushou.community.databinding.ProductArticleItemBinding

class ProductArticleAdapter() :
BaseRawListAdapter<CommunityTabViewBean.ArticleItem, ProductArticleItemBinding>(ItemDiffCallback()){

    override fun onBindItemView(
        viewBing: ProductArticleItemBinding,
        item: CommunityTabViewBean.ArticleItem,
        position: Int) {
        viewBing.ivArticleItem.load(item.cover) {
            // The corner radius is 8 dp scaled by the screen density. For example, a density of
            // 2.0 gives 16 px corners, applied after the image is center-cropped.
            transformations(CenterCropCornersTransform(App.instance.resources.displayMetrics.density * 8))
        }
        viewBing.tvArticleTitle.text = item.title
        // The three counts are shown as their raw string form, with no abbreviation or grouping.
        // For example, 12345 shows as "12345".
        viewBing.tvViewCount.text = item.viewCount.toString()
        viewBing.tvCommentCount.text = item.commentCount.toString()
        viewBing.tvPraiseCount.text = item.praiseCount.toString()
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ProductArticleItemBinding {
        return ProductArticleItemBinding.inflate(inflater,parent,false)
    }

    override fun unBindItemView(viewBing: ProductArticleItemBinding) {

    }

    /**
     * sourceId is the row key. Two items with the same sourceId keep one row even if their counts
     * change, and model equality then triggers a rebind.
     */
    class ItemDiffCallback :
        SameModelDiffCallback<CommunityTabViewBean.ArticleItem>() {
        override fun areItemsTheSame(
            oldItem: CommunityTabViewBean.ArticleItem,
            newItem: CommunityTabViewBean.ArticleItem
        ) = oldItem.sourceId == newItem.sourceId

        override fun areContentsTheSame(
            oldItem: CommunityTabViewBean.ArticleItem,
            newItem: CommunityTabViewBean.ArticleItem
        ) = oldItem == newItem
    }

}
