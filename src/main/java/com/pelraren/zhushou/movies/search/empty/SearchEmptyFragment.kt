/*
 * Shows a three-column grid of recommended titles when a movie search finds nothing, getting pages
 * from SearchEmptyViewModel for the keyword held by the activity-scoped SearchWordViewModel.
 * initObserver asks for the first page and then passes each emitted record list to the adapter.
 * The next-list button asks for another page with the same keyword. Tapping a tile opens the
 * detail page over the activity content and reports the click with its position.
 */
package com.pelraren.zhushou.movies.search.empty

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.movies.databinding.MoviesSearchEmptyFragmentBinding
import com.pelraren.zhushou.movies.search.SearchWordViewModel
import com.pelraren.zhushou.movies.track.TrackManagerMovie

class SearchEmptyFragment : BaseVmVbFragment<SearchEmptyViewModel, MoviesSearchEmptyFragmentBinding>() {
    private val mAdapter = SearchEmptyRecommendAdapter()
    private val searchWordViewModel: SearchWordViewModel by activityViewModels()

    override fun initView() {
        // A stored pRec of 0 hides the recommendation block; the default of 1 keeps it visible
        // when nothing has been stored.
        mViewBind.flContainer.visibility = if (SPStaticUtils.getInt("pRec", 1)==0)View.GONE else View.VISIBLE
        mViewBind.rvRecommend.layoutManager = GridLayoutManager(App.instance, 3)
        mViewBind.rvRecommend.adapter = mAdapter
        mViewBind.rvRecommend.itemAnimator = null
        // The detail page opens first and the click is then tracked; missing fields are sent as
        // empty strings.
        mAdapter.setOnItemClick { _, model, position ->
            jump(model.gmId)
            TrackManagerMovie.trackAppVideoSearchResultClick(model.gmId ?: "", model.name ?: "", model.type ?: "","recommendation",position.toInt())
        }
        mViewBind.tvNextList.setOnClickListener {
            mViewModel.getRecommendList(searchWordViewModel.mViewData.searchNameLiveData.value ?: "")
        }
    }

    private fun jump(gmId: String?) {
        // A record without a gmId does nothing here, so no page opens.
        if (gmId != null) {
            val fragment = ARouter.getInstance()
                .build("/MOVIES/MoviesDetailFragment")
                .withString("gmId", gmId)
                .navigation() as Fragment
            showPageFragment(fragment, android.R.id.content,"/MOVIES/MoviesDetailFragment")
            // Both tracking sections are set only after the detail page has been shown.
            TrackManagerMovie.trackAppVideoPlayButtonClickSection = "search_recommendation"
            TrackManagerMovie.trackAppVideoBannerClickSection = "search_recommendation"
        }
    }

    override fun initObserver() {
        // A null keyword is sent as an empty string. The request runs before observing, but
        // LiveData still delivers the value once this fragment observes.
        mViewModel.getRecommendList(searchWordViewModel.mViewData.searchNameLiveData.value ?: "")
        mViewModel.mViewData.recommendLiveData.observe(this) { data ->
            mAdapter.submitList(data.records)
        }
    }
}
