/*
 * Hosts the selected-titles screen. initView builds a single-column RecyclerView around
 * GmaxSelectedAdapter and routes its child clicks, and initObserver feeds the adapter from the
 * view model's LiveData and shows a toast after each collect toggle. Pull-to-refresh and
 * scroll-to-bottom ask the view model for data. refreshStateLiveData then reports back an integer
 * code that closes the matching refresh or load-more state, and the first page is requested once
 * the observers are registered.
 */
package com.pelraren.zhushou.movies.gmax

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.model.movies.SelectedData
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.frame.base.widget.refresh.RefreshTextHeader
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.MoviesGmaxSelectedFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie
import org.json.JSONObject

class GmaxSelectedFragment :
    BaseVmVbFragment<GmaxSelectedViewModel, MoviesGmaxSelectedFragmentBinding>() {

    private val gridAdapter = GmaxSelectedAdapter()

    override fun initView() {
        // The stored top inset, or 0 if none was saved, is added to the existing top padding so
        // the content clears the system window's top inset.
        mViewBind.content.setPadding(
            mViewBind.content.paddingStart,
            mViewBind.content.paddingTop + SPStaticUtils.getInt(
                "systemWindowInsetTop", 0
            ),
            mViewBind.content.paddingEnd,
            mViewBind.content.paddingBottom
        )

        mViewBind.toolBack.setOnClickListener { popBackStack() }

        mViewBind.gridView.layoutManager = GridLayoutManager(context, 1)
        mViewBind.gridView.adapter = gridAdapter
        // With no item animator, a row rebound after a collect toggle updates in place without a
        // change animation.
        mViewBind.gridView.itemAnimator = null
        mViewBind.gridView.setHasFixedSize(true)

        // The child views are the poster and the collect icon registered by the adapter. The
        // poster opens the detail page for the item's gmId, and the icon asks the view model to
        // toggle collection.
        gridAdapter.setOnChildClick { _, item, child, position ->
            when (child.id) {
                R.id.poster -> {
                    val data = item.data
                    if (data is SelectedData.Item) {
                        val gmaxDetailFragment =
                            ARouter.getInstance().build("/MOVIES/MoviesGmaxDetailFragment")
                                .withString("gmId", data.gmId)
                                .navigation()
                        // The route's navigation result is cast to Fragment and shown in
                        // android.R.id.content.
                        showPageFragment(
                            (gmaxDetailFragment as Fragment), android.R.id.content,
                            "/MOVIES/MoviesGmaxDetailFragment", true
                        )
                    }
                }
                R.id.collected_icon -> {
                    mViewModel.doCloud(item)
                }
            }
        }
        initRefresh()

        TrackManagerMovie.trackGmaxPageView("previous_collections")
    }

    override fun initObserver() {
        // Each emission replaces the whole list, and ItemDiffCallback decides which rows actually
        // rebind.
        mViewModel.mViewData.pageLiveData.observe(this) {
            gridAdapter.submitList(it)
        }
        mViewModel.mViewData.notifyCloudChangeLiveData.observe(this) {
            // The cast expects a poster item. When it is collected, the toast shows the typeName
            // read from the item's extend JSON, which is an empty string if that key is missing.
            val data = it.data as SelectedData.Item
            if (data.isCollected) {
                val extend = data.extend
                val typeName = JSONObject(extend).optString("typeName")
                ToastUtil.showToast("已添加至云影库-${typeName}类")
            } else {
                ToastUtil.showToast("已经从云影库移除")
            }
        }
        // Requests the first page with the same arguments that pull-to-refresh uses.
        mViewModel.fetchSelected(10, 1)
    }

    private fun initRefresh() {

        mViewBind.refreshLayout.setRefreshHeader(RefreshTextHeader(App.instance))
        mViewBind.refreshLayout.setEnableOverScrollDrag(true)
        mViewBind.refreshLayout.setEnableOverScrollBounce(true)

        // 刷新
        mViewBind.refreshLayout.setOnRefreshListener {
            mViewModel.fetchSelected(10, 1)
        }

        // 滑动到底部加载更多
        mViewBind.gridView.addOnScrollListener(object : LoadMoreRecyclerOnScrollListener() {
            // The scroll listener calls this when the list reaches the bottom, and the outcome
            // arrives through refreshStateLiveData below.
            override fun onLoadMore() {
                mViewModel.loadMore()
            }
        })
        // Codes: -2 and below mean load-more failed, -1 refresh failed, 0 no change, 1 refresh
        // done, 2 load-more done, and Int.MAX_VALUE no more pages. Other values match no branch
        // and are ignored.
        mViewModel.mViewData.refreshStateLiveData.observe(this) {
            when (it) {

                in Int.MIN_VALUE..-2 -> {
                    mViewBind.refreshLayout.finishLoadMore(false)
                }

                -1 -> {
                    mViewBind.refreshLayout.finishRefresh(false)
                }

                0 -> {
                }

                1 -> {
                    mViewBind.refreshLayout.finishRefresh()
                    // After a successful refresh the no-more-data flag is cleared, so scrolling to
                    // the bottom can load further pages again.
                    mViewBind.refreshLayout.resetNoMoreData()
                }

                2 -> {
                    mViewBind.refreshLayout.finishLoadMore()
                }

                Int.MAX_VALUE -> {
                    // Marks the end of the list, which stays set until a successful refresh calls
                    // resetNoMoreData.
                    mViewBind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }
}
