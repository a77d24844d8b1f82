/*
 * Shows the community "latest" feed in a pull-to-refresh list driven by HotViewModel2, and turns
 * taps on a post into H5 page jumps, follow and like calls, or a WeChat share. initView starts the
 * first query and wires up the refresh layout and the adapter. initObserver then reacts to the
 * view model's LiveData: it submits new lists, redraws the rows around a changed position, and
 * closes the refresh or load-more state from an integer code. Most taps are also reported through
 * TrackCommunity on an IO coroutine of the view model, tagged "latest_tab".
 */
package com.pelraren.zhushou.community.news

import android.graphics.drawable.BitmapDrawable
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.bean.WeiXinShareBean
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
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
import com.pelraren.frame.base.upload.UploadManager
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.frame.base.utils.ToastPopupUtils
import com.pelraren.frame.base.widget.refresh.RefreshDeftFooter
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.layout.zhushou.ShareWeChatDialog
import com.pelraren.utils.ext.launchIO
import com.pelraren.wechat.WechatManager
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.databinding.CommunityNewsFragmentBinding
import com.pelraren.zhushou.community.hot.HotViewModel2
import com.pelraren.zhushou.community.track.TrackCommunity
import kotlinx.coroutines.MainScope
import kotlin.math.max

class NewsFragment : BaseVmVbFragment<HotViewModel2, CommunityNewsFragmentBinding>() {

    /**
     * A single adapter instance lives as long as the fragment, so the click handlers and all the
     * observers below act on the same list.
     */
    private val communityArticleAdapter = CommunityArticleNewAdapter()

    override fun initView() {
        // Loads the first page as soon as the views are set up, with the default arguments, before
        // any pull gesture happens.
        mViewModel.queryNewTopic()
        mViewBind.refresh.setRefreshHeader(RefreshDeftHeader(App.instance))
        mViewBind.refresh.setRefreshFooter(RefreshDeftFooter(App.instance))
        // A pull-down reloads the banners and block cards along with the topic list, so the whole
        // tab refreshes together.
        mViewBind.refresh.setOnRefreshListener {
            mViewModel.getBanners()
            mViewModel.getBlockCards()
            mViewModel.queryNewTopic(0, false, true)
        }
        mViewBind.refresh.setOnLoadMoreListener {
            // Differs from the refresh call only in its second argument; its outcome comes back
            // through refreshNewStateLiveData.
            mViewModel.queryNewTopic(0, true, true)
        }
        initRecommendTopic()
        // The listener is attached to the grandparent fragment under the key "edit_new_article",
        // so results sent to that fragment reach the view model. If either parent is null, nothing
        // is registered.
        this.parentFragment?.parentFragment?.setFragmentResultListener("edit_new_article", mViewModel.editOnLineArticleResult)
    }
    private fun initRecommendTopic() {
        mViewBind.recyclerArticle.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerArticle.adapter = communityArticleAdapter
        // With no item animator, the range redraws from positionLiveData and the login observer
        // update rows in place without a change animation.
        mViewBind.recyclerArticle.itemAnimator = null
        mViewBind.recyclerArticle.setHasFixedSize(true)

        // A tap on the row body always opens ARTICLE_DETAIL, whatever the post type. The tracking
        // data is added to the URL by getH5TrackDataWithBaseUrl before the route jumps.
        communityArticleAdapter.setOnItemClick { _, t, i ->
            mViewModel.launchIO {
                context?.let { InviteCommentDataUtils.countArticle(it) }
                TrackCommunity.appInFeedOp("latest_tab",t._id,"view_article")
            }
            val pageRoute = PageRouteEntity()
            pageRoute.protocol =   TrackCommunity.getH5TrackDataWithBaseUrl(
                "latest_tab",
                url = H5Url.ARTICLE_DETAIL + "${t._id}"
            )

            pageRoute.jump(this@NewsFragment)

        }
        communityArticleAdapter.setOnChildClick { _, t, view, i ->
            when (view.id) {
                // Nothing happens unless needToLogin returns false for this entry point.
                R.id.cv_follow -> if (!needToLogin("community_home_follow")) {
                    if (t.follow != null) {  //说明已经关注了 点击是取关
                        mViewModel.launchIO {
                            // The unfollow event is tracked when the dialog opens, so it is
                            // recorded even if the user then cancels.
                            TrackCommunity.appInFeedOp("latest_tab",t._id?:"","unfollow")
                        }
                        val dialog = showAlertDialog(getString(R.string.unfollow), getString(R.string.mak_sure_to_unfollow_this_user))
                        if (dialog is AlertDialogFragment) {
                            dialog.setAlertDialogListener(object : AlertDialogFragment.AlertDialogListener {
                                override fun onCancelClicked() {
                                    dialog.dismiss()
                                }

                                override fun onSureClicked() {
                                    dialog.dismiss()
                                    // Unfollow runs only after the user confirms and only when the
                                    // author uid is known; the position i is passed so the view
                                    // model can report which row changed.
                                    if(t.user?.uid!=null) {
                                        mViewModel.unfollow(t.user?.uid ?: "", i, true)
                                    }
                                }
                            })
                        }
                    } else {
                        if(t.user?.uid!=null) {
                            mViewModel.launchIO {
                                TrackCommunity.appInFeedOp("latest_tab",t._id?:"","follow")
                            }
                            mViewModel.follow(t.user?.uid ?: "", i, true)
                        }
                    }
                }
                // FastClickUtils drops rapid repeat taps, so a double tap cannot send a praise and
                // its removal back to back.
                R.id.rl_like -> if (!needToLogin("community_comment_favor") && !FastClickUtils.isFastClick()) {
                    if (t.praise != null) {
                        // An existing praise is removed by its own id, which is why the praise
                        // object must be non-null on this path.
                        mViewModel.noPraises(t._id?:"", t.praise?._id ?: "", i, true)
                    } else {
                        mViewModel.praises(t._id ?: "", i, true)
                    }
                }
                R.id.ll_share -> {
                    val dialog = showWechatShareDialog()
                    if (dialog is ShareWeChatDialog) {
                        dialog.shareWeChatListener = (object : ShareWeChatDialog.ShareWeChatListener {
                            override fun onWechatClicked() {
                                // The second argument picks the share target: 0 goes to a WeChat
                                // chat and 1 to the friend feed, matching the branch at the end of
                                // share.
                                share(t, 0)
                                mViewModel.launchIO{
                                    TrackCommunity.appInFeedOp("latest_tab",t._id,"share_to_wechat")
                                }
                                TaskSystemUpload.uploadSharePost()
                            }
                            override fun onFriendClicked() {
                                share(t, 1)
                                mViewModel.launchIO{
                                    TrackCommunity.appInFeedOp("latest_tab",t._id,"share_to_pyq")
                                }
                                TaskSystemUpload.uploadSharePost()
                            }
                        })
                    }
                }
                R.id.iv_user_avatar -> {
                    if (!needToLogin()) {
                        mViewModel.launchIO {
                            TrackCommunity.appInFeedOp("latest_tab",t._id,"check_profile")
                        }
                        PageRouteEntity().let {
                            // The profile page is built from the post's uid and the author's
                            // openId.
                            it.protocol = H5Url.getUserCenter(t.uid, t.user?.openId)
                            it.jump(this@NewsFragment)
                        }
                    }
                }
                R.id.tv_tag -> {
                    t.topics?.getOrNull(i)?.let { topic ->
                        PageRouteEntity().let {
                            it.protocol = H5Url.TOPIC_DETAIL + "${topic._id}"
                            it.jump(this@NewsFragment)
                        }
                    }
                }
                R.id.ll_comment,R.id.cl_dynamic_images,R.id.iv_article->{
                    mViewModel.launchIO {
                        context?.let { InviteCommentDataUtils.countArticle(it) }
                        TrackCommunity.appInFeedOp("latest_tab",t._id,if(view.id == R.id.ll_comment) "comment" else "click_pic")
                    }
                    // A post of type 0 opens the dynamic detail page and any other type opens the
                    // article page. For example, type 1 with _id "42" gives ARTICLE_DETAIL + "42".
                    val url = if (t.type == 0) H5Url.DYNAMIC_DETAIL + t._id else H5Url.ARTICLE_DETAIL + t._id
                    val pageRoute = PageRouteEntity()
                    pageRoute.protocol =   TrackCommunity.getH5TrackDataWithBaseUrl(
                        "latest_tab",
                        url = url
                    )
                    pageRoute.jump(this@NewsFragment)
                }
            }
        }
    }



    /**
     * Loads a thumbnail with Coil on a new coroutine and then hands a WeiXinShareBean to
     * WechatManager. If the global web config is null, if the image does not load, or if there is
     * no community detail URL, it returns without sharing.
     */
    fun share(communityTopic: CommunityTopicBean.ArticleDetailRes, type: Int) {
        val webConfig = App.globalInstance.webConfig          //  全局配置获得
        if (webConfig != null) {                            //全局配置不空   申请协程
            MainScope().launchIO {                         // 开启携程
                val imageLoader = ImageLoader(App.instance)  // 创建一个图片加载器
                val resultReq = ImageRequest.Builder(App.instance)
                    .data(
                        when (communityTopic.type) {                            // 帖子类型
                            // Type 0 posts take the URL of their first image. Other types read
                            // cover["file"]["url"] from an untyped map, and any miss falls back to
                            // the fixed URL below.
                            0 -> (communityTopic.images?.getOrNull(0)?.file?.url) //图片列表中获取文件
                            else -> ((communityTopic.cover as? Map<*, *>)?.get("file") as? Map<*, *>)?.get("url") //封面获取文件
                        } ?: "https://files.example/super-app/3cc68e0dbb57ab2099cff6f0871e4005"
                    )
                    .allowHardware(false)
                    .build()
                if (imageLoader.execute(resultReq) !is SuccessResult) return@launchIO
                val bitmap =
                    ((imageLoader.execute(resultReq) as SuccessResult).drawable as BitmapDrawable).bitmap

                val detailUrl = webConfig.community?.detail?.url ?: return@launchIO
                WechatManager.run {
                    val shareBean = WeiXinShareBean(      //        获取分享数据对象
                        communityTopic.title,                         //        文章 title
                        "分享${communityTopic.user?.userName}的${if (communityTopic.type == 1) "文章" else "动态"}",  //文章描述
                        detailUrl + communityTopic._id,
                        bitmap
                    )
                    if (type == 0) {
                        shareWebPageToWeiXin(shareBean)
                    } else {
                        shareWebPageToWeiXinFriend(shareBean)
                    }
                }
            }
        }
    }

    override fun initObserver() {
        // submitList hands the new list to the adapter, which updates only what changed.
        mViewModel.mViewData.newTopicLiveData.observe(this) {
            communityArticleAdapter.submitList(it)
        }
        App.globalInstance.observeLoginStatus(this) {
            // The rows are drawn again as well: the follow button hides on the user's own posts,
            // which an equal list does not redraw.
            communityArticleAdapter.notifyItemRangeChanged(0, communityArticleAdapter.itemCount)
            mViewModel.queryNewTopic()
        }
        App.globalInstance.observePublishDynamicFinishLiveData(this) {
            // A newly published post reloads the list using the fourth argument set to true, then
            // shows a popup with a check mark.
            mViewModel.queryNewTopic(0, false, false, true)
            context?.let { _context ->
                ToastPopupUtils.showTostPopup(
                    mViewBind.root,
                    _context, "发布成功",
                    com.pelraren.zhushou.res.R.drawable.white_check_mark, 380
                )
            }

        }
        mViewModel.mViewData.followLiveData.observe(this) {
            ToastUtil.showToast(getString(R.string.follow_success))
        }
        mViewModel.mViewData.unfollowLiveData.observe(this) {
            ToastUtil.showToast(getString(R.string.unfollow))
        }
        mViewModel.mViewData.positionLiveData.observe(this) {
            // Redraws up to five rows on each side of the changed position, kept within the list.
            // With it = 3 and 20 items, the range starts at 0 with a count of 8; with it = 18, it
            // starts at 13 with a count of 7.
            val lastPosition = (it + 5).coerceAtMost(communityArticleAdapter.itemCount)
            communityArticleAdapter.notifyItemRangeChanged(max(0, it - 5), lastPosition - max(0, it - 5))
        }

        mViewModel.mViewData.refreshNewStateLiveData.observe(this) {
            // Codes: -1 is a failed refresh, 1 a finished refresh, 2 a finished load-more,
            // Int.MAX_VALUE means no more pages, and -2 or lower is a failed load-more. Values 0
            // and 3 up to Int.MAX_VALUE - 1 change nothing.
            when (it) {
                -1 -> {
                    mViewBind.refresh.finishRefresh(false)
                }
                1 -> {
                    mViewBind.refresh.finishRefresh()
                    context?.let { _context ->
                        ToastPopupUtils.showTostPopup(
                            mViewBind.root,
                            _context, "刷新成功", null, 180,
                            R.style.popup_finish_refresh_style, 0f, 320f, 1500L
                        )
                    }
                    // A successful refresh clears an earlier no-more-data state, so load-more
                    // works again after the list is reloaded.
                    mViewBind.refresh.resetNoMoreData()
                }
                2 -> {
                    mViewBind.refresh.finishLoadMore()
                }
                Int.MAX_VALUE -> {
                    mViewBind.refresh.finishLoadMoreWithNoMoreData()
                }
                in Int.MIN_VALUE..-2 -> {
                    mViewBind.refresh.finishLoadMore(false)
                }
            }
        }
        UploadManager.progressLiveData.observe(this) {
            // The container shows only while the upload progress in the pair's second value is not
            // exactly 1f.
            mViewBind.fragmentContainer.isVisible = it.second != 1f
        }
        mViewModel.mViewData.scrollToTopForNewsLiveData.observe(this) {
            // If the layout manager is not a LinearLayoutManager, the scroll request is ignored.
            val layoutManager =
                mViewBind.recyclerArticle.layoutManager as? LinearLayoutManager
                    ?: return@observe
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
        mViewModel.mViewData.positionRemoveLiveData.observe(this) {
            // Only the removal is animated; it relies on the view model sending the index the item
            // had before it was removed.
            communityArticleAdapter.notifyItemRemoved(it)
        }
    }

}
