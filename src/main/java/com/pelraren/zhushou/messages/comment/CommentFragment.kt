/*
 * Shows the comment message list, with pull-to-refresh and scroll-triggered load more, backed by
 * MessagesViewModel. Refresh calls fetchCommentMsg() with no page, while load more passes
 * fetchindex. The view model reports each outcome through commentRefreshStateLiveData, and
 * finishLoad turns it into refresh-layout state and page-number corrections. New lists arrive
 * through mCommentLiveData and go to CommentAdapter. Tapping a row marks it read, recounts, tracks
 * the click and opens the article, and tapping the avatar opens the sender's user center.
 */
package com.pelraren.zhushou.messages.comment

import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.utils.KLog
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.messages.MessagesViewModel
import com.pelraren.zhushou.messages.databinding.MessagesCommentFragmentBinding
import com.pelraren.zhushou.messages.databinding.MessagesCommentItemBinding
import com.pelraren.zhushou.messages.track.TrackManagerMessages

/**
 * description 评论消息
 */
class CommentFragment : BaseVmVbFragment<MessagesViewModel, MessagesCommentFragmentBinding>(),
    BaseListAdapter.OnClickItemViewListener<BaseItem<CommentItem>, MessagesCommentItemBinding> {

    /**
     * Page number the next load more requests. It starts at 2, and a successful refresh resets it
     * to 2, so the first load more after a refresh asks for page 2.
     */
    var fetchindex = 2

    private var mAdapter: CommentAdapter = CommentAdapter()

    override fun createBinding(container: ViewGroup?): MessagesCommentFragmentBinding =
        MessagesCommentFragmentBinding.inflate(layoutInflater, container, false)

    override fun initView() {

        initRefresh()

        mViewBind.messagesCommentList.layoutManager = GridLayoutManager(context,1)
        mViewBind.messagesCommentList.adapter = mAdapter
        // With no item animator, resubmitted rows update in place without change animations.
        mViewBind.messagesCommentList.itemAnimator = null
        mAdapter.setOnClickItemViewListener(this)
        mAdapter.setOnChildClick { itemBinding, baseItem, child, _ ->
            KLog.d("CommentFragment ChildClick")
            if (itemBinding.msgUserAvatar == child) {
                openWebFragment("", H5Url.getUserCenter(baseItem.data.uid, baseItem.data.openId))
            }
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.mCommentLiveData.observe(this) {
            // The empty view appears only when an empty list arrives and nothing is shown yet. An
            // empty list that arrives while rows are displayed is ignored, and the old rows stay.
            if (it.isEmpty() && mAdapter.currentList.size == 0) {
                mViewBind.messagesCommentList.visibility = View.GONE
                mViewBind.msgEmptyView.visibility = View.VISIBLE
            } else {
                if(it.isNotEmpty()){
                    mViewBind.messagesCommentList.visibility = View.VISIBLE
                    mViewBind.msgEmptyView.visibility = View.GONE
                    mAdapter.submitList(it)
                }
            }
        }

        // Any change to the app-wide unread comment value refetches with the same no-argument call
        // that pull-to-refresh uses.
        App.globalInstance.mViewData.unReadCMsg.observe(this) {
            mViewModel.fetchCommentMsg()
        }
        mViewModel.mViewData.commentRefreshStateLiveData.observe(this) {
            finishLoad(it)
        }
    }

    private fun initRefresh() {

        mViewBind.refreshLayout.setRefreshHeader(RefreshDeftHeader(App.instance))
        mViewBind.refreshLayout.setEnableOverScrollDrag(true)
        mViewBind.refreshLayout.setEnableOverScrollBounce(true)
        mViewBind.refreshLayout.setOnRefreshListener {
            mViewModel.fetchCommentMsg()
        }

        val loadMoreListener = object : LoadMoreRecyclerOnScrollListener() {
            override fun onLoadMore() {
                //加载更多数据
                mViewModel.fetchCommentMsg(fetchindex)
                // The page number is advanced as soon as the request is sent; a failed load
                // more steps it back so that page is requested again on the next try.
                fetchindex++
            }
        }
        mViewBind.messagesCommentList.addOnScrollListener(loadMoreListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so older devices never
            // update the sliding direction. The listener is told whether oldScrollY is negative.
            mViewBind.messagesCommentList.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                loadMoreListener.setSlidingUpward(oldScrollY < 0)
            }
        }

    }


    override fun onClickItemView(viewBing: MessagesCommentItemBinding, item: BaseItem<CommentItem>, position: Int) {
        /**已读上报数据*/
        mViewModel.setMessageSingleRead(item.data.id, "02")
        /**消息为已读数据，重新统计数据*/
        mViewModel.launchIO { context?.let { InviteCommentDataUtils.countArticle(it)} }

        // Tracking is sent only when the message type has a msg. The position is made one-based,
        // so the first row reports 1.
        item.data.interactMessageType?.msg?.let {
            TrackManagerMessages.appNotificationClick("评论",
                item.data.id.toString(),
              item.data.innerMsgContent,item.data.innerMsgDescription,null,item.data.innerMsgJumpUrl,it, position+1)
        }

        /**跳转文章*/
        // 文章详情页 articleId
        val updateUrl = H5Url.ARTICLE_DETAIL + item.data.articleID +
                if (item.data.toComment.isNullOrEmpty()) "" else "&toComment=" + item.data.toComment
        // The URL is ARTICLE_DETAIL followed by articleID, plus "&toComment=" and its value when
        // toComment is not empty. For example, articleID 42 and toComment "7" give ARTICLE_DETAIL
        // + "42&toComment=7".
        this.openWebFragment(url = updateUrl)
    }

    private fun finishLoad(refreshState: Int) {
        // Any state below -1 is a failed load more, and the page number steps back once but never
        // below 2. For example, if page 3 failed, fetchindex goes from 4 to 3, so the retry asks
        // for page 3 again.
        if (refreshState < -1) {
            mViewBind.refreshLayout.finishLoadMore(false)
            if (fetchindex > 2) fetchindex--
            ToastUtils.showShort("加载失败")
        } else if (refreshState == -1) {
            mViewBind.refreshLayout.finishRefresh(false)
            ToastUtils.showShort("刷新失败")
        } else if (refreshState == 0) {

        }  else if (refreshState == 1) {
            // A successful refresh clears any earlier no-more-data mark and restarts paging from
            // page 2.
            mViewBind.refreshLayout.finishRefresh()
            mViewBind.refreshLayout.resetNoMoreData()
            fetchindex = 2
        } else if (refreshState == 2) {
            mViewBind.refreshLayout.finishLoadMore()
        } else if (refreshState == Int.MAX_VALUE) {
            // Int.MAX_VALUE ends a refresh and also marks the refresh layout as having no more
            // data.
            mViewBind.refreshLayout.finishRefresh()
            mViewBind.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

}
