/*
 * Shows one string per banner page. It binds the recycled view to the search_banner_text_item
 * layout and sets the string as its text.
 */
package com.pelraren.zhushou.movies

import com.pelraren.banner.BaseBannerAdapter
import com.pelraren.banner.BaseViewHolder
import com.pelraren.zhushou.movies.databinding.SearchBannerTextItemBinding

class BannerTextAdapter : BaseBannerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.search_banner_text_item
    }

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        val binding = SearchBannerTextItemBinding.bind(holder.itemView)
        binding.bannerText.text = data
    }
}
