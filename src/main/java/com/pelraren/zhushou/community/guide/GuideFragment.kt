/*
 * Shows the guide tab. It asks the view model for tab data and rebuilds a container from each
 * emitted section list, mapping section types to a banner, a two-column grid or a horizontal topic
 * list. The three child bindings are inflated once in initView and re-added after the container is
 * cleared on every emission. Clicks send tracking events through TrackCommunity in a background
 * coroutine, then navigate with a PageRouteEntity whose protocol encodes the section's 1-based
 * position. addBannerView stores the banner section's index and title as view tags, and the page
 * click listener reads them back.
 */
package com.pelraren.zhushou.community.guide

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.community.CommunityTabViewBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.pageroute.PageRouteEntity
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.CommunityGuideFragmentBinding
import com.pelraren.zhushou.community.databinding.GuideBannerItemViewBinding
import com.pelraren.zhushou.community.databinding.GuideFingerItemViewBinding
import com.pelraren.zhushou.community.databinding.GuideSelectItemViewBinding
import com.pelraren.zhushou.community.track.TrackCommunity

class GuideFragment : BaseVmVbFragment<GuideViewModel, CommunityGuideFragmentBinding>() {
    /**
     * Each binding is inflated once and reused, so its root can only be re-added after the
     * observer's removeAllViews has detached it; adding a view that still has a parent throws.
     */
    private lateinit var guideBannerItemViewBinding: GuideBannerItemViewBinding
    private lateinit var guideFingerItemViewBinding: GuideFingerItemViewBinding
    private lateinit var guideSelectItemViewBinding: GuideSelectItemViewBinding
    /**
     * One adapter serves every emission; submitList replaces its items rather than creating a new
     * grid.
     */
    private val fingerPostAdapter: FingerPostAdapter = FingerPostAdapter()

  @JvmField  var viewId: Int = 0

    override fun initView() {
        // Must run before the getTabView calls below so they use the injected viewId rather than
        // the default 0.
        ARouter.getInstance().inject(this)
        mViewBind.refresh.setRefreshHeader(RefreshDeftHeader(App.getInstance()))
        mViewBind.refresh.setOnRefreshListener {
            // The second argument is true for pull-to-refresh and false for the first load.
            mViewModel.getTabView(viewId, true)
        }
        mViewModel.getTabView(viewId, false)
        guideBannerItemViewBinding =
            GuideBannerItemViewBinding.inflate(layoutInflater, mViewBind.clFingerPostList, false)
        guideFingerItemViewBinding =
            GuideFingerItemViewBinding.inflate(layoutInflater, mViewBind.clFingerPostList, false)
        guideSelectItemViewBinding =
            GuideSelectItemViewBinding.inflate(layoutInflater, mViewBind.clFingerPostList, false)
        guideFingerItemViewBinding.recyclerFingerPostList.apply {
            // The grid has two columns. A null itemAnimator turns off change animations when the
            // list is resubmitted.
            layoutManager = GridLayoutManager(this@GuideFragment.context, 2)
            adapter = fingerPostAdapter
            itemAnimator = null
        }
        initHotBanner()
    }
    /**
     * Finds the first "fingerpostBanner" section in the current data and reports its 1-based
     * position; for example, a banner at index 2 is reported as 3. Nothing is sent when the data
     * or that section is missing.
     */
    private fun trackGuidePageOp(bannerData: CommunityTabViewBean.Item, index: Int) {
        mViewModel.launchIO{
            val sections = mViewModel.mViewData.tabViewLiveData.value?.sections
            sections?.firstOrNull {
                it.type == "fingerpostBanner"
            }?.let { section ->
                TrackCommunity.guidePageOp(
                    "view_more",
                    "",
                    "",
                    section.id.toString(),
                    section.title,
                    sections.indexOf(section) + 1,
                    false,
                    bannerData.id.toString(),
                    bannerData.title,
                    index,
                    "",
                    "",
                    "",
                    0,
                    TrackCommunity.GUIDE_TAB
                )
            }
        }
    }

    private fun initHotBanner() {
        guideBannerItemViewBinding.fingerPostBanner.run {
            setScrollDuration(500)
            // Converts dp to px with rounding: at density 2.75, 8 * 2.75 + 0.5 = 22.5, which
            // truncates to 22.
            val cornerDp = 8f
            setRoundCorner(
                if (cornerDp == 0f) 0
                else (App.getInstance().resources.displayMetrics.density * cornerDp + 0.5f).toInt()
            )
            registerLifecycleObserver(lifecycle)
                .setDeftIndicatorStyle()
                .setAdapter(GuideBannerAdapter())
                .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // The "more" click listener is reassigned on every page change so it captures
                    // the item currently shown; the reported index is 1-based.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        val bannerData =
                            guideBannerItemViewBinding.fingerPostBanner.data[position] as CommunityTabViewBean.Item
                        guideBannerItemViewBinding.llFingerPostBannerMore.setOnClickListener {
                            trackGuidePageOp(bannerData, position + 1)
                            PageRouteEntity().apply {
                                protocol = bannerData.jumpUrl ?: ""
                            }.jump(this@GuideFragment)
                        }
                    }
                }).setOnPageClickListener { view, position ->
                    val bannerData =
                        guideBannerItemViewBinding.fingerPostBanner.data[position] as CommunityTabViewBean.Item
                    // Tracking runs in a background coroutine while navigation below proceeds at
                    // once, so the order of the two is not fixed.
                    mViewModel.launchIO {
                        TrackCommunity.appInBannerOp(
                            TrackCommunity.GUIDE_TAB,
                            bannerData.title,
                            position + 1,
                            bannerData.jumpType,
                            bannerData.jumpUrl ?: ""
                        )
                        TrackCommunity.guidePageOp(
                            "banner",
                            bannerData.title,
                            (position + 1).toString(),
                            "",
                            "",
                            0,
                            false,
                            "",
                            "",
                            0,
                            "",
                            "",
                            "",
                            0,
                            TrackCommunity.GUIDE_TAB
                        )
                    }
                    PageRouteEntity().apply {
                        // Reads the tags that addBannerView set, so it depends on that method
                        // having run for the current data. The stored index is shifted to 1-based
                        // and the stored section title is used, with an empty string when the tag
                        // is absent.
                        protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                            TrackCommunity.GUIDE_TAB,
                            ((getTag(-1313216140) as? Int)?.plus(1)).toString(),
                            getTag(-1308851074) as? String
                                ?: "",
                            bannerData.dataInfo?.id ?: "",
                            CARRIER_POSITION = (position + 1).toString(),
                            JUST_OP = bannerData.jumpUrl ?: ""
                        )
                    }.jump(this@GuideFragment)
                }
        }
    }

    /**
     * Each call fills the shared grid and replaces its click listener, so the handler always
     * captures the latest section.
     */
    private fun addFingerView(section: CommunityTabViewBean.Section) {
        fingerPostAdapter.submitList(section.items)
        fingerPostAdapter.setOnItemClick { binding, item, position ->
            mViewModel.launchIO{
                TrackCommunity.apply {
                    appInGuideSectionOp(
                        "topic",
                        GUIDE_TAB,
                         section.id.toString(),
                         section.title ,
                         mViewModel.mViewData.tabViewLiveData.value?.sections?.indexOf(section)?.plus(1) ?: 0,
                        item.dataInfo?.id ?: "",
                         item.title ?:"",
                        position + 1
                    )
                    guidePageOp(
                        "tab",
                        "",
                        "",
                        section.id.toString(),
                        section.title,
                        (mViewModel.mViewData.tabViewLiveData.value?.sections?.indexOf(section)
                            ?: 0) + 1,
                        false,
                        item.id.toString(),
                        item.title,
                        position + 1,
                        "",
                        "",
                        "",
                        0,
                        GUIDE_TAB
                    )

                }
            }

            // Navigates to the guide list page for the item's dataInfo id, encoding the section
            // position and the item position, both 1-based.
            PageRouteEntity().apply {
                protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                    TrackCommunity.GUIDE_TAB,
                    (mViewModel.mViewData.tabViewLiveData.value!!.sections!!.indexOf(section) + 1).toString(),
                    section.title,
                    section.id.toString(),
                    item.dataInfo?.id ?: "",
                    (position + 1).toString(),
                    section.title,
                    JUST_OP = H5Url.GUIDE_LIST+item.dataInfo?.id
                )
            }.jump(this@GuideFragment)
            // Reports a browse-strategy task only for items whose title contains this phrase.
            if (item.title.contains("玩机攻略")) {
                TaskSystemUpload.uploadBrowseStrategy()
            }
        }
        // The grid appears in the container at the position this section holds in the list.
        mViewBind.clFingerPostList.addView(guideFingerItemViewBinding.root)
    }

    /**
     * 精选专题
     */
    private fun addSelectView(section: CommunityTabViewBean.Section) {
        // Each emission builds a new adapter for the same reused binding and replaces the previous
        // one on the RecyclerView.
        guideSelectItemViewBinding.tvSelectFeatureTitle.text = section.title
        val adapter = GuideSelectedTopicAdapter()
        guideSelectItemViewBinding.recyclerSelectedTopic.apply {
            // Topics scroll horizontally in a single row.
            layoutManager = LinearLayoutManager(App.getInstance(), RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.submitList(section.items)
        adapter.setOnItemClick { binding, item, position ->
            mViewModel.launchIO {
                TrackCommunity.guidePageOp(
                    "tab",
                    "",
                    "",
                    section.id.toString(),
                    section.title,
                    (mViewModel.mViewData.tabViewLiveData.value!!.sections?.indexOf(section) ?: 0) + 1,
                    false,
                    item.id.toString(),
                    item.title,
                    position + 1,
                    "",
                    "",
                    "",
                    0,
                    TrackCommunity.GUIDE_TAB
                )
                TrackCommunity.appInFeedSectionOp(
                    "topic",
                    TrackCommunity.GUIDE_TAB,
                    section.title,
                    ((mViewModel.mViewData.tabViewLiveData.value!!.sections?.indexOf(section) ?: 0) + 1).toString(),
                    item.dataInfo?.id ?: "",
                    item.title,
                    position + 1,
                    section.id.toString()
                )
            }
            // Unlike the grid, this targets the select-feature page, with the item's dataInfo id
            // appended.
            PageRouteEntity().apply {
                protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                    TrackCommunity.GUIDE_TAB,
                    (mViewModel.mViewData.tabViewLiveData.value!!.sections!!.indexOf(section) + 1).toString(),
                    section.title,
                    section.id.toString(),
                    item.dataInfo?.id ?: "",
                    (position+1).toString(),
                    section.title,
                    JUST_OP = H5Url.SELECT_FEATURE+item.dataInfo?.id
                )
            }.jump(this@GuideFragment)

        }
        // Re-added on every emission after removeAllViews has detached it.
        mViewBind.clFingerPostList.addView(guideSelectItemViewBinding.root)
    }

    override fun initObserver() {
        // A success popup appears on every refreshState emission, but only while the fragment has
        // a context.
        mViewModel.mViewData.refreshState.observe(this) {
            context?.let { context ->
                ToastPopupUtils.showTostPopup(
                    mViewBind.root,
                    context,
                    "刷新成功",
                    null,
                    180,
                    R.style.popup_finish_refresh_style,
                    0f,
                    320f,
                    1500L
                )
            }
        }
        mViewModel.mViewData.tabViewLiveData.observe(this) {
            // Ends the pull-to-refresh animation after 600 ms on every emission, including the
            // first load.
            mViewBind.refresh.finishRefresh(600)
            // Clearing first detaches the reused roots so they can be added again. Sections are
            // then added in list order, and types other than the three below are skipped.
            mViewBind.clFingerPostList.removeAllViews()
            it.sections?.forEach { section ->
                when (section.type) {
                    "fingerpostBanner" -> {
                        addBannerView(section)
                    }
                    "fingerpostList" -> {
                        addFingerView(section)
                    }
                    "selectedList" -> {
                        addSelectView(section)
                    }
                }
            }
        }
    }

    /**
     * The header text comes from section.name and section.subtitle, while the title used in
     * tracking comes from section.title through a tag.
     */
    private fun addBannerView(section: CommunityTabViewBean.Section) {
        guideBannerItemViewBinding.tvFingerPostBannerTitle.text = section.name
        guideBannerItemViewBinding.tvFingerPostBannerSubtitle.text = section.subtitle
        // Stores the section's 0-based index in the current data under this tag key; the banner
        // page click listener reads it back and adds 1.
        guideBannerItemViewBinding.fingerPostBanner.setTag(
            -1313216140,
            mViewModel.mViewData.tabViewLiveData.value!!.sections!!.indexOf(section)
        )
        guideBannerItemViewBinding.fingerPostBanner.setTag(
            -1308851074,
            section.title
        )

        // create loads this section's items as banner pages. onPageSelected and the page click
        // listener index into those items by position.
        guideBannerItemViewBinding.fingerPostBanner.create(section.items)
        mViewBind.clFingerPostList.addView(guideBannerItemViewBinding.root)
    }

}
