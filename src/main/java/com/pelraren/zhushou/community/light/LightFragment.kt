/*
 * Shows a community tab as a pull-to-refresh page with a picture banner and a container of article
 * and video blocks, one block per section. initView reads viewId from the routing arguments and
 * asks the view model for that tab, once on start and again on every pull. initObserver rebuilds
 * the page from each tabViewLiveData value, in the order the sections are listed. Every click
 * sends a tracking event on the view model's IO scope and then opens a page through
 * PageRouteEntity. The section's 1-based position comes from looking the section up in the current
 * LiveData value.
 */
package com.pelraren.zhushou.community.light

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.pageroute.PageRouteEntity
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.CommunityLightFragmentBinding
import com.pelraren.zhushou.community.databinding.ProductArticleBinding
import com.pelraren.zhushou.community.databinding.ProductVideoBinding
import com.pelraren.zhushou.community.guide.GuideBannerAdapter
import com.pelraren.zhushou.community.track.TrackCommunity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Route(path = "/COMMUNITY/LightFragment")
class LightFragment : BaseVmVbFragment<LightViewModel, CommunityLightFragmentBinding>() {

    @JvmField
    var viewId = 0

    override fun initView() {
        // Must run before the first getTabView call, or the request would use the default viewId
        // of 0.
        ARouter.getInstance().inject(this)
        mViewBind.refresh.setRefreshHeader(RefreshDeftHeader(App.instance))
        mViewBind.refresh.setOnRefreshListener {
            // A pull passes true so it can be told apart from the first load below, which passes
            // false.
            mViewModel.getTabView(viewId, true)
        }
        mViewModel.getTabView(viewId, false)
        // The banner is only configured here; the observer fills it with items when a banner
        // section arrives.
        initProductBanner()
    }

    private fun initProductBanner() {
        // Each setter returns the banner so the calls chain; for the radius, a density of 3.0
        // gives 3*8+0.5 = 24.5, truncated to 24 px.
        mViewBind.productCommunityBanner.setScrollDuration(500)
            // 8dp corner radius in pixels
            .setRoundCorner((App.instance.resources.displayMetrics.density * 8f + 0.5f).toInt())
            .registerLifecycleObserver(lifecycle)
            .setDeftIndicatorStyle()
            .setAdapter(GuideBannerAdapter())
            .setOnPageClickListener { _, position ->
                val item: CommunityTabViewBean.Item =
                    mViewBind.productCommunityBanner.data[position] as CommunityTabViewBean.Item
                // Tracking runs on the view model's scope and navigation below does not wait for
                // it; the position is sent 1-based, so the first page sends 1.
                mViewModel.launchIO {
                    TrackCommunity.appInBannerOp(
                        TrackCommunity.LIGHT_TAB,
                        item.title,
                        position + 1,
                        item.jumpType,
                        item.jumpUrl ?: ""
                    )
                }
                val pageRouteEntity = PageRouteEntity()
                // Reads back the section position and title that the observer stored as tags on
                // the banner; the title falls back to an empty string if no tag is set.
                pageRouteEntity.protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                    TrackCommunity.LIGHT_TAB,
                    (mViewBind.productCommunityBanner.getTag(-1313216140) as? Int).toString(),
                    (mViewBind.productCommunityBanner.getTag(-1308851074) as? String)
                        ?: "",
                    item.dataInfo?.id ?: "",
                    sourceId = (position + 1).toString(),
                    showClick = item.jumpUrl ?: ""
                )
                pageRouteEntity.jump(this)
            }
    }

    override fun initObserver() {
        (mViewModel.mViewData as LightViewModel.ViewData).refreshState.observe(this, Observer {
            // The popup needs a context, so it is skipped while the fragment is detached; it is
            // shown on every refreshState emission, whatever the value.
            context?.let { context ->
                ToastPopupUtils.showTostPopup(
                    mViewBind.root, context, "刷新成功", null,
                    180, R.style.popup_finish_refresh_style, 0f, 320f, 1500
                )
            }
        })
        (mViewModel.mViewData as LightViewModel.ViewData).tabViewLiveData.observe(
            this
        ) {
            // Each emission ends any refresh in progress, then clears the article and video blocks
            // so none from the previous response remain; the banner is not cleared and keeps its
            // old items unless the new response has a banner section.
            mViewBind.refresh.finishRefresh()
            removeArticleAndVideo()
            // Sections are handled in list order, so blocks are appended in that order and unknown
            // types are ignored; a null sections list leaves the container empty.
            it.sections?.let { sections ->
                sections.forEach { section ->
                    when (section.type) {
                        "newProductsBanner" -> {
                            // the banner keeps its section position and title as view tags for tracking
                            mViewBind.productCommunityBanner.setTag(
                                -1313216140,
                                sections.indexOf(section) + 1
                            )
                            mViewBind.productCommunityBanner.setTag(
                                -1308851074,
                                section.title
                            )
                            mViewBind.productCommunityBanner.visibility()
                            // The banner click listener casts each data entry to
                            // CommunityTabViewBean.Item, so the items passed here must be of that
                            // type.
                            mViewBind.productCommunityBanner.create(section.items)
                        }
                        "articleList" -> {
                            addArticle(section)
                        }
                        "videoList" -> {
                            addVideo(section)
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }


    private fun removeArticleAndVideo() {
        mViewBind.clProductArticleVideo.removeAllViews()
    }

    private fun addArticle(section: CommunityTabViewBean.Section) {
        // A section with no article list adds no block at all.
        if (section.articleResList == null) return
        // Inflated without attaching, because the block is added to the container by hand at the
        // end of this method.
        val productArticleBinding =
            ProductArticleBinding
                .inflate(layoutInflater, mViewBind.clProductArticleVideo, false)
        val productArticleAdapter = ProductArticleAdapter()
        productArticleBinding.recyclerProductCommunityArticle.layoutManager =
            LinearLayoutManager(App.instance, RecyclerView.VERTICAL, false)
        productArticleBinding.recyclerProductCommunityArticle.adapter = productArticleAdapter
        productArticleBinding.recyclerProductCommunityArticle.itemAnimator = null
        productArticleBinding.tvProductCommunityArticle.text = section.name
        // Only the first three articles are shown: a list of 5 gives subList(0, 3), items 0 to 2,
        // while a list of 2 is shown whole.
        if ((section.articleResList?.size ?: 0) <= 3) {
            productArticleAdapter.submitList(section.articleResList)
        } else {
            productArticleAdapter.submitList(section.articleResList?.subList(0, 3))
        }

        section.articleResList?.let {
            productArticleAdapter.submitList(if (it.size > 3) it.subList(0, 3) else it)
        }
        // The view-more click acts only when the web config has a feature URL; without one it
        // neither tracks nor navigates.
        productArticleBinding.llProductCommunityArticleMore.setOnClickListener {
            App.globalInstance.webConfig?.run {
                community?.selectFeature?.url?.let {
                    mViewModel.launchIO {
                        // SectionPosition is indexOf + 1, so the third section sends "3"; a null
                        // LiveData value sends "1", and a section missing from the current value
                        // sends "0" because indexOf returns -1.
                        TrackCommunity.appInFeedSectionOp(
                            "view_more",
                            AppPageId = TrackCommunity.LIGHT_TAB,
                            SectionTitle = section.title,
                            SectionPosition = (((mViewModel.mViewData as LightViewModel.ViewData).tabViewLiveData
                                .value?.sections?.indexOf(section) ?: 0) + 1).toString(),
                            SectionId = section.dataAssociateId?.toString() ?: "0",
                            TopicName = section.topicName ?: "",
                            ContentType = 1,
                            sectionFrom = section.id.toString()
                        )
                    }
                    val pageRouteEntity = PageRouteEntity()
                    // The parameters are appended with "&", so the configured URL must already
                    // carry a query string.
                    pageRouteEntity.protocol =
                        it + "&id=${section.dataAssociateId}&section_id=${section.id}&index" +
                                "=1&type=2&click=view_more&from=${TrackCommunity.LIGHT_TAB}"
                    pageRouteEntity.jump(this@LightFragment)
                }
            }
        }
        productArticleAdapter.setOnItemClick { _, item, position ->
            val clickContext = context
            mViewModel.launchIO {
                // Uses the context captured at click time, so a later detach does not affect it.
                clickContext?.let { InviteCommentDataUtils.countArticle(it) }
                TrackCommunity.appInFeedSectionOp(
                    "topic",
                    AppPageId = TrackCommunity.LIGHT_TAB,
                    SectionId = item.sourceId,
                    TopicName = item.title,
                    ContentType = position + 1
                )
            }
            val pageRouteEntity = PageRouteEntity()
            // The item's position is looked up in the full article list rather than taken from the
            // click; for the three shown items both give the same 1-based number, unless the list
            // holds equal items, where indexOf returns the first match.
            pageRouteEntity.protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                TrackCommunity.LIGHT_TAB,
                (((mViewModel.mViewData as LightViewModel.ViewData).tabViewLiveData
                    .value?.sections?.indexOf(section) ?: 0) + 1).toString(),
                section.title,
                section.id.toString(),
                (section.dataAssociateId ?: 0).toString(),
                "1",
                section.topicName ?: "",
                ((section.articleResList?.indexOf(item) ?: 0) + 1).toString(),
                showClick = H5Url.ARTICLE_DETAIL + item.sourceId
            )
            pageRouteEntity.jump(this)
        }
        mViewBind.clProductArticleVideo.addView(productArticleBinding.root)
    }

    /**
     * Works like addArticle, but with a horizontal list of up to six videos, and the view-more
     * click always tracks and navigates without needing the web config.
     */
    fun addVideo(section: CommunityTabViewBean.Section) {
        // A section with no video list adds no block.
        if (section.videoResList == null) return


        val productVideoBinding = ProductVideoBinding.inflate(
            layoutInflater,
            mViewBind.clProductArticleVideo, false
        )
        val productVideoAdapter = ProductVideoAdapter()
        productVideoBinding.recyclerProductCommunityVideo.layoutManager =
            LinearLayoutManager(App.instance, RecyclerView.HORIZONTAL, false)
        productVideoBinding.recyclerProductCommunityVideo.adapter = productVideoAdapter
        productVideoBinding.tvProductCommunityVideo.text = section.name
        // For example, 8 videos show items 0 to 5, while 4 videos are shown whole.
        productVideoAdapter.submitList(if ((section.videoResList?.size ?: 0) <= 6) section.videoResList else section.videoResList?.subList(0, 6))

        productVideoBinding.llProductCommunityVideoMore.setOnClickListener {
            mViewModel.launchIO {
                // Unlike the article event, SectionPosition is passed here as an Int.
                TrackCommunity.appInVideoSectionOp(
                    "view_more",
                    AppPageId = TrackCommunity.LIGHT_TAB,
                    SectionId = section.id.toString(),
                    SectionTitle = section.title,
                    SectionPosition = ((mViewModel.mViewData as LightViewModel.ViewData).tabViewLiveData
                        .value?.sections?.indexOf(section) ?: 0) + 1,
                    SectionPlate = (section.dataAssociateId ?: 0).toString(),
                    ContentType = 1,
                    TopicName = section.topicName ?: ""
                )
            }
            val pageRouteEntity = PageRouteEntity()
            pageRouteEntity.protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                TrackCommunity.LIGHT_TAB,
                (((mViewModel.mViewData as LightViewModel.ViewData).tabViewLiveData
                    .value?.sections?.indexOf(section) ?: 0) + 1).toString(),
                section.title,
                section.id.toString(),
                showClick = H5Url.SELECT_VIDEO + 1
            )
            pageRouteEntity.jump(this)
        }
        productVideoAdapter.setOnItemClick { _, item, _ ->
            mViewModel.launchIO {
            }
            val pageRouteEntity = PageRouteEntity()
            // Built like an article item's route, including the article-detail address with the
            // video's sourceId.
            pageRouteEntity.protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                TrackCommunity.LIGHT_TAB,
                (((mViewModel.mViewData as LightViewModel.ViewData).tabViewLiveData
                    .value?.sections?.indexOf(section) ?: 0) + 1).toString(),
                section.title,
                section.id.toString(),
                (section.dataAssociateId ?: 0).toString(),
                "1",
                section.topicName ?: "",
                ((section.videoResList?.indexOf(item) ?: 0) + 1).toString(),
                showClick = H5Url.ARTICLE_DETAIL + item.sourceId
            )
            pageRouteEntity.jump(this)
        }
        // Blocks are appended after any already added for earlier sections of the same response.
        mViewBind.clProductArticleVideo.addView(productVideoBinding.root)
    }
}
