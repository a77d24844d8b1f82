/*
 * Renders a page of movie sections as a list, choosing one of seven row layouts from each
 * section's type string. The layout id from getItemLayout comes back as the viewType in
 * createBindView, which picks the matching binding class. onBindItemView then fills the row by
 * checking which binding class it got. Clicks inside rows (banner pages, the vip button and cloud
 * grid cells) go to the base adapter's child-view click listener together with the section. The
 * vip row reads the user and membership state from App.globalInstance each time it binds.
 */
package com.pelraren.zhushou.movies.gmax

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import coil.load
import coil.transform.RoundedCornersTransformation

import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.adapter.BaseRawMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.widget.transform.CircleTransformation
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxBannerRowBinding
import com.pelraren.zhushou.movies.databinding.GmaxCloudRowBinding
import com.pelraren.zhushou.movies.databinding.GmaxLocalRowBinding
import com.pelraren.zhushou.movies.databinding.GmaxLogoRowBinding
import com.pelraren.zhushou.movies.databinding.GmaxSelectedRowBinding
import com.pelraren.zhushou.movies.databinding.GmaxTempRowBinding
import com.pelraren.zhushou.movies.databinding.GmaxVipRowBinding

import org.json.JSONObject

class GmaxRowAdapter : BaseRawMultiAdapter<PageMovieData.Sections>(ItemDiffCallback()) {

    /**
     * Any type string not listed here uses the temp row. A new section type needs matching entries
     * here, in createBindView and in onBindItemView.
     */
    override fun getItemLayout(item: PageMovieData.Sections) = when (item.type) {
        "bannerList4k" -> R.layout.gmax_banner_row
        "vipCard" -> R.layout.gmax_vip_row
        "gmaxLocalLibrary" -> R.layout.gmax_local_row
        "gmaxSelected" -> R.layout.gmax_selected_row
        "cloudLibrary" -> R.layout.gmax_cloud_row
        "bottomLogo" -> R.layout.gmax_logo_row
        else -> R.layout.gmax_temp_row
    }

    /**
     * viewType is compared with the layout ids that getItemLayout returns, so both when blocks
     * must list the same layouts.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding = when (viewType) {
        R.layout.gmax_banner_row -> GmaxBannerRowBinding.bind(view)
        R.layout.gmax_vip_row -> GmaxVipRowBinding.bind(view)
        R.layout.gmax_local_row -> GmaxLocalRowBinding.bind(view)
        R.layout.gmax_selected_row -> GmaxSelectedRowBinding.bind(view)
        R.layout.gmax_cloud_row -> GmaxCloudRowBinding.bind(view)
        R.layout.gmax_logo_row -> GmaxLogoRowBinding.bind(view)
        else -> GmaxTempRowBinding.bind(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemView(viewBing: ViewBinding?, item: PageMovieData.Sections, position: Int) {
        when (viewBing) {
            is GmaxBannerRowBinding -> {
                // The banner gets a new GmaxBannerAdapter on every bind. In the click lambda,
                // position is the banner page index and hides the row position, so the listener
                // gets the page view and its index.
                viewBing.gmaxBanner.setScrollDuration(500)
                    .setIndicatorMargin(0, 20, 0, 0)
                    .setDeftIndicatorStyle()
                    .setAdapter(GmaxBannerAdapter())
                    .setOnPageClickListener { bannerView, position ->
                        getOnClickChildViewListener()?.onClickChildView(viewBing, item, bannerView, position)
                    }.create(item.items)
            }
            is GmaxVipRowBinding -> {
                // user info
                App.globalInstance.user?.let {
                    viewBing.avatar.load(it.avatar) { transformations(CircleTransformation()) }
                    viewBing.userName.text = it.nickName
                }
                // vip info
                if (App.globalInstance.isGmaxVip() && App.globalInstance.getGmaxVipEndTime().length > 10) {
                    viewBing.vipData.text = "有效期至:${App.globalInstance.getGmaxVipEndTime().substring(0, 10)}"
                    viewBing.vipTips.visibility = View.VISIBLE
                    viewBing.vipBtn.text = "续费"
                    viewBing.gmaxTag4k.setImageResource(R.drawable.ic_gmax_tag_4k_vip)
                    viewBing.gmaxTagV.setImageResource(R.drawable.ic_gmax_tag_v_vip)
                    viewBing.gmaxTagDown.setImageResource(R.drawable.ic_gmax_tag_down_vip)
                    viewBing.gmaxTagService.setImageResource(R.drawable.ic_gmax_tag_service_vip)
                } else {
                    viewBing.vipTips.visibility = View.INVISIBLE
                    // Members get the renew wording and everyone else gets the join wording, in
                    // both the description and the button.
                    viewBing.vipData.text = "${if (App.globalInstance.isGmaxVip()) "续费" else "开通"}会员享4K极清缓存"
                    viewBing.vipBtn.text = if (App.globalInstance.isGmaxVip()) "续费" else "开通"
                    viewBing.gmaxTag4k.setImageResource(R.drawable.ic_gmax_tag_4k_dis)
                    viewBing.gmaxTagV.setImageResource(R.drawable.ic_gmax_tag_v_dis)
                    viewBing.gmaxTagDown.setImageResource(R.drawable.ic_gmax_tag_down_dis)
                    viewBing.gmaxTagService.setImageResource(R.drawable.ic_gmax_tag_service_dis)
                }
                // The vip button is registered as a clickable child on every bind and reports this
                // row's position.
                addClickChildView(viewBing, item, viewBing.vipBtn, position)
            }
            is GmaxLocalRowBinding -> {
                // Only the first item's background is used. When items is null or empty, no image
                // is loaded.
                item.items?.firstOrNull()?.let { viewBing.background.load(it.background) }
                viewBing.title.text = item.title
                viewBing.subTitle.text = item.subtitle
            }
            is GmaxSelectedRowBinding -> {
                viewBing.cardTitle.text = item.title
                // Only indexes 0 and 1 fill the two card slots, and any further items are ignored.
                // With a single item, the second slot is not touched.
                item.items?.forEachIndexed { position, cardItem ->
                    when (position) {
                        0 -> {
                            viewBing.item0Title.text = cardItem.title
                            viewBing.item0SubTitle.text = cardItem.subtitle
                            viewBing.item0Poster.load(cardItem.background) {
                                // This converts 4 dp to pixels for the corner radius. For example,
                                // a density of 2.75 gives 11 px.
                                val radius = App.instance.resources.displayMetrics.density * 4
                                transformations(RoundedCornersTransformation(radius))
                            }
                        }
                        1 -> {
                            viewBing.item1Title.text = cardItem.title
                            viewBing.item1SubTitle.text = cardItem.subtitle
                            viewBing.item1Poster.load(cardItem.background) {
                                val radius = App.instance.resources.displayMetrics.density * 4
                                transformations(RoundedCornersTransformation(radius))
                            }
                        }
                    }
                }
            }
            is GmaxCloudRowBinding -> {
                viewBing.title.text = item.title
                item.extend?.let { extend ->
                    val jsonObject = JSONObject(extend)
                    viewBing.storageDesc.text = jsonObject.optString("storageDesc")
                }

                // Each bind builds a new grid adapter with three columns. Turning off item
                // animation and nested scrolling leaves scrolling to the outer list.
                val cloudAdapter = GmaxCloudAdapter()
                viewBing.cloudGrid.layoutManager = GridLayoutManager(viewBing.root.context, 3)
                viewBing.cloudGrid.adapter = cloudAdapter
                viewBing.cloudGrid.itemAnimator = null
                viewBing.cloudGrid.isNestedScrollingEnabled = false
                cloudAdapter.submitList(item.items)
                // A cell click reports the outer row binding and section, the cell's root view and
                // the cell's index in the grid.
                cloudAdapter.setOnItemClick { cloudItemBinding, cardItem, cloudPosition ->
                    getOnClickChildViewListener()?.onClickChildView(viewBing, item, cloudItemBinding.root, cloudPosition)
                }
            }
            is GmaxLogoRowBinding -> {
                // Only the first item's background is shown as the logo. The check skips loading
                // when items is null or empty.
                if (!item.items.isNullOrEmpty()) {
                    item.items?.let { viewBing.gamxLogo.load(it[0].background) }
                }
            }
            else -> {}
        }
    }

    /**
     * Nothing is released when a row is unbound.
     */
    override fun unBindItemView(viewBing: ViewBinding?) {
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<PageMovieData.Sections>() {
        /**
         * Two sections count as the same row when their ids match. areContentsTheSame uses equals,
         * so a matching row is rebound only when its section is unequal to the old one.
         */
        override fun areItemsTheSame(oldItem: PageMovieData.Sections, newItem: PageMovieData.Sections) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PageMovieData.Sections, newItem: PageMovieData.Sections) =
            oldItem == newItem
    }

}
