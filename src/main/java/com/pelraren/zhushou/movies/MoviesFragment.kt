/*
 * Builds the movies tab from a MoviesViewModel scoped to the activity, so its state, including the
 * selected filter indexes, is shared with other fragments there. initView wires every list and
 * click to the view model, registers the observers, then starts the page, keyword and selection
 * fetches. From then on, each LiveData feeds one adapter or view. The combined filter runs in
 * three steps: picking a scene re-searches with it, and picking a kind opens its tags. Picking a
 * tag re-searches with the current scene, kind and tag, and further results page in as the list
 * scrolls.
 */
package com.pelraren.zhushou.movies

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.banner.BannerViewPager
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.navigateUrl
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.recycler.LoadMoreRecyclerOnScrollListener
import com.pelraren.zhushou.movies.databinding.MoviesClassPopupBinding
import com.pelraren.zhushou.movies.databinding.MoviesFragmentBinding

// 影视 tab: 搜索、收藏、轮播、热播、精选片单、GMAX、综合筛选
@Route(path = "/MOVIES/MoviesFragment")
class MoviesFragment : BaseVbFragment<MoviesFragmentBinding>() {
    /**
     * activityViewModels returns the instance held by the host activity, so re-creating this
     * fragment keeps the loaded data and indexes.
     */
    private val mViewModel: MoviesViewModel by activityViewModels()
    private val bannerAdapter = BannerAdapter()
    private val bannerTextAdapter = BannerTextAdapter()
    private val hotAdapter = HotAdapter()
    private val selectAdapter = SelectAdapter()
    private val gmaxAdapter = GmaxAdapter()
    private val movieResAdapter = MovieResAdapter()
    private val kindResAdapter = KindResAdapter()
    private val filtMovieResultAdapter = FiltMovieResultAdapter()

    override fun initView() {
        mViewBind.searchGroup.setOnClickListener { openFragment(path = "/MOVIES/MoviesSearchWordFragment") }
        mViewBind.searchTextBanner.setOnClickListener { openFragment(path = "/MOVIES/MoviesSearchWordFragment") }
        mViewBind.favorites.setOnClickListener { openFragment(path = "/MOVIES/MovieCollectFragment", needLogin = true) }
        mViewBind.allMoviesList.setOnClickListener { openFragment(path = "/MOVIES/MoviesSelectedFragment") }
        mViewBind.moreTxt.setOnClickListener { openFragment(path = "/MOVIES/MoviesSelectedFragment") }

        (mViewBind.movieBanner as BannerViewPager<PageMovieData.CardItem>).setAdapter(bannerAdapter)
            .setOnPageClickListener { _, position -> navigateUrl(bannerAdapter.data.getOrNull(position)?.jumpUrl) }
        (mViewBind.searchTextBanner as BannerViewPager<String>).setAdapter(bannerTextAdapter)

        mViewBind.gridHot.horizontal(hotAdapter)
        hotAdapter.setOnItemClick { _, item, _ -> navigateUrl(item.data.jumpUrl) }
        mViewBind.gridSelect.horizontal(selectAdapter)
        selectAdapter.setOnItemClick { _, item, _ ->
            openFragment("/MOVIES/MoviesTopListFragment", mapOf("specialTopicId" to item.data.id))
        }
        mViewBind.gridGmax.horizontal(gmaxAdapter)
        gmaxAdapter.setOnItemClick { _, item, _ -> navigateUrl(item.jumpUrl) }

        // 综合筛选: 场景 -> 分类标签 -> 结果
        mViewBind.movieResGrid.horizontal(movieResAdapter)
        // The index is saved first because a later tag pick looks the scene up again by
        // movieResIndex.
        movieResAdapter.setOnItemClick { _, item, index -> mViewModel.movieResIndex = index; mViewModel.reSearchMovie(item) }
        mViewBind.kindResGrid.layoutManager = LinearLayoutManager(context)
        mViewBind.kindResGrid.adapter = kindResAdapter
        // a kind opens its tags (the fourth, "more", its dialog); the tag picked filters the scene's titles
        kindResAdapter.setOnItemClick { row, kind, index ->
            mViewModel.kindResIndex = index
            // kindResIndex is set before this check, so it also records a pick of the more entry.
            if (index == 3) { showDialog("/MOVIES/MoreFilterFragment"); return@setOnItemClick }
            val popup = MoviesClassPopupBinding.inflate(layoutInflater)
            // A new window and adapter are built on each kind click, each listing only that kind's
            // tags.
            val window = PopupWindow(popup.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val tags = TagResPopupAdapter()
            popup.tagResGrid.layoutManager = LinearLayoutManager(context)
            popup.tagResGrid.adapter = tags
            tags.submitList(kind.tagResList)
            tags.setOnItemClick { _, tag, _ ->
                window.dismiss()
                // If the scene list or the saved index yields no scene, the pick only closes the
                // window and starts no search.
                mViewModel.filtSections?.movieResList?.getOrNull(mViewModel.movieResIndex)?.let { mViewModel.reSearchMovie(it, kind, tag) }
            }
            popup.closePopup.setOnClickListener { window.dismiss() }
            // Anchored directly under the clicked kind row.
            window.showAsDropDown(row.root)
        }
        mViewBind.movieResultList.layoutManager = LinearLayoutManager(context)
        mViewBind.movieResultList.adapter = filtMovieResultAdapter
        filtMovieResultAdapter.setOnItemClick { _, item, _ ->
            openFragment("/MOVIES/MoviesDetailFragment", mapOf("gmId" to item.data.gmId))
        }
        // Pages after the first are requested from the view model whenever the scroll listener
        // reports the end of the list.
        mViewBind.movieResultList.addOnScrollListener(object : LoadMoreRecyclerOnScrollListener() {
            override fun onLoadMore() {
                mViewModel.loadMoreMovie()
            }
        })

        // Pull-to-refresh reloads the page with refreshSuccessState 2, while the first load uses
        // the default. The outcome comes back through refreshStateLiveData.
        mViewBind.refreshLayout.setOnRefreshListener { mViewModel.fetchMoviePage(refreshSuccessState = 2) }
        // Observers are registered before the three fetches below start.
        initObserver()
        mViewModel.fetchMoviePage()
        mViewModel.fetchKeywords()
        mViewModel.fetchMovieSelect()
    }

    private fun RecyclerView.horizontal(adapter: RecyclerView.Adapter<*>) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        this.adapter = adapter
        // With no item animator, list updates from submitList redraw without change animations.
        itemAnimator = null
    }

    private fun initObserver() {
        mViewModel.mViewData.bannerListLiveData.observe(this) {
            (mViewBind.movieBanner as BannerViewPager<PageMovieData.CardItem>).create(it)
        }
        mViewModel.mViewData.searchKeywordListLiveData.observe(this) {
            (mViewBind.searchTextBanner as BannerViewPager<String>).create(it)
        }
        mViewModel.mViewData.hotTitleLiveData.observe(this) { mViewBind.hotTitle.text = it }
        mViewModel.mViewData.hotListLiveData.observe(this) { hotAdapter.submitList(it) }
        mViewModel.mViewData.selectTitleLiveData.observe(this) { mViewBind.movieSelectTitle.text = it }
        mViewModel.mViewData.SelectRowLiveData.observe(this) { selectAdapter.submitList(it) }
        mViewModel.mViewData.gmaxLiveData.observe(this) {
            // Null or empty hides the GMAX strip; the list is still submitted either way.
            mViewBind.gridGmax.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            gmaxAdapter.submitList(it)
        }
        mViewModel.mViewData.overallScreenTitleLiveData.observe(this) { mViewBind.movieFiltTitle.text = it }
        mViewModel.mViewData.filterMoviesLiveData.observe(this) { list ->
            movieResAdapter.submitList(list)
            // Kinds follow the selected scene, or the first scene when none is marked; an empty
            // scene list submits null and clears the kinds.
            kindResAdapter.submitList(list.firstOrNull { it.isSelected }?.kindResList ?: list.firstOrNull()?.kindResList)
        }
        // 筛选结果为空时显示暂无内容
        mViewModel.mViewData.movieCollectListLiveData.observe(this) {
            mViewBind.noResult.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            filtMovieResultAdapter.submitList(it)
        }
        // Any emission shows the end line; the emitted value itself is not read.
        mViewModel.mViewData.movieloadmoreListLiveData.observe(this) { mViewBind.lineEnd.visibility = View.VISIBLE }
        mViewModel.mViewData.emptyLiveData.observe(this) {
            mViewBind.emptyFragmentGroup.visibility = if (it) View.VISIBLE else View.GONE
        }
        mViewModel.mViewData.refreshStateLiveData.observe(this) {
            // 0 leaves the refresh running; a value above 0 finishes it as success and one below
            // 0, such as -1, as failure.
            if (it != 0) mViewBind.refreshLayout.finishRefresh(it > 0)
        }
    }
}
