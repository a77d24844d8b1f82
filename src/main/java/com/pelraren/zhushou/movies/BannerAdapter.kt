/*
 * Shows each card item's background image in a banner page. It binds the recycled item view to the
 * banner_item layout and loads the image with Coil each time the page is bound.
 */
package com.pelraren.zhushou.movies

import coil.load
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.banner.BaseBannerAdapter
import com.pelraren.banner.BaseViewHolder
import com.pelraren.zhushou.movies.databinding.BannerItemBinding

class BannerAdapter : BaseBannerAdapter<PageMovieData.CardItem>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.banner_item
    }

    override fun bindData(
        holder: BaseViewHolder<PageMovieData.CardItem>,
        data: PageMovieData.CardItem,
        position: Int,
        pageSize: Int
    ) {
        val binding = BannerItemBinding.bind(holder.itemView)
        binding.bannerImage.load(data.background)
    }

}
