/*
 * Shows the paged list of like notifications that MessagesViewModel loads. Pull-to-refresh and
 * unread-count changes call fetchLikeMsg() to reload. Reaching the end of the list calls
 * fetchLikeMsg(fetchindex) to load the next page. The view model reports each result through two
 * LiveData streams: one carries the item list, which goes to LikeAdapter, and one carries a state
 * code, which finishLoad turns into refresh or load-more completion and into fetchindex changes.
 * Tapping a row marks it read, records a tracking event and opens the article, while tapping an
 * avatar opens the sender's user page.
 */
package com.pelraren.zhushou.messages.like

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.pelraren.zhushou.messages.databinding.MessagesLikeFragmentBinding
import com.pelraren.zhushou.messages.databinding.MessagesLikeItemBinding
import com.pelraren.zhushou.messages.track.TrackManagerMessages

class LikeFragment : BaseVmVbFragment<MessagesViewModel, MessagesLikeFragmentBinding>(),
    BaseListAdapter.OnClickItemViewListener<BaseItem<LikeItem>, MessagesLikeItemBinding> {
    private var mAdapter = LikeAdapter()

    /**
     * Holds the next page to request on load-more. It starts at 2, and a refresh puts it back to
     * 2.
     */
    var fetchindex = 2

    override fun createBinding(container: ViewGroup?): MessagesLikeFragmentBinding {
        return MessagesLikeFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        initRefresh()
        mViewBind.messagesLikeList.layoutManager = LinearLayoutManager(context)
        mViewBind.messagesLikeList.setAdapter(mAdapter)
        // Turns off item animations, so list changes from submitList show without animation.
        mViewBind.messagesLikeList.itemAnimator = null
        mViewBind.messagesLikeList.setItemViewCacheSize(20)
        mAdapter.setOnClickItemViewListener(this)
        mAdapter.setOnChildClick { viewbind, item, itemView, position ->
            KLog.d("LikeFragment ChildClick")
            // Only avatar taps open the user center, since the adapter registers no other child
            // view.
            if (viewbind.msgUserAvatar == itemView) {
                openWebFragment(
                    "",
                    H5Url.getUserCenter(item.data.uid, item.data.openId)
                )
            }
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.mLikeLiveData.observe(
            this@LikeFragment
        ) {
            // An empty result clears the screen to the empty view only when nothing is shown yet.
            // An empty page that arrives while rows are showing leaves them as they are.
            if (it.isEmpty() && mAdapter.currentList.size == 0) {
                mViewBind.messagesLikeList.visibility = View.GONE
                mViewBind.msgEmptyView.visibility = View.VISIBLE
            } else if (!it.isNullOrEmpty()) {
                mViewBind.messagesLikeList.visibility = View.VISIBLE
                mViewBind.msgEmptyView.visibility = View.GONE
                mAdapter.submitList(it)
            }
        }
        mViewModel.mViewData.likeRefreshStateLiveData.observe(
            this@LikeFragment
        ) {
            finishLoad(it)
        }
        // Any change in the global unread count reloads the likes without a page argument.
        App.globalInstance.mViewData.unReadPMsg.observe(this@LikeFragment) {
            mViewModel.fetchLikeMsg()
        }
    }

    private fun initRefresh() {
        mViewBind.refreshLayout.setRefreshHeader(RefreshDeftHeader(App.instance))
        mViewBind.refreshLayout.setEnableOverScrollDrag(true)
        mViewBind.refreshLayout.setEnableOverScrollBounce(true)
        mViewBind.refreshLayout.setOnRefreshListener {
            mViewModel.fetchLikeMsg()
        }
        val loadMoreListener = object : LoadMoreRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // The index is advanced right after the request, and stepped back if that load
                // more fails so the same page is requested again.
                mViewModel.fetchLikeMsg(fetchindex)
                fetchindex ++
            }
        }
        mViewBind.messagesLikeList.addOnScrollListener(loadMoreListener)
        // View.setOnScrollChangeListener exists only from API 23, so older devices never report
        // the scroll direction to the load-more listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBind.moviesCollect.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                loadMoreListener.setSlidingUpward(scrollY > 0)
            }
        }
    }

    override fun onClickItemView(
        viewBing: MessagesLikeItemBinding,
        item: BaseItem<LikeItem>,
        position: Int
    ) {
        // Marks this message read on the server side through the view model before the article
        // opens.
        mViewModel.setMessageSingleRead(item.data.id,"02")

        mViewModel.launchIO{
            InviteCommentDataUtils.countArticle(context!!)
        }

        // A tracking event is sent only when the message type has a msg value. Its position is
        // 1-based, so the first row reports 1.
        item.data.interactMessageType?.msg?.let {
            TrackManagerMessages.appNotificationClick(
                positionTitle = "获赞",
                msgId = item.data.id.toString(),
                msgType = "",
                pushTitle = item.data.innerMsgDescription,
                pushSubTitle = null,
                pushAddress = item.data.innerMsgJumpUrl,
                subModuleName = it,
                msgPosition = position + 1,

                )
        }
            // Builds the article URL as ARTICLE_DETAIL plus articleID, adding "&toComment=" and
            // the value only when toComment is non-empty. For example, id 42 with toComment "7"
            // gives ARTICLE_DETAIL + "42&toComment=7".
            openWebFragment(
                url = H5Url.ARTICLE_DETAIL + item.data.articleID+
                        if (item.data.toComment.isNullOrEmpty())"" else "&toComment=" + item.data.toComment
            )
    }

    private fun finishLoad(refreshState: Int) {
        when {
            refreshState == 2 -> {
                mViewBind.refreshLayout.finishLoadMore()
            }
            // Any code below -1 counts as a failed load-more. For example, after pages 2 and 3 are
            // requested fetchindex is 4, and this failure steps it back to 3, so page 3 is
            // retried. The check above 2 keeps it from dropping below the first load-more page.
            refreshState < -1 -> {
                mViewBind.refreshLayout.finishLoadMore(false)
                if (fetchindex > 2) fetchindex--
                ToastUtils.showShort("加载失败")
            }
            refreshState == 1 -> {
                mViewBind.refreshLayout.finishRefresh()
                // Clearing no-more-data re-enables load-more after an earlier end-of-list state,
                // and fetchindex restarts at page 2.
                mViewBind.refreshLayout.resetNoMoreData()
                fetchindex = 2

            }
            refreshState == -1 -> {
                mViewBind.refreshLayout.finishRefresh(false)
                ToastUtils.showShort("刷新失败")
            }
            // Int.MAX_VALUE ends the refresh and marks the list as having no more pages, which
            // stops further load-more until the next refresh resets it.
            refreshState == Int.MAX_VALUE -> {
                mViewBind.refreshLayout.finishRefresh()
                mViewBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
