/*
 * Holds a nullable MovieDetailData that callers set and read. Its ViewData declares no live data,
 * so this model carries no observable state.
 */
package com.pelraren.zhushou.movies.detail

import com.pelraren.api.model.movies.MovieDetailData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class PlaySourceShareViewModel : BaseViewModel<PlaySourceShareViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    var movieDetail: MovieDetailData? = null

    class ViewData : BaseViewData() {

    }

}
