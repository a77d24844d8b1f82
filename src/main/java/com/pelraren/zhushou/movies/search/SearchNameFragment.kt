/*
 * Shows movie search results in a one-column list, and handles favoriting a movie and opening its
 * detail page. The view model's searchNameListLiveData feeds the adapter. A tap on a row's
 * favorite control does three things: it records the shown list, stores the movie's id, name and
 * type in TrackManagerMovie, and asks the view model to add or delete the favorite at that
 * position. The result comes back on recommendCollectStateLiveData as a position and a new state,
 * and the handler then updates the row and sends a tracking event built from the fields stored at
 * the tap. A row tap opens the detail page over android.R.id.content.
 */
package com.pelraren.zhushou.movies.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openLoginFragment
import com.pelraren.frame.base.ext.fragment.showInviteCommentDialog
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.frame.base.utils.InviteCommentDataUtils
import com.pelraren.zhushou.movies.databinding.MoviesSearchPrefixNameFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie
import kotlinx.coroutines.launch

class SearchNameFragment : BaseVbFragment<MoviesSearchPrefixNameFragmentBinding>() {

    private val mViewModel by activityViewModels<SearchWordViewModel>()

    private val searchNameAdapter = SearchNameAdapter()

    private var collectClickList: List<*>? = null

    override fun initView() {
        // A span count of 1 makes the grid a single column.
        mViewBind.moviesGrid.layoutManager = GridLayoutManager(App.getInstance(), 1)
        mViewBind.moviesGrid.adapter = searchNameAdapter
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        mViewBind.moviesGrid.itemAnimator = null
        mViewModel.mViewData.searchNameListLiveData.observe(this) {
            searchNameAdapter.submitList(it)
        }

        mViewModel.mViewData.recommendCollectStateLiveData.observe(this@SearchNameFragment) {
            // The collect result carries a list position; it is applied only if the list shown at
            // the click is still shown, since a replaced list would put another movie at that index.
            if (it != null && searchNameAdapter.currentList === collectClickList && it.first < searchNameAdapter.itemCount) {
                // The item is changed in the current list itself. The list reference stays the
                // same, so no diff runs and the explicit notifyItemChanged is what redraws the
                // row.
                searchNameAdapter.currentList[it.first].isCollected = it.second
                searchNameAdapter.notifyItemChanged(it.first)
                ToastUtils.showShort(if (it.second) "收藏成功" else "已取消收藏")

                // The collect count runs only when a movie is added; removing one does not lower
                // it.
                if (it.second) {
                    lifecycleScope.launch {
                        InviteCommentDataUtils.countCollectMovie(App.getInstance())
                    }
                }

                //收藏
                TrackManagerMovie.trackAppAddOrRemoveFavorites(
                    TrackManagerMovie.trackAppAddOrRemoveFavoritesId,
                    TrackManagerMovie.trackAppAddOrRemoveFavoritesName,
                    TrackManagerMovie.trackAppAddOrRemoveFavoritesCategory,
                    if (it.second) "add" else "remove",
                    "search_result",
                    null,
                    Gson().toJson(
                        mapOf(
                            "keyword" to TrackManagerMovie.trackAppAddOrRemoveFavoritesKeyWord,
                            "query_keyword_type" to TrackManagerMovie.trackAppAddOrRemoveFavoritesKeyWordType,
                            "search_result_page" to 1
                        )
                    )
                )
            }
        }
        searchNameAdapter.setOnChildClick { _, item, view, position ->
            if (!App.getGlobalInstance().isLogin()){
                this@SearchNameFragment.openLoginFragment()
                return@setOnChildClick
            }

            // Rows without a gmId ignore the tap, so there is no request and no tracking fields
            // are stored.
            item.gmId?.let {
                // The observer compares this reference to the list shown when the result arrives.
                collectClickList = searchNameAdapter.currentList
                if (item.isCollected) {
                    mViewModel.collectDelete(item, position)
                } else {
                    mViewModel.collectAsset(item, position)
                }

                //收藏点击
                TrackManagerMovie.trackAppAddOrRemoveFavoritesId = it
                // These shared fields must be set before the result arrives, because the observer
                // reads them to build the favorite event.
                TrackManagerMovie.trackAppAddOrRemoveFavoritesName = item.name ?: ""
                TrackManagerMovie.trackAppAddOrRemoveFavoritesCategory = item.type ?: ""
            }
        }

        // The click event is sent even when gmId is null and jump does nothing; the id is then
        // sent as an empty string.
        searchNameAdapter.setOnItemClick { _, item, position ->
            jump(item.gmId)

            //搜索结果页点击
            TrackManagerMovie.trackAppVideoSearchResultClick(
                item.gmId ?: "",
                item.name ?: "",
                item.type ?: "",
                "search_result",
                position
            )
        }


        // 显示约评dialog
        this@SearchNameFragment.showInviteCommentDialog()
    }

    private fun jump(gmId: String?) {
        // A null gmId opens nothing and leaves the tracking sections unchanged.
        gmId ?: return
        val any = ARouter.getInstance().build("/MOVIES/MoviesDetailFragment")
            .withString("gmId", gmId).navigation() as Fragment
        this@SearchNameFragment.showPageFragment(
            any,
            android.R.id.content,
            "/MOVIES/MoviesDetailFragment",
            false
        )

        //搜索结果页轨道
        TrackManagerMovie.trackAppVideoPlayButtonClickSection = "search_result"
        // Marks later play and banner clicks as coming from the search results.
        TrackManagerMovie.trackAppVideoBannerClickSection = "search_result"
    }

}
