/*
 * Shows a one-column list of prefix-matched search words from the view model shared with the
 * activity, and when one is tapped it starts a video-name search with that word and marks the
 * keyword source as prediction for tracking. initView wires the adapter to LiveData, so each newly
 * posted list replaces the shown one.
 */
package com.pelraren.zhushou.movies.search

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.movies.databinding.MoviesSearchPrefixNameFragmentBinding
import com.pelraren.zhushou.movies.track.TrackManagerMovie

/**
 * @ClassName SearchPrefixNameFragment
 */
class SearchPrefixNameFragment :
    BaseVbFragment<MoviesSearchPrefixNameFragmentBinding>() {
    /**
     * activityViewModels shares this instance with the host activity and its other fragments, so a
     * search started here reaches them too.
     */
    private val mViewModel: SearchWordViewModel by activityViewModels()
    private val searchNameAdapter=SearchPrefixNameAdapter()

    override fun initView() {
        mViewBind.moviesGrid.layoutManager=GridLayoutManager(App.instance,1)
        mViewBind.moviesGrid.adapter=searchNameAdapter
        mViewBind.moviesGrid.itemAnimator=null

        mViewModel.mViewData.searchPrefixNameListLiveData.observe(this){
            searchNameAdapter.submitList(it)
        }

        searchNameAdapter.setOnItemClick { _, records, _ ->
            records.word?.let {
                mViewModel.searchVideoNameByName(it)
                TrackManagerMovie.trackAppAddOrRemoveFavoritesKeyWordType = "prediction"
                TrackManagerMovie.trackAppVideoSearchQueryKeywordType = "prediction"
                TrackManagerMovie.trackAppVideoSearchKeywordOrder = null
            }
        }
    }

}
