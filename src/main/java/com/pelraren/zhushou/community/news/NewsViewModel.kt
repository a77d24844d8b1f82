/*
 * Declares a view model whose view data adds no fields to BaseViewData, so it keeps no state.
 */
package com.pelraren.zhushou.community.news

import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class NewsViewModel : BaseViewModel<NewsViewModel.ViewData>() {


    override fun createViewData(): ViewData = ViewData()


    class ViewData : BaseViewData()
}
