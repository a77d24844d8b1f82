/*
 * Binds each banner page by loading the BannerApp's img into the page's image view through Coil's
 * shared image loader. The base banner adapter calls bindData for each page and inflates the
 * layout given by getLayoutId.
 */
package com.pelraren.zhushou.devices.appstore.apapter

import coil.Coil
import coil.request.ImageRequest
import com.pelraren.api.model.appstore.BannerApp
import com.pelraren.banner.BaseBannerAdapter
import com.pelraren.banner.BaseViewHolder
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemAppRecommengBannerBinding

class AppRecommendBannerAdapter : BaseBannerAdapter<BannerApp>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_app_recommeng_banner

    override fun bindData(
        holder: BaseViewHolder<BannerApp>,
        data: BannerApp,
        position: Int,
        pageSize: Int
    ) {
        // The binding is rebuilt from the holder's existing itemView on every bind rather than
        // kept.
        ItemAppRecommengBannerBinding.bind(holder.itemView).also {
            it.img.apply {
                Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(data.img).target(this).build())
            }
        }
    }

}
