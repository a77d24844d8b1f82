/*
 * Supplies the pages of a banner carousel, each showing one tab item's background image. The
 * banner base class inflates the layout named by getLayoutId, then calls bindData with a holder
 * whose itemView already holds that layout.
 */
package com.pelraren.zhushou.community.guide

import coil.load
import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.banner.BaseBannerAdapter
import com.pelraren.banner.BaseViewHolder
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.HottestBannerItemBinding

class GuideBannerAdapter : BaseBannerAdapter<CommunityTabViewBean.Item>() {

    /**
     * Every view type gets the same layout, so viewType is not used.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.hottest_banner_item
    }

    override fun bindData(
        holder: BaseViewHolder<CommunityTabViewBean.Item>,
        data: CommunityTabViewBean.Item,
        position: Int,
        pageSize: Int
    ) {

        // bind attaches to the already-inflated view rather than inflating a new one, which
        // matches only because getLayoutId returns this layout.
        val binding: HottestBannerItemBinding = HottestBannerItemBinding.bind(holder.itemView)
        binding.bannerImage.load(data.background)
    }
}
