/*
 * Hosts the follow-message list, where pull-to-refresh calls fetchFollowMsg with no page and
 * scrolling to the end asks for numbered pages, both through MessagesViewModel. The view model's
 * follow list drives the adapter and the empty view, and its refresh-state integer drives
 * finishLoad. Any app-wide unread-count change triggers a refetch. Tapping a row marks it read,
 * records a tracking event and opens the user's page in a web fragment.
 */
package com.pelraren.zhushou.messages.follow

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.zhushou.messages.MessagesViewModel
import com.pelraren.zhushou.messages.databinding.MessagesFollowFragmentBinding
import com.pelraren.zhushou.messages.databinding.MessagesFollowItemBinding
import com.pelraren.zhushou.messages.track.TrackManagerMessages

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class FollowFragment :
    BaseVmVbFragment<MessagesViewModel, MessagesFollowFragmentBinding>(),
    BaseListAdapter.OnClickItemViewListener<BaseItem<FollowItem>, MessagesFollowItemBinding> {
    /**
     * Cancelled in onDestroy so its coroutines end with the fragment.
     */
    private val mScope = MainScope()
    private val mFollowAdapter = FollowAdapter()
    /**
     * Next page number for load more: starts at 2, goes back to 2 after a successful refresh
     * (state 1), and finishLoad never lowers it below 2.
     */
    var fetchindex = 2
    override fun createBinding(container: ViewGroup?): MessagesFollowFragmentBinding {
        return MessagesFollowFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        initRefresh()
        mViewBind.messagesFollowList.layoutManager = GridLayoutManager(context, 1)
        mViewBind.messagesFollowList.adapter = mFollowAdapter
        // Without an item animator, the adapter's notifyItemChanged redraws a row with no change
        // animation.
        mViewBind.messagesFollowList.itemAnimator = null
        mFollowAdapter.setOnClickItemViewListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mScope.cancel()
    }

    override fun initObserver() {
        mViewModel.mViewData.run {
            mFollowLiveData.observe(this@FollowFragment, Observer {
                // An empty result shows the empty view only while the adapter holds no rows; an
                // empty result while rows are shown changes nothing, so loaded rows stay.
                if (it.isEmpty() && mFollowAdapter.currentList.size == 0) {
                    mViewBind.messagesFollowList.visibility = View.GONE
                    mViewBind.msgEmptyView.visibility = View.VISIBLE
                } else if (it.isNotEmpty()) {
                    mViewBind.messagesFollowList.visibility = View.VISIBLE
                    mViewBind.msgEmptyView.visibility = View.GONE
                    mFollowAdapter.submitList(it)

                }
            })
        }
        App.globalInstance.mViewData.run {
            // Each unread-count emission, including a value already set when observing starts,
            // refetches the list.
            unReadPMsg.observe(this@FollowFragment, Observer {
                mViewModel.fetchFollowMsg()
            })
        }
        mViewModel.mViewData.run {
            followRefreshStateLiveData.observe(this@FollowFragment) {
                finishLoad(it)
            }
        }
    }

    /**
     * 初始化刷新组件
     */
    private fun initRefresh() {
        mViewBind.refreshLayout.run {
            setRefreshHeader(RefreshDeftHeader(App.instance))
            setEnableOverScrollDrag(true)
            setEnableOverScrollBounce(true)
            setOnRefreshListener {
                // 请求数据
                mViewModel.fetchFollowMsg()
            }


        }
        val loadMoreListener = object : LoadMoreRecyclerOnScrollListener() {

            override fun onLoadMore() {
                // The counter advances when the request is sent; a failed load more steps it
                // back, so the same page is asked for on the next scroll.
                mViewModel.fetchFollowMsg(fetchindex)
                fetchindex++

            }

        }
        mViewBind.messagesFollowList.addOnScrollListener(loadMoreListener)

        // View.setOnScrollChangeListener exists only from API 23, so older devices never report
        // upward sliding here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBind.messagesFollowList.setOnScrollChangeListener { _: View?, _: Int, _: Int, _: Int, scrollY: Int ->
                loadMoreListener.setSlidingUpward(
                    scrollY < 0
                )
            }
        }

    }

    override fun onClickItemView(
        viewBing: MessagesFollowItemBinding,
        item: BaseItem<FollowItem>,
        position: Int
    ) {
        // The message is marked read with type "02" before the page opens; the tracking event is
        // sent only when the message type has a non-null msg, with a 1-based position.
        mViewModel.setMessageSingleRead(item.data.id, "02")
        item.data.interactMessageType?.msg?.let {
            TrackManagerMessages.appNotificationClick(
                "关注", item.data.id.toString(), ""
                , item.data.innerMsgDescription,
                item.data.connections,
                H5Url.getUserCenter(item.data.uid, item.data.openId), it, position + 1
            )
        }
        openWebFragment("", H5Url.getUserCenter(item.data.uid, item.data.openId))

    }

    /**
     * Maps the view model's refresh state: any value at or below -2 is a failed load more, -1 a
     * failed refresh, 1 a successful refresh, 2 a successful load more and Int.MAX_VALUE the end
     * of data; 0 and other values leave the layout untouched.
     */
    private fun finishLoad(refreshState: Int) {
        when (refreshState) {
            in Int.MIN_VALUE..-2 -> {
                mViewBind.refreshLayout.finishLoadMore(false)
                // Example: a scroll requests page 3 and raises fetchindex to 4; a -2 state lowers
                // it to 3, so the next scroll asks for page 3 again.
                if (fetchindex > 2) fetchindex--
                ToastUtils.showShort("加载失败")
            }

            -1 -> {
                mViewBind.refreshLayout.finishRefresh(false)
                ToastUtils.showShort("刷新失败")
            }

            1 -> {
                mViewBind.refreshLayout.finishRefresh()
                mViewBind.refreshLayout.resetNoMoreData()
                fetchindex = 2
            }

            2 -> {
                mViewBind.refreshLayout.finishLoadMore()
            }

            Int.MAX_VALUE -> {
                mViewBind.refreshLayout.finishRefresh()
                // End of data also finishes a running refresh but leaves fetchindex as it is.
                mViewBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
