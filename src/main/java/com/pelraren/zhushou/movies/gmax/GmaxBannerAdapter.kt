/*
 * Fills each banner page of card items. It uses the gmax_banner_item layout for every view type
 * and loads the card's background into the banner image.
 */
package com.pelraren.zhushou.movies.gmax

import coil.load

import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.banner.BaseBannerAdapter
import com.pelraren.banner.BaseViewHolder
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxBannerItemBinding

class GmaxBannerAdapter : BaseBannerAdapter<PageMovieData.CardItem>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.gmax_banner_item
    }
    override fun bindData(
        holder: BaseViewHolder<PageMovieData.CardItem>,
        data: PageMovieData.CardItem,
        position: Int,
        pageSize: Int
    ) {
        // Binds to the holder's existing itemView rather than inflating a new one, because the
        // base adapter inflates from getLayoutId.
        val itemBinding = GmaxBannerItemBinding.bind(holder.itemView)
        itemBinding.bannerImage.load(data.background){

        }
    }
}
