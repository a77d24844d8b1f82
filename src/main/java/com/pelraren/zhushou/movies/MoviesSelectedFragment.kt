/*
 * Shows the full list of curated video rows. The screen has a horizontal row of classification
 * chips, a drop-down popup for picking the top category, pull-to-refresh and load-more paging. The
 * fragment only starts fetches on the activity-scoped MoviesViewModel and observes its mViewData
 * LiveData. It uses that data to fill the adapters, switch visibility and finish the refresh
 * layout. Row clicks open list or detail pages through ARouter and write tracking fields into
 * TrackManagerMovie's shared maps.
 */
package com.pelraren.zhushou.movies

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.utils.NetworkUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.zhushou.movies.databinding.MoviesClassPopupBinding
import com.pelraren.zhushou.movies.databinding.MoviesSelectedFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

// 全部片单页
class MoviesSelectedFragment : BaseVbFragment<MoviesSelectedFragmentBinding>() {
    /**
     * Scoped to the activity, so other fragments in the same activity see the same selections and
     * LiveData.
     */
    private val mViewModel: MoviesViewModel by activityViewModels()
    private val classAdapter = ClassificationAdapter()
    private val videoRowAdapter = VideoRowAdapter()
    private val classifyPopupAdapter = ClassifyPopupAdapter()
    /**
     * Null until initPopup runs; dismissed on back, close, item pick and onPause.
     */
    var popupWindow: PopupWindow? = null
    override fun isInsetsSystemWindow() = true

    override fun initView() {
        mViewBind.toolTitle.text = "全部片单"
        initClassGrid()
        initVideoGrid()
        initRefresh()
        // initPopup also sets the back button handler, which dismisses the popup before popping
        // the page.
        initPopup()
        mViewBind.movieFilterMenu.setOnClickListener {
            showDialog("/MOVIES/MoviesFilterFragment")
        }
    }

    private fun initPopup() {
        // Seeds the popup with the classification list for "电影", the default category; refresh
        // reseeds the same list.
        classifyPopupAdapter.submitList(mViewModel.getSelectOneClassification(0, "电影"))
        val mBinding = MoviesClassPopupBinding.inflate(layoutInflater)
        mBinding.tagResGrid.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        mBinding.tagResGrid.adapter = classifyPopupAdapter
        // Animations are off because the whole list is resubmitted on every pick.
        mBinding.tagResGrid.itemAnimator = null
        popupWindow = PopupWindow(
            mBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow?.animationStyle = com.pelraren.zhushou.res.R.style.popup_no_style
        mViewBind.toolBack.setOnClickListener {
            popupWindow?.dismiss()
            popBackStack()
        }
        mBinding.closePopup.setOnClickListener {
            popupWindow?.dismiss()
        }
        // Outside taps don't dismiss; the popup closes only through closePopup, an item pick, back
        // or onPause.
        popupWindow?.isOutsideTouchable = false
        // Runs on every dismissal path and restores the black-on-gray look that the open click
        // replaced.
        popupWindow?.setOnDismissListener {
            mViewBind.movieFilterTxt.setTextColor(Color.BLACK)
            mViewBind.movieFilterBtn.setBackgroundResource(R.drawable.card_gray_radius_100_shape)
            mViewBind.moviesFilterImg.setImageDrawable(resources.getDrawable(R.drawable.ic_comm_arrow_more_bottom_black))
        }
        // Resubmits the list computed for the picked title and stores selectCurrTitle, which later
        // chip clicks reuse. It then fetches page 1 with 10 rows for that title and tracks the
        // change as "pulldownmenus".
        classifyPopupAdapter.setOnItemClick { _, item, _ ->
            classifyPopupAdapter.submitList(
                mViewModel
                    .getSelectOneClassification(0, item.title)
            )
            mViewModel.selectCurrTitle = item.title
            mViewBind.movieFilterTxt.text = item.title
            popupWindow?.dismiss()
            mViewModel.fetchMovieRow(10, 1, item.title)
            TrackManagerMovie.trackVideoFilter(
                "pulldownmenus",
                mViewModel.selectVideoType ?: "电影",
                mViewModel.selectClassification ?: ""
            )
        }
        // Inverts the button styling to white-on-black, then shows the popup anchored below the
        // button.
        mViewBind.movieFilterBtn.setOnClickListener {
            mViewBind.movieFilterTxt.setTextColor(Color.WHITE)
            mViewBind.movieFilterBtn.setBackgroundResource(R.drawable.card_gray_radius_100_shape_black)
            mViewBind.moviesFilterImg.setImageDrawable(resources.getDrawable(R.drawable.ic_comm_arrow_more_top_white))
            popupWindow?.showAsDropDown(mViewBind.movieFilterBtn)
        }
    }

    private fun initVideoGrid() {
        mViewBind.gridRowGroup.layoutManager = GridLayoutManager(context, 1)
        mViewBind.gridRowGroup.adapter = videoRowAdapter
        mViewBind.gridRowGroup.itemAnimator = null
        mViewBind.gridRowGroup.setHasFixedSize(true)
        // An empty list shows noResult and hides the grid without updating the adapter, so the old
        // rows stay in it while hidden.
        mViewModel.mViewData.mediaListRowLiveData.observe(this) { data ->
            if (data.isEmpty()) {
                mViewBind.noResult.visibility = View.VISIBLE
                mViewBind.gridRowGroup.visibility = View.GONE
            } else {
                mViewBind.gridRowGroup.visibility = View.VISIBLE
                mViewBind.noResult.visibility = View.GONE
                videoRowAdapter.submitList(data)
            }
        }
        // more_btn opens the top-list page with data.id as a string. Any other child uses position
        // as an index into data.items.
        videoRowAdapter.setOnChildClick { _, data, view, position ->
            if (view.id == R.id.more_btn) {
                val fragment = ARouter.getInstance().build("/MOVIES/MoviesTopListFragment")
                    .withString("specialTopicId", "${data.id}")
                    .navigation() as Fragment
                showPageFragment(
                    fragment,
                    android.R.id.content,
                    "/MOVIES/MoviesTopListFragment"
                )
                // Order is 1-based, so position 0 is tracked as order 1.
                setTrackAPPVideoListClickParam(position)
            } else if (data.items?.get(position) != null) {
                val fragment = ARouter.getInstance().build("/MOVIES/MoviesDetailFragment")
                    .withString("gmId", data.items?.get(position)?.gmId)
                    .navigation() as Fragment
                showPageFragment(
                    fragment,
                    android.R.id.content,
                    "/MOVIES/MoviesDetailFragment"
                )
                //精选片单details点击统计
                TrackManagerMovie.trackAppVideoBannerClickMap["video_list_id"] =
                    data.id
                TrackManagerMovie.trackAppVideoBannerClickMap["video_list_title"] =
                    data.title ?: ""
                TrackManagerMovie.trackAppVideoBannerClickMap["order"] =
                    position + 1
                TrackManagerMovie.trackAppVideoPlayButtonClickSection =
                    "featured_video_list_home_page"
                TrackManagerMovie.trackAppVideoBannerClickSection =
                    "featured_video_list_home_page"
            }
        }
        // 调用影视接口
        mViewModel.fetchMovieRow(10, 1)
    }

    //电影列表点击统计
    private fun setTrackAPPVideoListClickParam(position: Int) {
        TrackManagerMovie.trackAppVideoListClickMap["order"] = position + 1
        TrackManagerMovie.trackAppVideoListClickMap["section"] =
            "featured_video_list_more"
        // "分类" falls back to "电影" when videoType is null. "类型" is added only when classification
        // is non-empty. For example, videoType null and classification "" give just {分类=电影}.
        val filterMap: MutableMap<String, String> = mutableMapOf()
        filterMap["分类"] = mViewModel.videoType ?: "电影"
        if (!mViewModel.classification.isNullOrEmpty())
            filterMap["类型"] = mViewModel.classification ?: ""
        TrackManagerMovie.trackAppVideoListClickMap["filter"] = filterMap
    }

    private fun initRefresh() {
        mViewBind.refreshLayout.setRefreshHeader(RefreshDeftHeader(App.instance))
        mViewBind.refreshLayout.setEnableOverScrollDrag(true)
        mViewBind.refreshLayout.setEnableOverScrollBounce(true)
        // A refresh resets the category to "电影", reloads through fetchMoviePage and rebuilds the
        // popup list to match.
        mViewBind.refreshLayout.setOnRefreshListener {
            // 刷新数据的时候重置分类选项
            mViewModel.selectCurrTitle = "电影"
            mViewModel.fetchMoviePage()
            classifyPopupAdapter.submitList(
                mViewModel
                    .getSelectOneClassification(0, "电影")
            )
        }

        // Paging is left to the view model; this listener only reports that more rows are wanted.
        mViewBind.gridRowGroup.addOnScrollListener(object : LoadMoreRecyclerOnScrollListener() {
            override fun onLoadMore() {
                mViewModel.loadMoreMovieRow()
            }
        })
        // Both refresh and load-more outcomes arrive as one integer code.
        mViewModel.mViewData.refreshStateLiveData.observe(this) { state ->
            updateRefreshState(state)
        }
    }

    // 初始化分类网格
    private fun initClassGrid() {
        // Hidden until a non-empty classification list arrives.
        mViewBind.gridClass.visibility = View.GONE//默认隐藏
        val gridLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mViewBind.gridClass.layoutManager = gridLayoutManager
        mViewBind.gridClass.adapter = classAdapter
        mViewBind.gridClass.itemAnimator = null
        classAdapter.setOnItemClick { _, item, _ ->
            val selection = if (item.isSelected) "" else item.title
            mViewModel.fetchMovieRow(
                10,
                1,
                mViewModel.selectCurrTitle,
                selection,
                1,
            )
            // Stores the chosen chip so later screens using the same view model see it.
            mViewModel.allMoviewCurrSelected = selection
            TrackManagerMovie.trackVideoFilter(
                "direct",
                mViewModel.selectVideoType ?: "电影",
                mViewModel.selectClassification ?: ""
            )
        }
        mViewModel.mViewData.movieClassificationLiveData.observe(this) { data ->
            classAdapter.submitList(data)
            if (data.isEmpty()) {
                mViewBind.gridClass.visibility = View.GONE
            } else {
                    mViewBind.gridClass.visibility = View.VISIBLE
                    // 延迟滚动到选中的分类
                    mViewBind.gridClass.postDelayed({
                        if (mViewModel.movieClassificationPosition > -1) {
                            mViewBind.gridClass.smoothScrollToPosition(mViewModel.movieClassificationPosition)
                        }
                    }, 200)
            }
        }
        // Keeps the popup button label in sync when the filter type changes outside this fragment.
        mViewModel.mViewData.movieFilterTypeLiveData.observe(this) {
            mViewBind.movieFilterTxt.text = it
        }
    }

    /**
     * Negative codes show the server-error toast only when the network is connected, so offline
     * failures stay silent. Code 2 also shows a success toast. Any code not matched below changes
     * nothing. Example: -3 while online gives the toast and then finishLoadMore(false).
     */
    private fun updateRefreshState(state: Int) {
        if (state < 0 && NetworkUtils.isConnected()) {
            ToastUtils.showShort("服务器异常，请稍后再试")
        }
        if (state == 2) {
            ToastUtils.showShort("刷新成功")
        }
        when (state) {
            1, 2 -> {
                mViewBind.refreshLayout.finishRefresh()
                // Re-enables load-more after a refresh, in case an earlier Int.MAX_VALUE marked
                // the end.
                mViewBind.refreshLayout.resetNoMoreData()
            }

            -2, -1 -> mViewBind.refreshLayout.finishRefresh(false)
            3 -> mViewBind.refreshLayout.finishLoadMore()
            -3 -> mViewBind.refreshLayout.finishLoadMore(false)
            Int.MAX_VALUE -> mViewBind.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * The popup is a separate window and would otherwise stay on screen. Dismissing it here also
     * runs the listener that restores the button.
     */
    override fun onPause() {
        super.onPause()
        // 当 Fragment 不可见时隐藏 PopupWindow
        popupWindow?.dismiss()
    }
}
