/*
 * Shows one page of the movie collection, chosen by type, as a list with pull-to-refresh and
 * load-more. initView sets up the list and refresh layout, wires the buttons and asks for the
 * first page after 250 ms. Results arrive through the view model's LiveData in initObserver: a
 * full page replaces the adapter list, a load-more page is appended to it, and an integer refresh
 * state drives the refresh layout and the error view. The supportSdk flag comes from the global
 * VIP info and is copied onto every row whenever rows are submitted or VIP info changes.
 */
package com.pelraren.zhushou.movies.MovieCollect

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.api.model.movies.MovieCollectBean
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showAlertDialog
import com.pelraren.frame.base.ext.fragment.showMovieCollectMenuDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.ext.fragment.showPlaySourceDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.widget.refresh.RefreshDeftHeader
import com.pelraren.layout.zhushou.AlertDialogFragment
import com.pelraren.utils.ext.launchGlobalIO
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.MovieCollectListFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

class MovieCollectListFragment :
    BaseVmVbFragment<MovieCollectListViewModel, MovieCollectListFragmentBinding>() {

    // 收藏页类型
    var type = 0

    /**
     * Starts false until vipInfoLiveData emits. Each observer copies it onto every row before the
     * rows reach the adapter.
     */
    private var supportSdk = false

    private val movieCollectAdapter by lazy {
        MovieCollectAdapter()
    }

    /**
     * Makes the enter-page event fire at most once per fragment instance, on the first full-list
     * emission for type 0.
     */
    private var isTracked = false

    override fun initView() {
        initRefresh()
        initList()
        mViewModel.resetVipInfo()
        // The request runs on the global IO scope after a 250 ms delay. Its result comes back
        // through movieCollectListData, not through this call.
        launchGlobalIO(250L) {
            mViewModel.getCollectionList(collectType = type)
        }

        // A retry reloads the first page and hides the end line, so the observers can show it
        // again if the new data is short or exhausted.
        mViewBind.clRetry.setOnClickListener {
            mViewModel.getCollectionList(collectType = type)
            mViewBind.lineEnd.visibility = View.INVISIBLE
        }
        // Switches the app's main tab to index 1 and pops this fragment off the activity back
        // stack.
        mViewBind.tvGoSeeMovie.setOnClickListener {
            App.globalInstance.updateMainTabIndex(1)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun initList() {
        mViewBind.movieCollectList.apply {
            // recycleChildrenOnDetach returns the item views to the view pool when the
            // RecyclerView is detached.
            layoutManager = LinearLayoutManager(mViewBind.root.context).apply {
                orientation = LinearLayoutManager.VERTICAL
                recycleChildrenOnDetach = true
            }
            adapter = movieCollectAdapter
            // Without animations, a list replaced by submitList or notifyDataSetChanged redraws
            // without change effects.
            itemAnimator = null
            animation = null
        }
        // Opens the detail page for the row's gmId over android.R.id.content, tagged with its
        // route. It then sets the play and banner tracking sections to "favorites" for later
        // events.
        movieCollectAdapter.setOnItemClick { binding, data, pos ->
            val moviesDetailFragment = ARouter.getInstance()
                .build("/MOVIES/MoviesDetailFragment")
                .withString("gmId", data.gmId)
                .navigation() as Fragment
            showPageFragment(
                moviesDetailFragment, android.R.id.content,
                "/MOVIES/MoviesDetailFragment",
            )
            TrackManagerMovie.trackAppVideoPlayButtonClickSection = "favorites"
            TrackManagerMovie.trackAppVideoBannerClickSection = "favorites"
            trackFavoritesPageOp(data, "enter_video_detail_page")
        }
        movieCollectAdapter.setOnChildClick { binding, data, view, pos ->
            if (view.id == R.id.movie_menu) {
                // A listener is attached only when the returned dialog is a
                // MovieCollectMenuDialog. Otherwise the menu buttons have no handler here.
                val movieCollectMenuDialog = showMovieCollectMenuDialog(type)
                if (movieCollectMenuDialog is MovieCollectMenuDialog) {
                    movieCollectMenuDialog.setMovieCollectMenuDialogListener(object :
                        MovieCollectMenuDialog.MovieCollectMenuDialogListener {
                        override fun onWatchClicked() {
                            // Passes the current page type so the view model can move the row to
                            // the other list. The tracking label follows the same type: 0 gives
                            // "move_to_watched_list".
                            mViewModel.changeCollectMovieType(data.gmId, data.name, type)
                            trackFavoritesPageOp(
                                data,
                                if (type == 0) "move_to_watched_list" else "move_to_watch_later_list"
                            )
                        }

                        override fun onDeleteClicked() {
                            // Deleting needs a confirmation step. Only the sure button calls
                            // deleteCollectMovie, and both buttons send their own tracking op.
                            val alertDialog = this@MovieCollectListFragment.showAlertDialog(
                                title = "确认删除",
                                sure = "删除", cancel = "取消",
                            )
                            if (alertDialog is AlertDialogFragment) {
                                alertDialog.setAlertDialogListener(object :
                                    AlertDialogFragment.AlertDialogListener {
                                    override fun onSureClicked() {
                                        mViewModel.deleteCollectMovie(data.gmId, type)
                                        trackFavoritesPageOp(
                                            data,
                                            "remove_from_favorites_confirm"
                                        )
                                    }

                                    override fun onCancelClicked() {
                                        trackFavoritesPageOp(data, "remove_from_favorites_cancel")
                                    }
                                })
                            }
                        }

                    })
                }
            }
            // The play tap is tracked whatever startPlay showed. The result is "source_selection"
            // when the raw connect status is 1, and "no_connection" otherwise.
            if (view.id == R.id.play_source_group) {
                startPlay(data)
                trackFavoritesPageOp(
                    data,
                    "video_play_button_click",
                    if (App.globalInstance.mViewData.connectStatus.value == 1) {
                        "source_selection"
                    } else {
                        "no_connection"
                    }
                )
            }
        }
    }

    /**
     * Sends the row's gmId, name and type with the op. The result defaults to null when a caller
     * gives none.
     */
    private fun trackFavoritesPageOp(
        data: MovieCollectBean.Data,
        op: String,
        result: String? = null
    ) {
        TrackManagerMovie.trackFavoritesPageOp(data.gmId, data.name, data.type, op, result)
    }

    /**
     * There are three outcomes. A status other than 1 shows the dark "offline" dialog. A connected
     * device opens the play-source dialog. Any other connect status shows the light "connect
     * first" dialog.
     */
    private fun startPlay(data: MovieCollectBean.Data) {
        if (data.status != 1) {
            val alertDialog =
                showAlertDialog(desc = "抱歉，该视频暂时下线了，看看别的吧", sure = "我知道了")
            if (alertDialog is AlertDialogFragment) {
                alertDialog.setBackground(R.drawable.card_dark_shape)
                    .setTitleColor(R.color.white)
                    .setDescColor(R.color.common_gray)
                    .setRightColor(R.color.white)
                    .setOnlyOneBtn(true)
            }
        } else {
            val connectStatus =
                App.globalInstance.mViewData.connectStatus.value
            if (connectStatus == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                // When gmId is null, no dialog opens and the play section is not set.
                data.gmId?.let {
                    showPlaySourceDialog(
                        "/MOVIES/MoviesPlaySourceFragment",
                        it,
                        true
                    )
                    TrackManagerMovie.trackAppVideoPlaySection = "favorites"
                }
            } else {
                val alertDialog = showAlertDialog(
                    desc = "请先连接设备再进行播放",
                    sure = "我知道了"
                )
                if (alertDialog is AlertDialogFragment) {
                    alertDialog.setBackground(com.pelraren.zhushou.res.R.drawable.card_dark_shape_white)
                        .setTitleColor(R.color.black)
                        .setDescColor(com.pelraren.zhushou.res.R.color.Desc6A6A72)
                        .setRightColor(R.color.black)
                        .setOnlyOneBtn(true)
                }
            }
        }

    }

    /**
     * A pull reloads the first page and hides the end line. Scrolling near the bottom asks the
     * view model for the next page.
     */
    private fun initRefresh() {
        mViewBind.refreshLayout.apply {
            setRefreshHeader(RefreshDeftHeader(App.instance))
            //刷新过度效果
            setEnableOverScrollDrag(true)
            //越界弹回动画
            setEnableOverScrollBounce(true)
            //刷新监听（通常用于网络请求）
            setOnRefreshListener {
                mViewModel.getCollectionList(collectType = type)
                mViewBind.lineEnd.visibility = View.INVISIBLE
            }
        }
        val loadMoreListener = object : LoadMoreRecyclerOnScrollListener() {
            override fun onLoadMore() {
                mViewModel.loadMoreMovieRow()
            }
        }
        mViewBind.movieCollectList.addOnScrollListener(loadMoreListener)
        // setOnScrollChangeListener exists only from API 23. Below that, this code never updates
        // the listener's sliding-upward flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBind.moviesCollect.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                loadMoreListener.setSlidingUpward(scrollY > 0)
            }
        }
    }

    /**
     * Each of these four helpers leaves exactly one of movieError, clMovieEmpty and refreshLayout
     * visible. Both dismissError and dismissEmpty end in the list state.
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

    private fun dismissEmpty() {
        mViewBind.movieError.visibility = View.GONE
        mViewBind.refreshLayout.visibility = View.VISIBLE
        mViewBind.clMovieEmpty.visibility = View.GONE
    }

    override fun initObserver() {
        (mViewModel.mViewData as MovieCollectListViewModel.ViewData).movieCollectListData.observe(
            this
        ) {
            // A null or empty page shows the empty view. A short page shows the end line at once:
            // for example, 3 rows show it, while 5 or more leave it to finishLoad's Int.MAX_VALUE
            // case.
            if (it.data.isNullOrEmpty()) {
                showEmpty()
            } else {
                dismissEmpty()
                if (it.data.size < 5) {
                    mViewBind.lineEnd.visibility = View.VISIBLE
                }
            }
            it.data.forEach { data ->
                data.supportGimiSdk = supportSdk
            }
            movieCollectAdapter.submitList(it.data)
            // Tracked once per instance, only on the type 0 page, with the paginator's total
            // record count.
            if (type == 0 && !isTracked) {
                isTracked = true
                TrackManagerMovie.trackEnterFavoritesPage(
                    TrackManager.trackEnterFavoritesPageFrom,
                    it.paginator.totalRecord
                )
            }
        }
        (mViewModel.mViewData as MovieCollectListViewModel.ViewData).movieCollectLoadMoreListData.observe(
            this
        ) {
            // An empty extra page only reveals the end line. The existing rows are submitted again
            // unchanged.
            if (it.data.isNullOrEmpty()) {
                mViewBind.lineEnd.visibility = View.VISIBLE
            } else {
                dismissEmpty()
            }
            // Builds a new list from the old rows followed by the new page. For example, 10 shown
            // plus 10 loaded submits 20 rows.
            val newList = arrayListOf<MovieCollectBean.Data>()
            val oldList = movieCollectAdapter.currentList
            newList.addAll(oldList)
            newList.addAll(it.data)
            // The flag is stamped again on every row, old ones included, so all rows carry the
            // latest value.
            newList.forEach { data ->
                data.supportGimiSdk = supportSdk
            }
            movieCollectAdapter.submitList(newList)
        }
        (mViewModel.mViewData as MovieCollectListViewModel.ViewData).refreshStateLiveData.observe(
            this
        ) { finishLoad(it) }
        // An app-wide signal to refresh the collection reloads the first page, as a pull does.
        App.globalInstance.observeMovieCollectRefresh(this) {
            mViewModel.getCollectionList(collectType = type)
            mViewBind.lineEnd.visibility = View.INVISIBLE
        }
        App.globalInstance.observeConnectStatus(this) {
            // VIP info is fetched only when the device becomes connected.
            if (it == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                mViewModel.getVipInfo()
            }
        }
        // Updates the flag and applies it to the rows already in the adapter.
        App.globalInstance.mViewData.vipInfoLiveData.observe(this) {
            supportSdk = it.supportIqiyiSdk
            updatePlaySourceAdapter()
        }
    }

    private fun updatePlaySourceAdapter() {
        movieCollectAdapter.currentList.forEach {
            it.supportGimiSdk = supportSdk
        }
        // The rows were changed in place rather than submitted again, so a full rebind is needed
        // to redraw them.
        movieCollectAdapter.notifyDataSetChanged()
    }

    /**
     * Maps the view model's refresh codes. Any positive code first restores the list view. A code
     * below -1 means load-more failed, and -1 means the refresh failed and shows the error view. A
     * code such as 3 matches no branch, so it only dismisses the error.
     */
    private fun finishLoad(refreshStatus: Int) {
        if (refreshStatus > 0) dismissError()
        when {
            refreshStatus < -1 -> {
                mViewBind.refreshLayout.finishLoadMore(false)
                ToastUtils.showShort("加载失败")
            }

            refreshStatus == -1 -> {
                mViewBind.refreshLayout.finishRefresh(false)
                ToastUtils.showShort("刷新失败")
                showError()
            }

            else -> {
                when (refreshStatus) {
                    0 -> {}
                    1 -> {
                        mViewBind.refreshLayout.finishRefresh()
                        // Clears any earlier no-more-data state, so load-more can trigger again
                        // after a refresh.
                        mViewBind.refreshLayout.resetNoMoreData()
                    }

                    2 -> {
                        mViewBind.refreshLayout.finishLoadMore()
                    }

                    // 没有更多数据
                    Int.MAX_VALUE -> {
                        mViewBind.refreshLayout.apply {
                            finishRefresh()
                            finishLoadMore()
                        }
                        mViewBind.lineEnd.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
