/*
 * Builds the community hot screen: a banner carousel, a row of block cards, horizontal usage-guide
 * and hot-topic lists, and a paged recommended-article list inside a nested scroll view with
 * pull-to-refresh. initView asks the view model for each section and wires the views. initObserver
 * renders each LiveData result the view model posts back. Both sides share the page counter and
 * the isLoading flag, which pace article paging. Taps open web pages built from H5Url prefixes,
 * route banner links that carry a gmId to a movie detail fragment, or start follow, praise and
 * share actions whose results are patched into the loaded article items in place.
 */
package com.pelraren.zhushou.community.hot

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import coil.ImageLoader
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.bean.WeiXinShareBean
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.needToLogin
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.fragment.showWechatShareDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.ShareWeChatDialog
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.launchIO
import com.pelraren.wechat.WechatManager
import com.pelraren.zhushou.community.CommunityArticleRecommendedAdapter
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.CommunityHotFragmentBinding

import kotlinx.coroutines.MainScope

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class HotFragment: BaseVmVbFragment<HotViewModel, CommunityHotFragmentBinding>() {
    /**
     * Set each time queryRecommendTopic is sent and cleared only by the success or failure
     * observer, so scroll and login events cannot stack a second article query.
     */
    private var isLoading = false
    /**
     * Next article page to request: 0 at start and after a refresh or login change, advanced only
     * on a successful result, so after the first page arrives a bottom scroll asks for page 1.
     */
    private var page = 0
    private val usageGuideAdapter: UsageGuideAdapter = UsageGuideAdapter()
    private val hotTopicAdapter: HotTopicAdapter = HotTopicAdapter()
    private val communityArticleAdapter: CommunityArticleRecommendedAdapter = CommunityArticleRecommendedAdapter()
    /**
     * Topic id of the first usage-guide category, written by the category observer; empty until
     * that list arrives and "0" when the list is empty.
     */
    private var guideTopicId = ""
    /**
     * Pool handed to the article RecyclerView in initRecommendTopic.
     */
    private var mSharedPool = RecyclerView.RecycledViewPool()
    override fun initView() {
        mViewModel.getBanners()
        mViewModel.getBlockCards()
        mViewModel.getCategoryInfo()
        mViewModel.getHotTopicList()

        // isLoading is raised right after the first page-0 query so the login observer and the
        // scroll listener do not resend it.
        mViewModel.queryRecommendTopic(page)
        isLoading = true
        mViewBind.refresh.setRefreshHeader(RefreshDeftHeader(App.instance))
        // A pull-to-refresh reloads only banners, block cards and article page 0; categories and
        // hot topics keep their first result.
        mViewBind.refresh.setOnRefreshListener {
            page = 0
            mViewModel.getBanners()
            mViewModel.getBlockCards()
            mViewModel.queryRecommendTopic(page)
            isLoading = true
        }
        initHotBanner()
        initUsageGuide()
        initHotTopic()
        initRecommendTopic()
    }

    private fun initHotBanner() {
        // Banner items are fed later by the banner observer through create; a page tap is routed
        // through jump.
        mViewBind.hottestBanner.setScrollDuration(500)
            // 8dp 转 px
            .setRoundCorner((App.instance.resources.displayMetrics.density * 8 + 0.5f).toInt())
            .registerLifecycleObserver(lifecycle)
            .setDeftIndicatorStyle()
            .setAdapter(HottestBannerAdapter())
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            .setOnPageClickListener { view, position ->
                val b = mViewBind.hottestBanner.data[position] as HottestBannerBean.BannerDetail
                jump(b.jumpUrl)
            }
    }

    /**
     * Usage guide row: "more" opens the guide list for guideTopicId, and an item tap adds its own
     * tab, e.g. topicId 3 and id 7 append "3&selectedTab=7" to the GUIDE_LIST prefix.
     */
    private fun initUsageGuide() {
        mViewBind.recyclerUsageGuide.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.recyclerUsageGuide.adapter = usageGuideAdapter
        // With no item animator, list updates redraw rows without change animations.
        mViewBind.recyclerUsageGuide.itemAnimator = null
        mViewBind.llUsageGuideMore.setOnClickListener {
            openWebFragment(url = "${H5Url.GUIDE_LIST}${guideTopicId}")
        }
        usageGuideAdapter.setOnItemClick { rawBinding, data, position ->
            KLog.d("setOnItemClick:$data")
            openWebFragment(url = "${H5Url.GUIDE_LIST}${data.topicId}&selectedTab=${data.id}")
        }
    }

    /**
     * Hot topic row: "more" opens the topic list page, and an item tap opens TOPIC_DETAIL with the
     * topic's _id appended.
     */
    private fun initHotTopic() {
        mViewBind.recyclerHotTopic.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.recyclerHotTopic.adapter = hotTopicAdapter
        mViewBind.recyclerHotTopic.itemAnimator = null
        mViewBind.llHotTopicMore.setOnClickListener {
            openWebFragment(url = "${H5Url.TOPIC_LIST}")
        }
        hotTopicAdapter.setOnItemClick { rawBinding, data, position ->
            KLog.d("setOnItemClick:$data")
            openWebFragment(url = "${H5Url.TOPIC_DETAIL}${data._id}")
        }
    }

    /**
     * The article list does not scroll by itself; with nested scrolling off, the NestedScrollView
     * scrolls it, and that view's scroll listener drives paging.
     */
    private fun initRecommendTopic() {
        mViewBind.recyclerArticle.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerArticle.adapter = communityArticleAdapter
        mViewBind.recyclerArticle.isFocusableInTouchMode = false
        mViewBind.recyclerArticle.itemAnimator = null
        mViewBind.recyclerArticle.setRecycledViewPool(mSharedPool)
        mViewBind.recyclerArticle.setItemViewCacheSize(10)
        mViewBind.recyclerArticle.isNestedScrollingEnabled = false

        communityArticleAdapter.setOnItemClick { rawBinding, data, position ->
            if (data.articleDetailRes?.type == 0) {
                openWebFragment(url = "${H5Url.TOPIC_DETAIL}${data.articleDetailRes?.id}&currentPageType=topicDetail")
            } else {
                openWebFragment(url = "${H5Url.ARTICLE_DETAIL}${data.articleDetailRes?.id}&currentPageType=articleDetail")
            }
        }
        mViewBind.nsvHotCommunity.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                if (!isLoading) {
                    mViewModel.queryRecommendTopic(page)
                    isLoading = true
                }
            }
        })
        // Child taps are told apart by view id: follow button, like area, share area.
        communityArticleAdapter.setOnChildClick { rawBinding, data, view, position ->
            if (view.id == R.id.cv_follow) {
                //关注
                if (!needToLogin()) {
                    // A non-null follow marks the author as followed, so the tap asks to confirm
                    // an unfollow; otherwise it follows at once, and the follow and unfollow
                    // observers later update the follow field.
                    if (data.articleDetailRes?.follow != null) {
                        showAlertDialog(
                            getString(R.string.unfollow),
                            getString(R.string.mak_sure_to_unfollow_this_user),
                        ).apply {
                            // The confirm and cancel listener is set only when the returned dialog
                            // is an AlertDialogFragment.
                            if (this is AlertDialogFragment) {
                                setAlertDialogListener(object :
                                    AlertDialogFragment.AlertDialogListener {
                                    override fun onCancelClicked() {
                                        dismiss()
                                    }

                                    override fun onSureClicked() {
                                        dismiss()
                                        // The unfollow request is sent only when the author's uid
                                        // is non-null.
                                        data.articleDetailRes?.user?.uid?.let {
                                            mViewModel.unfollow(
                                                data.articleDetailRes?.user?.uid ?: "",
                                            )
                                        }
                                    }
                                })
                            }
                        }
                    } else {
                        data.articleDetailRes?.user?.uid?.let {
                            mViewModel.follow(
                                data.articleDetailRes?.user?.uid ?: "",
                            )
                        }
                    }
                }
            } else if (view.id == R.id.rl_like) {
                //点赞
                if (!needToLogin()) {
                    // A non-null praise means the item is liked: the unlike call sends the article
                    // id and the praise record's _id, and otherwise a like is sent with the
                    // article id.
                    if (data.articleDetailRes?.praise != null) {
                        mViewModel.noPraises(
                            data.articleDetailRes?.id ?: "",
                            data.articleDetailRes?.praise?._id ?: "",
                        )
                    } else {
                        mViewModel.praises(data.articleDetailRes?.id ?: "")
                    }
                }
            } else if (view.id == R.id.ll_share) {
                //分享
                showWechatShareDialog().apply {
                    // Both share choices call share (0 for one target, 1 for the other) and report
                    // the share through TaskSystemUpload right after share returns, before its
                    // coroutine finishes.
                    if (this is ShareWeChatDialog) {
                        shareWeChatListener = (object : ShareWeChatDialog.ShareWeChatListener {
                            override fun onWechatClicked() {
                                share(data, 0)
                                TaskSystemUpload.uploadSharePost()
                            }

                            override fun onFriendClicked() {
                                share(data, 1)
                                TaskSystemUpload.uploadSharePost()
                            }

                        })
                    }
                }
            }
        }
    }
    /**
     * Runs only when webConfig is non-null: it loads the share image with Coil in a coroutine
     * started by launchIO on a new MainScope, builds a WeiXinShareBean from the title, a
     * description, the community detail URL plus the article's _id, and the bitmap, then picks the
     * WechatManager call by type. It stops without sharing when the image request fails or when
     * the detail URL or _id is missing.
     */
    fun share(data: CommunityTopicBean.CommunityTopic, type: Int){
        App.globalInstance.webConfig?.let { config ->
            MainScope().launchIO {
                val imageLoader = ImageLoader.invoke(App.instance)
                // For type 0 the image is the first entry of images; for other types it is cover's
                // file.url read from nested maps, and a fixed default image is used when neither
                // yields a value.
                val request = ImageRequest.Builder(App.instance)
                    .data((if (data.articleDetailRes?.type == 0) data.articleDetailRes?.images?.getOrNull(0)?.file?.url
                    else ((data.articleDetailRes?.cover as? Map<String, Any>)?.get("file") as? Map<String, Any>)?.get("url")) ?: "https://cdn.example/super-app/3cc68e0dbb57ab2099cff6f0871e4005")
                    .allowHardware(false)
                    .build()
                // Any non-success result ends the coroutine without sharing.
                val saveBitmap = when (val result = imageLoader.execute(request)) {
                    is SuccessResult -> {
                        val drawable = (imageLoader.execute(request) as SuccessResult).drawable as BitmapDrawable
                        drawable.bitmap
                    }
                    else -> {
                        return@launchIO
                    }
                }
                val detailUrl = config.community?.detail?.url ?: return@launchIO
                val articleId = data.articleDetailRes?._id ?: return@launchIO
                val shareBean = WeiXinShareBean(
                    data.articleDetailRes?.title,
                    "分享${data.articleDetailRes?.user?.userName}的${if (data.articleDetailRes?.type == 1) "文章" else "动态"}",
                    detailUrl + articleId,
                    saveBitmap
                )
                // Type 0 goes to shareWebPageToWeiXin, and any other value goes to
                // shareWebPageToWeiXinFriend.
                if (type == 0) {
                    WechatManager.shareWebPageToWeiXin(shareBean)
                } else {
                    WechatManager.shareWebPageToWeiXinFriend(shareBean)
                }
            }
        }
    }
    private fun jump(jumpUrl: String?) {
        if (jumpUrl.isNullOrEmpty()) return
        var gmId: String? = null
        var url = jumpUrl.replaceFirst("page://", "http://")
        val parse = url.toHttpUrlOrNull()
        if (parse != null) {
            var querySize = parse.querySize
            for (i in 0 until querySize) {
                parse.queryParameterName(i)
                // If gmId repeats, the last value wins.
                if ("gmId" == parse.queryParameterName(i)) {
                    gmId = parse.queryParameterValue(i)
                }
                if ("specialTopicId" == parse.queryParameterName(i)) {
                    parse.queryParameterValue(i)
                }
            }
        }
        if (gmId != null){
            val fragment = ARouter.getInstance().build("/MOVIES/MoviesDetailFragment")
                .withString("gmId", gmId)
                .withBoolean("fromH5", true)
                .navigation() as Fragment
            // The routed fragment is shown over android.R.id.content, tagged with its route path.
            showPageFragment(fragment, android.R.id.content, "/MOVIES/MoviesDetailFragment", false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObserver() {
        // The shared llBanner container is hidden only when neither the banner nor the block-card
        // row is visible; the block-card observer applies the same rule, so whichever result
        // arrives second settles it.
        mViewModel.mViewData.bannerListLiveData.observe(this){
            mViewBind.hottestBanner.create(it)
            if (it.isEmpty()){
                mViewBind.hottestBanner.visibility = View.GONE
                if (mViewBind.llBlockCard.visibility != View.VISIBLE){
                    mViewBind.llBanner.visibility = View.GONE
                }
            }else{
                mViewBind.hottestBanner.visibility = View.VISIBLE
                mViewBind.llBanner.visibility = View.VISIBLE
            }
        }
        mViewModel.mViewData.blockCardListLiveData.observe(this){
            // Existing cards are removed and the current set is added each time this fires.
            mViewBind.llBlockCard.removeAllViews()
            it.forEach { card ->
                val view = layoutInflater.inflate(R.layout.item_block_card, null)
                val ivCard = view.findViewById<ImageView>(R.id.img_block_card)
                val tvCard = view.findViewById<TextView>(R.id.tv_block_card)
                ivCard.load(card.banner1.file.url)
                tvCard.text = card.desc
                mViewBind.llBlockCard.addView(view)
                val params = view.layoutParams
                // Cards split the container width evenly, e.g. a 900 px row with 3 cards gives
                // each card 300 px.
                params.width = mViewBind.llBlockCard.width / it.size
                view.layoutParams = params
                view.setOnClickListener {
                    var jumpUrl = card.jumpUrl
                    if (jumpUrl.startsWith("page://qimo")){
                        val url = AppConfigManager.mData.imConfig?.url ?: ""
                        openWebFragment(url = url)
                    }else{
                        // The tracking source is appended only when the link has none, with "?"
                        // when the link has no query string yet.
                        if (jumpUrl.indexOf("touchedfrom=") < 0){
                            jumpUrl += (if (jumpUrl.contains("?")) "&" else "?") + "touchedfrom=community_home_punch"
                        }
                        openWebFragment(url = jumpUrl)
                    }

                }
            }
            if (it.isEmpty()){
                mViewBind.llBlockCard.visibility = View.GONE
                if (mViewBind.hottestBanner.visibility != View.VISIBLE){
                    mViewBind.llBanner.visibility = View.GONE
                }
            }else{
                mViewBind.llBlockCard.visibility = View.VISIBLE
                mViewBind.llBanner.visibility = View.VISIBLE
            }
        }
        mViewModel.mViewData.categoryInfoLiveData.observe(this){
            usageGuideAdapter.submitList(it)
            // The "more" link reads this id, which is the first category's topicId or "0" for an
            // empty list.
            guideTopicId = (it.firstOrNull()?.topicId ?: 0).toString()
        }
        mViewModel.mViewData.hotTopicLiveData.observe(this){
            hotTopicAdapter.submitList(it)
        }
        // A failed query clears isLoading and ends load-more for later pages or the refresh for
        // page 0, both marked as failed; page is not advanced, so the next bottom scroll retries
        // the same page.
        mViewModel.mViewData.recommendTopicFailLiveData.observe(this){
            isLoading = false
            if (page > 0) {
                mViewBind.refresh.finishLoadMore(false)
            }else {
                mViewBind.refresh.finishRefresh(false)
            }
        }
        // Later pages are appended and page 0 replaces the list; page is then advanced, and
        // finishRefresh runs in both cases.
        mViewModel.mViewData.recommendTopicLiveData.observe(this){
            isLoading = false
            if (page > 0) {
                mViewBind.refresh.finishLoadMore()
                communityArticleAdapter.addList(it)
            }else {
                communityArticleAdapter.submitList(it)
            }
            mViewBind.refresh.finishRefresh()
            page ++
        }
        // Each login status event reloads article page 0.
        App.globalInstance.observeLoginStatus(this){
            // A page-0 query still in flight (the first load's) is not sent a second time.
            if (isLoading && page == 0) return@observeLoginStatus
            page = 0
            mViewModel.queryRecommendTopic(page)
            isLoading = true
        }
        // The emitted value is a uid: every loaded item whose author uid matches is marked
        // followed with an empty Follow, and the whole list is redrawn because items are changed
        // in place.
        mViewModel.mViewData.followLiveData.observe(this){
            ToastUtil.showToast(getString(R.string.follow_success))
            communityArticleAdapter.currentList.forEach { community ->
                if (community.articleDetailRes?.uid != null && community.articleDetailRes?.uid == it){
                    community.articleDetailRes?.follow = CommunityTopicBean.Follow()
                }
            }
            communityArticleAdapter.notifyDataSetChanged()
        }
        // Clears follow on every loaded item whose author uid matches the emitted uid.
        mViewModel.mViewData.unfollowLiveData.observe(this){
            ToastUtil.showToast(getString(R.string.unfollow))
            communityArticleAdapter.currentList.forEach { community ->
                if (community.articleDetailRes?.uid != null && community.articleDetailRes?.uid == it){
                    community.articleDetailRes?.follow = null
                }
            }
            communityArticleAdapter.notifyDataSetChanged()
        }
        // The emitted value is an article id: the matching item loses its praise, and its count
        // drops by one, with a null count taken as 1 so it becomes 0.
        mViewModel.mViewData.noPraisesLiveData.observe(this){
            communityArticleAdapter.currentList.forEach { community ->
                if (community.articleDetailRes?.id != null && community.articleDetailRes?.id == it){
                    community.articleDetailRes?.praise = null
                    community.articleDetailRes?.praiseCount = (community.articleDetailRes?.praiseCount ?: 1) - 1
                }
            }
            communityArticleAdapter.notifyDataSetChanged()
        }
        // Marks the matching article as praised and raises its count by one, with a null count
        // taken as 0 so it becomes 1.
        mViewModel.mViewData.praisesLiveData.observe(this){
            communityArticleAdapter.currentList.forEach { community ->
                if (community.articleDetailRes?.id != null && community.articleDetailRes?.id == it){
                    community.articleDetailRes?.praise = CommunityTopicBean.Praise()
                    community.articleDetailRes?.praiseCount =
                        (community.articleDetailRes?.praiseCount ?: 0) + 1
                }
            }
            communityArticleAdapter.notifyDataSetChanged()
        }
    }
}
