/*
 * Shows a single vertical feed whose rows are banners, block cards, a category guide, hot topics
 * and recommended articles, all supplied by HotViewModel2 through LiveData. initView wires the
 * adapter and its click dispatch, sets up the pull-to-refresh layout, starts the first load and
 * registers a fragment result listener two levels up. Click handling picks a branch first by the
 * row's binding class, then checks the payload type, and for rows with several targets checks the
 * tapped child's id. Most navigation builds a PageRouteEntity and calls jump. initObserver turns
 * view-model events into list submissions, partial rebinds, removals and refresh-layout completion
 * states.
 */
package com.pelraren.zhushou.community.hot

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.api.model.community.CommunityTopicBean.CommunityTopic
import com.pelraren.api.model.community.HotTopic
import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.api.model.community.HottestBlockCardBean
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showWechatShareDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.imagebrowserlibrary.utils.FastClickUtils
import com.pelraren.frame.base.pageroute.PageRouteEntity
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.upload.UploadManager
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.frame.base.widget.refresh.RefreshDeftFooter
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.ShareWeChatDialog
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.CommunityArticleItemBinding
import com.pelraren.zhushou.community.databinding.CommunityHotBannerItemBinding
import com.pelraren.zhushou.community.databinding.CommunityHotBlockCardItemBinding
import com.pelraren.zhushou.community.databinding.CommunityHotFragment2Binding
import com.pelraren.zhushou.community.databinding.CommunityHotTopGuideItemBinding
import com.pelraren.zhushou.community.databinding.CommunityHotTopPicItemBinding
import com.pelraren.zhushou.community.databinding.CommunitySelectedItemBinding
import com.pelraren.zhushou.community.track.TrackCommunity
import kotlinx.coroutines.MainScope
import kotlin.math.max
import kotlin.math.min

/**
 * mViewModel and mViewBind are not declared here, so they come from BaseVmVbFragment through the
 * two type parameters.
 */
class HotFragmentV2(

) : BaseVmVbFragment<HotViewModel2, CommunityHotFragment2Binding>() {

    /**
     * One adapter serves every row type. Whole lists arrive through submitList, while follow and
     * praise changes only rebind a window of rows around the changed position.
     */
    private val pageAdapter = HotPageAdapter()

    override fun initView() {
        mViewBind.pageRow.layoutManager = LinearLayoutManager(context)
        mViewBind.pageRow.adapter = pageAdapter
        // With no item animator, the partial rebinds from positionLiveData redraw rows in place
        // without change animations.
        mViewBind.pageRow.itemAnimator = null
        mViewBind.pageRow.setHasFixedSize(true)
        // Whole-row taps only do something on article rows that carry a CommunityTopic. Every
        // other row type reacts through setOnChildClick below.
        pageAdapter.setOnItemClick { viewBing, item, i ->
            val data = item.data
            when {
                viewBing is CommunityArticleItemBinding -> {
                    if (data is CommunityTopic) {
                        mViewModel.launchIO { viewArticleTrack(data) }
                        PageRouteEntity().apply {
                            protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                                "recommend_tab",
                                baseUrl = H5Url.ARTICLE_DETAIL + data.articleDetailRes?._id
                            )
                        }.jump(this)
                    }
                }

            }
        }
        // What i means depends on the row. For banner, block card, guide and topic rows, it
        // indexes the payload's list. For tag taps, it indexes the article's topics. For follow
        // and praise, it is passed to the view model unchanged.
        pageAdapter.setOnChildClick { viewBing, item, childView, i ->
            val data = item.data
            when {
                viewBing is CommunityHotBannerItemBinding -> {
                    if (data is HottestBannerBean) {
                        mViewModel.launchIO { bannerClickTrack(data, i) }
                        jump(data.list[i].jumpUrl)
                    }
                }

                viewBing is CommunityHotBlockCardItemBinding -> {
                    if (data is HottestBlockCardBean) {
                        // An out-of-range i gives null, and the block still runs. jump then does
                        // nothing because the URL is null, and the equals check below is false.
                        data.list.getOrNull(i).let {
                            mViewModel.launchIO { blockCardBannerTrack(it, i) }
                            jump(it?.jumpUrl, it?.getLoginPage() ?: "")
                            // The AppClockInEntryClick event is sent only for the card whose desc
                            // equals this fixed text, compared case-sensitively. A null desc never
                            // matches.
                            if (it?.desc.equals("\u6bcf\u65e5\u7b7e\u5230", false)) {
                                TrackManager.track(
                                    "AppClockInEntryClick",
                                    mapOf("entry_position" to "community_tab_top_banner")
                                )
                            }
                        }

                    }
                }

                viewBing is CommunityHotTopGuideItemBinding -> {
                    if (data is CategoryInfoBean) {
                        if (childView.id == R.id.more_group) {
                            // The "more" child opens the guide list for the first entry's topicId.
                            // If the list is empty, it falls back to 0 and opens GUIDE_LIST + 0.
                            val id = data.data.firstOrNull()?.topicId ?: 0
                            mViewModel.launchIO { trackRecommendViewMore() }
                            PageRouteEntity().apply { protocol = H5Url.GUIDE_LIST + id }
                                .jump(this)
                        } else {
                            data.data[i].let { item ->
                                mViewModel.launchIO { trackTabClick(item, i) }
                                PageRouteEntity().apply {
                                    // The URL appends "&selectedTab=" and the tapped entry's id so
                                    // the list opens on that tab. index is 1-based, so i = 0 is
                                    // sent as "1".
                                    protocol = TrackCommunity.getH5TrackDataWithBaseUrl("recommend_tab",
                                       topicId = item.topicId.toString(),
                                        titleType = "1",
                                        title = "\u73a9\u673a\u653b\u7565",
                                        categoryName = item.name ?: "",
                                        categoryId = item.id.toString(),
                                        index = (i + 1).toString(),
                                        tags = item.id.toString(),
                                        baseUrl = H5Url.GUIDE_LIST + item.topicId + "&selectedTab=" + item.id
                                       )
                                }.jump(this)
                            }
                        }
                        // This runs after both the "more" branch and the tab branch, so every tap
                        // on a guide row reports the browse task.
                        TaskSystemUpload.uploadBrowseStrategy()
                    }
                }

                viewBing is CommunitySelectedItemBinding -> {
                    if (data is CommunityTopic) {
                        // getOrNull turns an index past the end of selectedTopicResList into a
                        // silent no-op.
                        data.selectedTopicResList?.getOrNull(i)?.let {
                            mViewModel.launchIO { trackTopicClick(it, i) }
                            PageRouteEntity().apply {
                                protocol = TrackCommunity.getH5TrackDataWithBaseUrl("recommend_tab",
                                    topicId = it.id.toString(),
                                    titleType = (i + 1).toString(),
                                    title = it.topicName,
                                    baseUrl = H5Url.SELECT_FEATURE + it.id
                                )
                            }
                                .jump(this)
                        }
                    }
                }

                viewBing is CommunityHotTopPicItemBinding -> {
                    if (data is HotTopic) {
                        // The "more" child opens the full topic list, using its own tracking key
                        // rather than "recommend_tab".
                        if (childView.id == R.id.more_group) {
                            mViewModel.launchIO { trackAllTopicsClick() }
                            PageRouteEntity().apply {
                                protocol = TrackCommunity.getH5TrackDataWithBaseUrl("recommend_tab_all_topics",
                                    baseUrl= H5Url.TOPIC_LIST)
                            }
                                .jump(this)
                        } else {
                            // titleType carries the tapped topic's 1-based position, so i = 2 is
                            // sent as "3".
                            data.data[i].let { item ->
                                mViewModel.launchIO { hotTopicAreaTrack(item, i) }
                                PageRouteEntity().apply {
                                    protocol = TrackCommunity.getH5TrackDataWithBaseUrl("recommend_tab",
                                        topicId = item._id,
                                        titleType = (i + 1).toString(),
                                        title = item.name,
                                        baseUrl = H5Url.TOPIC_DETAIL + item._id)
                                }
                                    .jump(this)
                            }
                        }
                    }
                }

                (viewBing is CommunityArticleItemBinding) ||
                        (viewBing is CommunitySelectedItemBinding) -> {
                    // Child taps on article rows are split by the id of the tapped view into
                    // follow, like, share, avatar, tag and open-detail actions.
                    if (data is CommunityTopic) {
                        if (childView.id == R.id.cv_follow) {
                            if (!needToLogin("community_home_follow")) {
                                // A non-null follow record means the user is already followed. The
                                // "unfollow" op is tracked, then a confirmation dialog is shown,
                                // and the actual unfollow is left to UnfollowListener, which gets
                                // the dialog, the payload, this fragment and i.
                                if (data.articleDetailRes?.follow != null) {
                                    TrackCommunity.appInFeedOp("recommend_tab", data.articleDetailRes?._id ?: "", "unfollow")
                                    showAlertDialog(
                                        title = getString(R.string.unfollow),
                                        desc = getString(R.string.mak_sure_to_unfollow_this_user)
                                    )?.let {
                                        if (it is AlertDialogFragment) {
                                            it.setAlertDialogListener(
                                                UnfollowListener(
                                                    it,
                                                    data,
                                                    this@HotFragmentV2,
                                                    i
                                                )
                                            )
                                        }
                                    }
                                } else if (data.articleDetailRes?.user?.uid != null) {
                                    // Following directly happens only when the author's uid is
                                    // present. The empty-string fallback is never reached here.
                                    mViewModel.launchIO { followTrack(data) }
                                    mViewModel.follow(data.articleDetailRes?.user?.uid ?: "", i)
                                }
                            }
                        } else if (childView.id == R.id.rl_like) {
                            // Because && short-circuits, isFastClick is only checked once the
                            // login check has passed.
                            if (!needToLogin("community_home_favor") &&
                                !FastClickUtils.isFastClick()
                            ) {
                                // An existing praise record means the article is already liked.
                                // noPraises needs both the article id and that praise's own id to
                                // remove it; otherwise praises adds one.
                                if (data.articleDetailRes?.praise != null) {
                                    mViewModel.noPraises(
                                        data.articleDetailRes?._id ?: "",
                                        data.articleDetailRes?.praise?._id ?: "",
                                        i
                                    )
                                } else {
                                    mViewModel.praises(data.articleDetailRes?._id ?: "", i)
                                }
                            }
                        } else if (childView.id == R.id.ll_share) {
                            showWechatShareDialog().let {
                                if (it is ShareWeChatDialog) {
                                    // The share dialog's listener gets this fragment and the
                                    // tapped payload.
                                    it.shareWeChatListener = ShareTrackListener(this, data)
                                }
                            }
                        } else if (childView.id == R.id.iv_user_avatar) {
                            // Opening a profile requires login. The user-center URL is built from
                            // the article's uid and the author's openId.
                            if (!needToLogin()) {
                                mViewModel.launchIO { checkProfileTrack(data) }
                                data.articleDetailRes?.let {
                                    PageRouteEntity().apply {
                                        protocol = H5Url.getUserCenter(
                                            it.uid,
                                            it.user?.openId
                                        )
                                    }.jump(this)
                                }
                            }
                        } else if (childView.id == R.id.tv_tag) {
                            data.articleDetailRes?.let {
                                // Here i indexes the article's topics. An index past the end does
                                // nothing.
                                it.topics?.getOrNull(i)?.let { it1 ->
                                    PageRouteEntity().apply { protocol = H5Url.TOPIC_DETAIL + it1._id }.jump(
                                        this
                                    )
                                }
                            }
                        } else if (childView.id == R.id.ll_comment
                            || childView.id == R.id.cl_dynamic_images
                            || childView.id == R.id.iv_article
                        ) {
                            mViewModel.launchIO { clickTrack(data, childView) }
                            // Type 0 opens the dynamic-detail page; every other type, including a
                            // null type, opens the article-detail page.
                            val baseUrl =
                                if (data.articleDetailRes?.type == 0) H5Url.DYNAMIC_DETAIL else H5Url.ARTICLE_DETAIL
                            PageRouteEntity().apply {
                                protocol = TrackCommunity.getH5TrackDataWithBaseUrl(
                                    "recommend_tab",
                                    baseUrl = baseUrl + data.articleDetailRes?._id
                                )
                            }
                                .jump(this)
                        }
                    }
                }

                else -> {

                }
            }
        }
        mViewBind.refresh.setRefreshHeader(RefreshDeftHeader(App.instance))
        mViewBind.refresh.setRefreshFooter(RefreshDeftFooter(App.instance))
        mViewBind.refresh.setOnRefreshListener { loadData(true) }
        // Loading more only pages the recommended articles. Banners, cards, categories and hot
        // topics are left as they are.
        mViewBind.refresh.setOnLoadMoreListener {
            mViewModel.queryRecommendTopic(
                isLoadMore = true,
                isUserRefresh = true
            )
        }
        loadData(false)
        // The listener is attached to the grandparent fragment under the key "edit_hot_article",
        // and the view model's editOnLineArticleResult handles the result. If there is no
        // grandparent, nothing is registered.
        parentFragment?.parentFragment?.setFragmentResultListener(
            "edit_hot_article",
            mViewModel.editOnLineArticleResult
        )
    }

    /**
     * Fires five independent requests. Only queryRecommendTopic receives isUserRefresh, so only
     * that request is told whether the user started the refresh.
     */
    private fun loadData(isUserRefresh: Boolean = false) {
        mViewModel.getBanners()
        mViewModel.getBlockCards()
        mViewModel.getCategoryInfo()
        mViewModel.getHotTopicList()
        mViewModel.queryRecommendTopic(isUserRefresh = isUserRefresh)
    }

    /**
     * A null or empty URL does nothing. Otherwise the lambda edits the route by its protocol
     * prefix before it opens. The article-detail branch wraps webUrl with tracking data and counts
     * the article. The other branches are described below.
     */
    private fun jump(jumpUrl: String?, loginPage: String = "") {
        if (!jumpUrl.isNullOrEmpty()) {
            PageRouteEntity().apply {
                this.loginPage = loginPage
                protocol = jumpUrl
            }.jump(this) {
                if (it.protocol.startsWith("page://articleDetail")) {
                    it.webUrl = TrackCommunity.getH5TrackDataWithBaseUrl(
                        "recommend_tab",baseUrl = it.webUrl
                    )
                    mViewModel.launchIO { countArticle() }
                } else if(it.protocol.startsWith("page://qimo")){
                    it.title = getString(R.string.common_service_advisor)
                    // For this protocol, the title, webUrl and loginPage are all replaced, so the
                    // caller's loginPage is overridden. A missing IM config leaves webUrl empty.
                    it.webUrl = AppConfigManager.mData.imConfig?.url ?:""
                    it.loginPage = "community_home_service"
                }else {
                    // touchedfrom is added only once. A URL with no query gains
                    // "?touchedfrom=community_home_punch", and one that already has "?" gains
                    // "&touchedfrom=community_home_punch".
                    if (it.webUrl.indexOf("touchedfrom=") < 0) {
                        it.webUrl += if (it.webUrl.contains("?")) "&touchedfrom=community_home_punch" else "?touchedfrom=community_home_punch"
                    }
                }
            }
        }
    }

    override fun initObserver() {
        // Every change in login state reloads all five sources as a non-user refresh.
        App.globalInstance.mViewData.userLoginLiveData.observe(this) {
            loadData(false)
        }
        mViewModel.mViewData.pageLiveData.observe(this) {
            // Replaces the whole feed with the list from the view model.
            pageAdapter.submitList(it)
        }
        mViewModel.mViewData.followLiveData.observe(this) {
            ToastUtil.showToast(getString(R.string.follow_success))
        }
        mViewModel.mViewData.unfollowLiveData.observe(this) {
            ToastUtil.showToast(getString(R.string.unfollow))
        }
        // Rebinds up to five rows on each side of the changed position, clamped to the list. With
        // it = 2 and 20 items, rows 0..6 are rebound (count 7). With it = 18 and 20 items, the
        // start is 13 and the count is 20 − 13 = 7.
        mViewModel.mViewData.positionLiveData.observe(this) {
            pageAdapter.notifyItemRangeChanged(
                max(0, it - 5), min(it + 5, pageAdapter.itemCount) - max(0, it - 5)
            )
        }
        // The refresh state is a code. Below −1 means load more failed, −1 means refresh failed, 0
        // is ignored, 1 means refresh succeeded, 2 means load more succeeded, and Int.MAX_VALUE
        // means there is no more data. Any other value is ignored.
        mViewModel.mViewData.refreshHotStateLiveData.observe(this) { it ->
            when {
                it < -1 -> {
                    mViewBind.refresh.finishLoadMore(false)
                }

                it == -1 -> {
                    mViewBind.refresh.finishRefresh(false)
                }

                it == 0 -> {
                }

                it == 1 -> { // success
                    mViewBind.refresh.finishRefresh()
                    context?.let {
                        ToastPopupUtils.showTostPopup(
                            mViewBind.root, it, "\u5237\u65b0\u6210\u529f",
                            null, 180, R.style.popup_finish_refresh_style,
                            0.0f, 320.0f, 1500L
                        )
                    }
                    // Re-enables the footer after an earlier finishLoadMoreWithNoMoreData, so
                    // paging can resume on the refreshed list.
                    mViewBind.refresh.resetNoMoreData()
                }

                it == 2 -> {
                    mViewBind.refresh.finishLoadMore()
                }

                it == Int.MAX_VALUE -> {
                    mViewBind.refresh.finishLoadMoreWithNoMoreData()
                }
            }
        }
        UploadManager.progressLiveData.observe(this) {
            // The container is hidden only when the progress value equals exactly 1.0f. Every
            // other value shows it.
            mViewBind.fragmentContainer.visibility = if (it.second == 1.0f) View.GONE
            else View.VISIBLE
        }
        mViewModel.mViewData.positionRemoveLiveData.observe(this) {
            // Removes one row in place; the rows after it shift up by one position.
            pageAdapter.notifyItemRemoved(it)
        }
    }

    fun share(communityTopic: CommunityTopic, type: Int) {
        // Does nothing while webConfig is null. Otherwise shareTopic runs on a newly created
        // MainScope rather than on a scope owned by this fragment.
        App.globalInstance.webConfig?.let { webConfig ->
            MainScope().launchIO { shareTopic(communityTopic, webConfig, type) }
        }
    }
}
