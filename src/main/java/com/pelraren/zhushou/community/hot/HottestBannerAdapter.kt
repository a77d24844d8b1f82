/*
 * Banner adapter that shows each banner detail as a single image page. Every view type uses the
 * same item layout. bindData binds that layout to the holder's existing view and loads the
 * detail's banner1 file URL into its image.
 */
package com.pelraren.zhushou.community.hot

import coil.load

import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.banner.BaseBannerAdapter
import com.pelraren.banner.BaseViewHolder
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.HottestBannerItemBinding

class HottestBannerAdapter : BaseBannerAdapter<HottestBannerBean.BannerDetail>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.hottest_banner_item
    }

    override fun bindData(
        holder: BaseViewHolder<HottestBannerBean.BannerDetail>,
        data: HottestBannerBean.BannerDetail,
        position: Int,
        pageSize: Int
    ){
        val binding = HottestBannerItemBinding.bind(holder.itemView)
        binding.bannerImage.load(data.banner1.file.url)
    }
}
