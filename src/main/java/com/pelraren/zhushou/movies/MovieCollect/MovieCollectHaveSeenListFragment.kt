/*
 * Shows a pull-to-refresh, paged list of collected movies for one collect type, loaded through the
 * view model and rendered by movieCollectAdapter. initView wires the refresh layout, list and
 * click handlers, then fires the first request after a delay. initObserver reacts to the
 * full-list, load-more and refresh-state LiveData, switching between the list, empty and error
 * views. A shared supportSdk flag, fed by VIP info, is written onto every item before it is shown.
 * Row taps open the detail page, while the menu and play-source children open dialogs that delete,
 * move or start playback, each logging a favorites-page track event.
 */
package com.pelraren.zhushou.movies.MovieCollect

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showMovieCollectMenuDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.fragment.showPlaySourceDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.utils.ext.launchGlobalIO
import com.pelraren.utils.ext.launchMain
import androidx.lifecycle.lifecycleScope
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.MovieCollectListFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

class MovieCollectHaveSeenListFragment : BaseVmVbFragment<MovieCollectListViewModel, MovieCollectListFragmentBinding>() {

    /**
     * Collect type passed to every list, load-more, delete, move and menu call; when it is 0 a
     * move is tracked as going to the watched list, any other value as going to the watch-later
     * list.
     */
    var type: Int = 1

    private val movieCollectAdapter = MovieCollectAdapter()

    override fun initView() {
        initRefresh()
        initList()
        mViewModel.resetVipInfo()
        // 请求已看列表
        launchGlobalIO(250) {
            mViewModel.getCollectionList(collectType = type)
        }
        // The end line is hidden before reloading so it reappears only if the new result is short
        // or reports no more data.
        mViewBind.clRetry.setOnClickListener {
            mViewModel.getCollectionList(collectType = type)
            mViewBind.lineEnd.visibility = View.INVISIBLE
        }
        mViewBind.tvGoSeeMovie.setOnClickListener {
            // Switches the main screen to tab index 1 and pops this page off the back stack.
            App.getGlobalInstance().updateMainTabIndex(1)
            activity?.supportFragmentManager?.popBackStack()
        }
    }


    private fun initList() {
        // Child views are recycled when the RecyclerView is detached, so they can return to the
        // recycled view pool.
        mViewBind.movieCollectList.layoutManager = LinearLayoutManager(mViewBind.root.context, RecyclerView.VERTICAL, false).apply {
            setRecycleChildrenOnDetach(true)
        }
        mViewBind.movieCollectList.adapter = movieCollectAdapter
        //关闭item动画
        mViewBind.movieCollectList.itemAnimator = null
        mViewBind.movieCollectList.setAnimation(null)
        // The detail page is added over android.R.id.content with the item's gmId, and both
        // section fields are set to favorites before the track call.
        movieCollectAdapter.setOnItemClick { _, data, _ ->
            showPageFragment(
                ARouter.getInstance()
                    .build("/MOVIES/MoviesDetailFragment")
                    .withString("gmId", data.gmId)
                    .navigation() as Fragment,
                android.R.id.content, "/MOVIES/MoviesDetailFragment", false
            )
            TrackManagerMovie.trackAppVideoPlayButtonClickSection = "favorites"
            TrackManagerMovie.trackAppVideoBannerClickSection = "favorites"
            // 跳转。详情按钮
            trackFavoritesPageOp(data, "enter_video_detail_page")
        }
        // The two child ids are checked with separate ifs, so a click is handled only when it
        // comes from the menu button or the play-source group.
        movieCollectAdapter.setOnChildClick { _, data, child, _ ->
            // 三点操作菜单
            if (child.id == R.id.movie_menu) {
                showMovieCollectMenuDialog(type).apply {
                    // Listeners are attached only if the returned dialog is a
                    // MovieCollectMenuDialog; otherwise the menu opens with no actions wired.
                    if (this is MovieCollectMenuDialog) {
                        this.setMovieCollectMenuDialogListener(object : MovieCollectMenuDialog.MovieCollectMenuDialogListener {
                            // 删除收藏
                            override fun onDeleteClicked() {
                                // Deletion happens only on confirmation; cancelling only logs a
                                // track event.
                                showAlertDialog("确认删除", sure = "删除", cancel = "取消").apply {
                                    if (this is AlertDialogFragment) {
                                        alertDialogListener = object : AlertDialogFragment.AlertDialogListener {

                                            override fun onCancelClicked() {
                                                // 取消按钮。删除
                                                trackFavoritesPageOp(data, "remove_from_favorites_cancel")
                                            }

                                            override fun onSureClicked() {
                                                mViewModel.deleteCollectMovie(data.gmId, type)
                                                // 确定按钮。删除
                                                trackFavoritesPageOp(data, "remove_from_favorites_confirm")
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onWatchClicked() {
                                // The current type is passed so the view model can move the item
                                // out of this list.
                                mViewModel.changeCollectMovieType(data.gmId, data.name, type)
                                // 移动到另一个列表
                                trackFavoritesPageOp(data, if (type == 0) "move_to_watched_list" else "move_to_watch_later_list")
                            }
                        })
                    }
                }
            }
            // 更换播放源
            if (child.id == R.id.play_source_group) {
                startPlay(data)
                // The result mirrors startPlay's connection check: a status value of 1 gives
                // source_selection, and any other value, including null, gives no_connection.
                trackFavoritesPageOp(
                    data, "video_play_button_click",
                    if (App.getGlobalInstance().mViewData.connectStatus.value == 1) {
                        "source_selection"
                    } else {
                        "no_connection"
                    }
                )
            }
        }
    }

    private fun trackFavoritesPageOp(data: MovieCollectBean.Data, action: String, result: String? = null) {
        TrackManagerMovie.trackFavoritesPageOp(data.gmId, data.name, data.type, action, result)
    }

    /**
     * 开始播放，如果跳转到播放源弹窗
     * */
    private fun startPlay(data: MovieCollectBean.Data) {
        // Any status other than 1 is treated as offline, and no connection check is made.
        if (data.status != 1) {
            // 视频下线了
            showAlertDialog(desc = "抱歉，该视频暂时下线了，看看别的吧", sure = "我知道了").apply {
                if (this is AlertDialogFragment) {
                    setBackground(R.drawable.card_dark_shape).setTitleColor(R.color.white)
                        .setDescColor(R.color.common_gray).setRightColor(R.color.white).setOnlyOneBtn(true)
                }
            }

        } else {
            // Only a connect status value of exactly 1 counts as connected and opens the
            // play-source dialog for this gmId.
            if (App.getGlobalInstance().mViewData.connectStatus.value == 1) {
                // 跳转到播放源
                showPlaySourceDialog("/MOVIES/MoviesPlaySourceFragment", data.gmId)
                TrackManagerMovie.trackAppVideoPlaySection = "favorites"
            } else {
                // 未连接设备不可以点播放
                showAlertDialog(desc = "请先连接设备再进行播放", sure = "我知道了").apply {
                    if (this is AlertDialogFragment) {
                        setBackground(com.pelraren.zhushou.res.R.drawable.card_dark_shape_white).setTitleColor(R.color.black)
                            .setDescColor(com.pelraren.zhushou.res.R.color.Desc6A6A72).setRightColor(R.color.black).setOnlyOneBtn(true)
                    }
                }
            }
        }
    }


    /**
     * Stays false until VIP info arrives; every submit path and updatePlaySourceAdapter copy it
     * onto each item.
     */
    private var supportSdk = false

    private fun initRefresh() {
        mViewBind.refreshLayout.setRefreshHeader(RefreshDeftHeader(App.getInstance()))
        mViewBind.refreshLayout.setEnableOverScrollDrag(true)
        mViewBind.refreshLayout.setEnableOverScrollBounce(true)
        mViewBind.refreshLayout.setOnRefreshListener {
            mViewModel.getCollectionList(collectType = type)
            mViewBind.lineEnd.visibility = View.INVISIBLE
        }
        // Reaching the end of the RecyclerView requests the next page; its outcome arrives through
        // movieCollectLoadMoreListData and refreshStateLiveData.
        val onScrollListener = object : LoadMoreRecyclerOnScrollListener() {
            override fun onLoadMore() {
                mViewModel.loadMoreMovieRow(type)
            }
        }
        mViewBind.movieCollectList.addOnScrollListener(onScrollListener)
        // View.setOnScrollChangeListener needs API 23, so on older devices setSlidingUpward is
        // never called; otherwise any scrollY above 0 on the outer scroll view counts as sliding
        // upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) mViewBind.moviesCollect.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            onScrollListener.setSlidingUpward(scrollY > 0)
        }
    }

    /**
     * The three state helpers each leave exactly one of the error view, refresh layout and empty
     * view visible.
     */
    private fun showError() {
        mViewBind.movieError.visibility = View.VISIBLE
        mViewBind.refreshLayout.visibility = View.GONE
        mViewBind.clMovieEmpty.visibility = View.GONE
    }

    private fun dismissError() {
        mViewBind.movieError.visibility = View.GONE
        mViewBind.refreshLayout.visibility = View.VISIBLE
        mViewBind.clMovieEmpty.visibility = View.GONE
    }

    private fun showEmpty() {
        mViewBind.clMovieEmpty.visibility = View.VISIBLE
        mViewBind.movieError.visibility = View.GONE
        mViewBind.refreshLayout.visibility = View.GONE
    }

    /**
     * Gives the same result as dismissError: only the list is visible.
     */
    private fun dismissEmpty() {
        mViewBind.movieError.visibility = View.GONE
        mViewBind.refreshLayout.visibility = View.VISIBLE
        mViewBind.clMovieEmpty.visibility = View.GONE
    }


    override fun initObserver() {
        // With fewer than 5 items the end line is shown at once, so 3 items show it. With 5 or
        // more it keeps whatever state earlier calls left.
        mViewModel.mViewData.movieCollectListData.observe(this) {
            if (it.data.isEmpty()) {
                showEmpty()
            } else {
                dismissEmpty()
                if (it.data.size < 5) {
                    mViewBind.lineEnd.visibility = View.VISIBLE
                }
            }
            // apply changes the received items in place, so list is the same instance as it.data.
            val list = it.data.apply {
                for (data in this) {
                    data.supportGimiSdk = supportSdk
                }
            }
            movieCollectAdapter.submitList(list)
        }
        // An empty page only shows the end line. A non-empty page is appended to what is shown, so
        // 10 shown plus 10 new gives a submitted list of 20.
        mViewModel.mViewData.movieCollectLoadMoreListData.observe(this) {
            if (it.data.isEmpty()) {
                mViewBind.lineEnd.visibility = View.VISIBLE
            } else {
                dismissEmpty()
            }
            val list: MutableList<MovieCollectBean.Data> = mutableListOf()
            list.addAll(movieCollectAdapter.currentList)
            list.addAll(it.data)
            for (data in list) {
                data.supportGimiSdk = supportSdk
            }
            movieCollectAdapter.submitList(list)
        }
        // Integer codes from the view model are turned into refresh-layout and view state by
        // finishLoad.
        mViewModel.mViewData.refreshStateLiveData.observe(this) {
            finishLoad(it)
        }
        //刷新
        App.getGlobalInstance().observeMovieCollectRefresh(this) {
            mViewModel.getCollectionList(collectType = type)
            mViewBind.lineEnd.visibility = View.INVISIBLE
        }
        // 连接成功后请求sdk状态
        launchMain(lifecycleScope, 500) {
            App.getGlobalInstance().observeConnectStatus(viewLifecycleOwner) { deviceConnectStatus ->
                if (deviceConnectStatus == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                    mViewModel.getVipInfo()
                }
            }
        }
        // Observe vip 是否支持sdk
        App.getGlobalInstance().mViewData.vipInfoLiveData.observe(this) {
            // Each VIP update replaces the flag and immediately rewrites the items already shown.
            supportSdk = it.supportIqiyiSdk
            updatePlaySourceAdapter()
        }
    }


    // 更新适配器是否支持播放源
    private fun updatePlaySourceAdapter() {
        // The shown items are changed in place rather than resubmitted, so a full rebind is forced
        // afterwards.
        movieCollectAdapter.currentList.apply {
            for (data in this) {
                data.supportGimiSdk = supportSdk
            }
        }
        movieCollectAdapter.notifyDataSetChanged()
    }

    /**
     * Any positive code first hides the error view. A code such as -2, below -1, is a load-more
     * failure, -1 is a refresh failure that shows the error view, and 0 does nothing. A positive
     * code with no branch, such as 3, only hides the error view.
     */
    private fun finishLoad(refreshState: Int) {
        if (refreshState > 0) dismissError()
        when {
            refreshState < -1 -> {
                //加载更多失败
                mViewBind.refreshLayout.finishLoadMore(false)
                ToastUtils.showShort("加载失败")
            }
            //刷新失败
            refreshState == -1 -> {
                mViewBind.refreshLayout.finishRefresh(false)
                ToastUtils.showShort("刷新失败")
                showError()
            }
            refreshState == 0 -> return
            refreshState == 1 -> {
                //刷新成功
                mViewBind.refreshLayout.finishRefresh()
                // Clears any earlier no-more-data state so load-more works again after a
                // successful refresh.
                mViewBind.refreshLayout.resetNoMoreData()
            }
            //更多成功
            refreshState == 2 -> {
                mViewBind.refreshLayout.finishLoadMore()
            }
            // Int.MAX_VALUE ends the refresh and marks that no more pages exist, so later
            // load-more is blocked until the next successful refresh resets it.
            refreshState == Int.MAX_VALUE -> {
                mViewBind.refreshLayout.finishRefresh()
                mViewBind.refreshLayout.finishLoadMoreWithNoMoreData()
                mViewBind.lineEnd.visibility = View.VISIBLE
            }
        }
    }
}
