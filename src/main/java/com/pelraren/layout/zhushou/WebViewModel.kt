/*
 * Holds the web screen's title and toolbar visibility as LiveData, which WebFragment writes and
 * observes.
 */
package com.pelraren.layout.zhushou

import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class WebViewModel : BaseViewModel<WebViewModel.ViewData>() {

    fun updateTitle(title: String) {
        mViewData.title.value = title
    }

    fun showToolBar(show: Boolean) {
        mViewData.showToolBar.value = show
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    class ViewData : BaseViewData() {
        var title = SameLiveData<String>()
        var showToolBar = SameLiveData<Boolean>()
    }

}
